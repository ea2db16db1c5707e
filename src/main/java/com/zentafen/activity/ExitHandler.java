/*
 * Writes one debug log line on exit and does nothing else.
 */
package com.zentafen.activity;

import android.util.Log;

/**
 * Called by MainActivity right before a second Back press closes the app.
 */
public class ExitHandler {

    public static void onExit() {
        Log.d("ExitHandler", "Exiting on a second Back press.");
    }
}
