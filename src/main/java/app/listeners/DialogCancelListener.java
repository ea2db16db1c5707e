/*
 * Dialog button handler that cancels the dialog on any button click; the constructor keeps no
 * reference to the activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.zentafen.activity.MainActivity;

public class DialogCancelListener implements DialogInterface.OnClickListener{

    public DialogCancelListener(MainActivity activity){
    }
    @Override
    public void onClick(DialogInterface dialog, int which){
        dialog.cancel();
    }
}
