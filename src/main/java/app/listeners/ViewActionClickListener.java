/*
 * Click handler that toggles the favorite state through ViewActivity.toggleFavorite and turns any
 * exception it throws into a toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.zentafen.activity.ViewActivity;

public class ViewActionClickListener implements View.OnClickListener{

    public final ViewActivity activity;

    public ViewActionClickListener(ViewActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // The catch covers every Exception, so none escapes this click handler.
        try{
            ViewActivity.toggleFavorite(activity);
        }catch(Exception e){
            Toast.makeText(activity, "Something Went Wrong...", Toast.LENGTH_SHORT).show();

        }

    }
}
