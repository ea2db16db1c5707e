/*
 * Drives the login, sign-up, password reset, Google sign-in and splash screens, and checks the
 * toast, field error and next activity each one produces. Every test shares one FirebaseAuth
 * instance and starts signed out. The helpers fill a form, click, then idle the main looper so
 * auth callbacks deliver before any assertion. next consumes the recorded activity start, which is
 * why a bare next(...) call clears a sign-up's start before the test's own checks.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.zentafen.activity.ForgotPasswordActivity;
import com.zentafen.activity.LoginActivity;
import com.zentafen.activity.MainActivity;
import com.zentafen.activity.SignUpActivity;
import com.zentafen.activity.SplashActivity;
import com.zentafen.activity.WelcomeScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.TestSite;

import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Shared across the test methods. Signing out before each test keeps a user made earlier from
     * changing the splash routing or the login results.
     */
    private final FirebaseAuth auth = FirebaseAuth.getInstance();

    @Before
    public void signOut() {
        auth.signOut();
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started, which the failure cases assert. Otherwise it gives the
        // target's class name.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void type(EditText field, String text) {
        field.setText(text);
    }

    /**
     * A fresh activity each call, so field errors from an earlier attempt never carry over.
     */
    private static SignUpActivity signUp(String email, String password, String confirmation) {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(activity.fullNameField, "Pat");
        type(activity.emailField, email);
        type(activity.passwordField, password);
        type(activity.confirmPasswordField, confirmation);
        activity.signUpButton.performClick();
        // Delivers the auth result posted to the main looper. Without this, the toast and the next
        // activity would not exist yet.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static LoginActivity logIn(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity.emailField, email);
        type(activity.passwordField, password);
        activity.loginButton.performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void splashRoutesASignedInUserByStoragePermission() {
        // Leaves a user signed in, and discards the start of the welcome screen.
        next(signUp("splash@mail.example", "secret1", "secret1"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves looper time past the delay so the posted routing task runs.
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);
        // Without storage permission a signed-in user goes to the welcome screen. Once storage is
        // granted, the same user goes to the main screen and the splash finishes.
        assertEquals(WelcomeScreen.class.getName(), next(splash));

        TestSite.grantStorage();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signUpLogOutAndLogInAgainReachesTheMainScreen() {
        SignUpActivity signUp = signUp("pat@mail.example", "secret1", "secret1");
        assertEquals("SignUp Successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(WelcomeScreen.class.getName(), next(signUp));
        assertTrue(auth.getCurrentUser() != null);

        TestSite.grantStorage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logout signs the user out, opens login and finishes the main screen.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_logout));
        assertNull(auth.getCurrentUser());
        assertEquals(LoginActivity.class.getName(), next(main));
        assertTrue(main.isFinishing());

        // A wrong password keeps login open with no new activity and the progress dialog
        // dismissed.
        LoginActivity login = logIn("pat@mail.example", "wrong-password");
        assertEquals("Authentication Failed!", ShadowToast.getTextOfLatestToast());
        assertNull(next(login));
        assertTrue(!login.progressDialog.isShowing());

        login = logIn("pat@mail.example", "secret1");
        assertEquals("Login Successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), next(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void formsShowTheirFirstErrorInOrder() {
        // Each attempt reports only the first rule it breaks: an empty email, then the email
        // format, then an empty password. The last case leaves the email field without an error.
        LoginActivity login = logIn("", "");
        assertEquals("Require!", login.emailField.getError().toString());
        login = logIn("not-an-email", "");
        assertEquals("Enter valid email!", login.emailField.getError().toString());
        login = logIn("pat@mail.example", "");
        assertEquals("Require!", login.passwordField.getError().toString());
        assertNull(login.emailField.getError());

        // A mismatch and an empty confirmation both stop sign-up before any user is made.
        SignUpActivity signUp = signUp("pat@mail.example", "secret1", "secret2");
        assertEquals("Password not match!", signUp.confirmPasswordField.getError().toString());
        signUp = signUp("pat@mail.example", "secret1", "");
        assertEquals("Require!", signUp.confirmPasswordField.getError().toString());
        assertNull(auth.getCurrentUser());

        // The first sign-up takes the email. The second one with the same email fails and starts
        // nothing.
        next(signUp("taken@mail.example", "secret1", "secret1"));
        signUp = signUp("taken@mail.example", "secret1", "secret1");
        assertEquals("Authentication Failed!", ShadowToast.getTextOfLatestToast());
        assertNull(next(signUp));
    }

    @Test
    public void resetPasswordSendsOnlyForAKnownEmail() {
        next(signUp("reset@mail.example", "secret1", "secret1"));
        ForgotPasswordActivity reset = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // An empty field gets its error at once, before any looper idle.
        reset.resetButton.performClick();
        assertEquals("Require!", reset.emailField.getError().toString());

        type(reset.emailField, "reset@mail.example");
        reset.resetButton.performClick();
        ShadowLooper.idleMainLooper();
        // A known email gets the success toast, and an email with no account gets the error toast.
        assertEquals("Email Sent!", ShadowToast.getTextOfLatestToast());

        type(reset.emailField, "nobody@mail.example");
        reset.resetButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Error occur!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void googleSignInTakesTheAccountOfTheResult() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.googleSignInButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // The sign-in intent goes out with request code 123. Its results are fed back with
        // receiveResult on that same intent.
        assertEquals(123, request.requestCode);

        // A canceled result carrying no account shows an error and signs nobody in.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals("Account id error!", ShadowToast.getTextOfLatestToast());
        assertNull(auth.getCurrentUser());

        // The account travels in the googleSignInAccount extra. Its token signs the user in and
        // leads to the welcome screen.
        Intent result = new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("id-token"));
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
        assertEquals("Login Successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(WelcomeScreen.class.getName(), next(login));
        assertTrue(auth.getCurrentUser() != null);
    }

    @Test
    public void linksMoveBetweenLoginSignUpAndReset() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.forgotPasswordLink.performClick();
        assertEquals(ForgotPasswordActivity.class.getName(), next(login));
        // The reset link keeps login open beneath it. Moving to sign-up finishes login, and
        // sign-up's login button likewise finishes sign-up.
        assertTrue(!login.isFinishing());
        login.signUpButton.performClick();
        assertEquals(SignUpActivity.class.getName(), next(login));
        assertTrue(login.isFinishing());

        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.goLoginButton.performClick();
        assertEquals(LoginActivity.class.getName(), next(signUp));
        assertTrue(signUp.isFinishing());
    }
}
