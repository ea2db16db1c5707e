package com.zentafen.activity;

import android.accounts.Account;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import d.c.b.b.a.b0.b.l0;
import d.c.b.b.b.a.e.c.h_2;
import d.c.b.b.l.i;
import d.c.d.o.s;
import app.listeners.GoogleSignInClickListener;
import app.listeners.LoginClickListener;
import app.listeners.LoginErrorResultListener;
import app.listeners.LoginToForgotPasswordListener;
import app.listeners.LoginToSignUpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

/**
 * Login screen. auth is created in onCreate, which always runs before onActivityResult can use it.
 */
public class LoginActivity extends AppCompatActivity {

    public EditText emailField, passwordField;

    public Button loginButton, signUpButton;

    //Firebase Auth
    public FirebaseAuth auth;

    //ProgressDialog
    public ProgressDialog progressDialog;

    /**
     * This is the same pattern used by SignUpActivity and ForgotPasswordActivity. Changing it here
     * alone makes the screens disagree.
     */
    public String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    // Google Signin
    public d.c.b.b.b.a.e.a googleSignInClient;
    public SignInButton googleSignInButton;

    public TextView forgotPasswordLink;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 123 are read here. Every other result is left to super.
        if (requestCode == 123) {

            d.c.b.b.e.n.a logger = h_2.a;

            // read the sign-in result delivered by the Google sign-in screen
            d.c.b.b.b.a.e.b_2 result;
            // A null intent, or one without an account, gives a result with no account. The status
            // extra is kept when present; otherwise Status.j is used.
            if (data == null) {
                result = new d.c.b.b.b.a.e.b_2(null, Status.j);
            } else {
                Status signInStatus = data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signedInAccount = data.getParcelableExtra("googleSignInAccount");
                if (signedInAccount == null) {
                    result = new d.c.b.b.b.a.e.b_2(null, signInStatus == null ? Status.j : signInStatus);
                } else {
                    result = new d.c.b.b.b.a.e.b_2(signedInAccount, Status.h);
                }
            }

            i<GoogleSignInAccount> task;
            GoogleSignInAccount account = result.e;

            // A task carrying the account needs both the status check and a non-null account.
            // Otherwise the task is built from the status alone.
            if (result.d.J() && account != null) {
                task = d.c.b.b.c.a.w(account);
            }
            else {
                Status status = result.d;
                task = d.c.b.b.c.a.v(d.c.b.b.c.a.x(status));
            }

            // A b_2 thrown while reading the task ends in a toast, and no credential is built.
            try {
                GoogleSignInAccount signInAccount = task.l(d.c.b.b.e.l.b_2.class);
                s credential = new s(signInAccount.f, null);
                // The outcome of the credential call goes to LoginErrorResultListener, which is
                // tied to this activity.
                auth.c(credential).b(this,  new LoginErrorResultListener(this));

            } catch (d.c.b.b.e.l.b_2 e) {
                Toast.makeText(this, "Account id error!", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        emailField = findViewById(R.id.loginEmailET);
        passwordField =  findViewById(R.id.loginPasswordET);
        loginButton = findViewById(R.id.loginB);
        signUpButton = findViewById(R.id.goSignUpB);
        googleSignInButton = findViewById(R.id.googleSignIn);
        forgotPasswordLink = findViewById(R.id.forgotPassword);

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait!!");
        progressDialog.setMessage("Wait!!");
        // Back and touches outside cannot dismiss the dialog; only code can close it.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // build the sign-in options from the defaults, requesting an id token for the web client
        GoogleSignInOptions defaults = GoogleSignInOptions.s;
        new HashSet<>();
        new HashMap<>();
        if (defaults == null) {
            throw new NullPointerException("null reference");
        }
        // This is a copy, so the scope changes below never touch the shared defaults.
        HashSet<Scope> scopes = new HashSet<>(defaults.e);
        boolean serverAuthCodeRequested = defaults.h;
        boolean forceCodeForRefreshToken = defaults.i;
        String serverClientId = defaults.j;
        Account account = defaults.f;
        String hostedDomain = defaults.k;
        Map<Integer, d.c.b.b.b.a.e.c.a> extensions = GoogleSignInOptions.N(defaults.l);
        String logSessionId = defaults.m;
        String webClientId = getString(R.string.default_web_client_id);
        l0.f(webClientId);
        // The condition holds when the defaults carry no server client id, or the same id as
        // default_web_client_id.
        l0.b(serverClientId == null || serverClientId.equals(webClientId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.o);
        // With r present, q is dropped so the two are not requested together.
        if (scopes.contains(GoogleSignInOptions.r)) {
            Scope redundantScope = GoogleSignInOptions.q;
            if (scopes.contains(redundantScope)) {
                scopes.remove(redundantScope);
            }
        }
        // o was added just above, so the set is never empty here and p is always added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.p);
        }
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, webClientId, hostedDomain, extensions, logSessionId);

        googleSignInClient = new d.c.b.b.b.a.e.a(this, gso);

        auth = FirebaseAuth.getInstance();

        // Listeners are attached last, after every field above has been assigned.
        loginButton.setOnClickListener(new LoginClickListener(this));

        signUpButton.setOnClickListener(new LoginToSignUpListener(this));

        googleSignInButton.setOnClickListener(new GoogleSignInClickListener(this));

        forgotPasswordLink.setOnClickListener(new LoginToForgotPasswordListener(this));

    }
}
