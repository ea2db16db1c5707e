/*
 * Runs the sign-up screen: onCreate binds the name, email, password and confirmation fields,
 * prepares a non-cancelable spinner dialog, gets the FirebaseAuth instance, and gives the sign-up
 * and go-to-login buttons listeners built with this activity, which reach these public fields
 * through it.
 */
package com.zentafen.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

import app.listeners.SignUpClickListener;
import app.listeners.SignUpToLoginListener;

import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

public class SignUpActivity extends AppCompatActivity {

    public EditText emailField, passwordField, confirmPasswordField, fullNameField;
    public Button signUpButton, goLoginButton;

    //Firebase Auth
    public FirebaseAuth auth;

    //ProgressDialog
    public ProgressDialog progressDialog;

    /**
     * Same address pattern as the login and password-reset screens.
     */
    public String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        fullNameField = findViewById(R.id.fullNameET);
        emailField = findViewById(R.id.emailET);
        passwordField = findViewById(R.id.passwordET);
        confirmPasswordField = findViewById(R.id.confirmPasswordET);
        signUpButton = findViewById(R.id.signUpB);
        goLoginButton = findViewById(R.id.goLoginB);

        // Built here but not shown in this method; it cannot be dismissed by back or outside taps.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait!!");
        progressDialog.setMessage("Wait!!");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // Set before the listeners are attached, so a sign-up click finds auth ready.
        auth = FirebaseAuth.getInstance();

        signUpButton.setOnClickListener(new SignUpClickListener(this));

        // Receives this activity, as the sign-up listener does.
        goLoginButton.setOnClickListener(new SignUpToLoginListener(this));
    }
}
