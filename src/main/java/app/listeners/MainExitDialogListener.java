/*
 * Dialog button handler that finishes the main activity on click, whatever value arrives in which.
 */
package app.listeners;

import android.content.DialogInterface;

import com.zentafen.activity.MainActivity;

public class MainExitDialogListener implements android.content.DialogInterface.OnClickListener {

    public final MainActivity activity;

    public MainExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        activity.finish();
    }

}
