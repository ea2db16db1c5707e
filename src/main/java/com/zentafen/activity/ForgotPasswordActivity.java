/*
 * Shows the password-reset screen, gives the reset button a ForgotPasswordButtonListener built
 * with this activity, and keeps the email field and pattern in public fields.
 */
package com.zentafen.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ForgotPasswordButtonListener;

import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

public class ForgotPasswordActivity extends AppCompatActivity  {

    public Button resetButton;
    public EditText emailField;

    public String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fogot_password);

        emailField = findViewById(R.id.forgotET);

        resetButton =  findViewById(R.id.forgotButton);

        resetButton.setOnClickListener(new ForgotPasswordButtonListener(this));

    }
}
