package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the Google sign-in button: a plain button with its word.
 */
public class SignInButton extends Button {

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike this plain Button, the real one is a styled FrameLayout.
        setText("Sign in with Google");
    }
}
