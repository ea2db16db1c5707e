/*
 * Runs the login screen, offering email and password sign-in, Google sign-in, sign-up and password
 * reset. onCreate binds the views, prepares a non-cancelable spinner dialog, builds a Google
 * sign-in client that asks for an id token and email, gets the FirebaseAuth instance, and gives
 * each button a listener built with this activity. The Google sign-in screen's result returns
 * through onActivityResult, which turns the account's id token into a Firebase credential and
 * signs in with it.
 */
package com.zentafen.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import app.listeners.GoogleSignInClickListener;
import app.listeners.LoginClickListener;
import app.listeners.LoginErrorResultListener;
import app.listeners.LoginToForgotPasswordListener;
import app.listeners.LoginToSignUpListener;

import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

public class LoginActivity extends AppCompatActivity {

    /**
     * Public, so listeners holding this activity can reach them.
     */
    public EditText emailField, passwordField;

    public Button loginButton, signUpButton;

    //Firebase Auth
    public FirebaseAuth auth;

    //ProgressDialog
    public ProgressDialog progressDialog;

    /**
     * Same pattern as on the sign-up and password-reset screens, so all three accept the same
     * addresses.
     */
    public String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    // Google Signin
    public GoogleSignInClient googleSignInClient;
    /**
     * Bound in onCreate and given a GoogleSignInClickListener holding this activity.
     */
    public SignInButton googleSignInButton;

    public TextView forgotPasswordLink;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // 123 must equal the request code used when the Google sign-in screen was started; results
        // with other codes get only the super call.
        if (requestCode == 123) {

            // read the sign-in result delivered by the Google sign-in screen
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            // An ApiException thrown while reading the task ends in a toast, and no credential is
            // built.
            try {
                GoogleSignInAccount signInAccount = task.getResult(ApiException.class);
                // The id token is present because onCreate asked for it with requestIdToken; the
                // access token argument is null because Firebase needs only the id token here.
                AuthCredential credential = GoogleAuthProvider.getCredential(signInAccount.getIdToken(), null);
                // Registering with this activity ties the completion listener to the activity's
                // lifecycle, so it is dropped when the activity stops.
                auth.signInWithCredential(credential).addOnCompleteListener(this,  new LoginErrorResultListener(this));

            } catch (ApiException e) {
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

        // Built once here but not shown in this method; setCancelable(false) keeps back presses
        // and outside taps from dismissing it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait!!");
        progressDialog.setMessage("Wait!!");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // build the sign-in options from the defaults, requesting an id token for the web client
        String webClientId = getString(R.string.default_web_client_id);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(webClientId)
                .requestEmail()
                .build();

        // Kept in a field so the Google sign-in listener can get the sign-in intent from it.
        googleSignInClient = GoogleSignIn.getClient(this, gso);

        // Must be set before any sign-in path runs, since onActivityResult and the listeners use
        // this field.
        auth = FirebaseAuth.getInstance();

        // Each listener receives this activity, reaching the fields above through it.
        loginButton.setOnClickListener(new LoginClickListener(this));

        signUpButton.setOnClickListener(new LoginToSignUpListener(this));

        googleSignInButton.setOnClickListener(new GoogleSignInClickListener(this));

        forgotPasswordLink.setOnClickListener(new LoginToForgotPasswordListener(this));

    }
}
