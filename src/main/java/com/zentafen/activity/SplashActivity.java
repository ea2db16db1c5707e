/*
 * Keeps the signed-in user in a public field so that the delayed task, which is handed this
 * activity, can read it when it runs.
 */
package com.zentafen.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.listeners.SplashNavigationTask;

import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

/**
 * Launcher: shows the splash layout, reads the signed-in user and, after SPLASH_DELAY ms, lets
 * SplashNavigationTask route to the login, welcome or main screen.
 */
public class SplashActivity extends AppCompatActivity {

    public static final long SPLASH_DELAY = 2000;

    public FirebaseUser currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Read once in onCreate, before the delay starts, so it reflects the state at creation.
        currentUser = FirebaseAuth.getInstance().getCurrentUser();

        // new Handler() binds to the calling thread's looper, here the main one. Tests move that
        // looper on by SPLASH_DELAY to fire the task.
        new Handler().postDelayed(new SplashNavigationTask(this), SPLASH_DELAY);
    }
}
