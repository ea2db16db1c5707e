/*
 * Checks the options menu and Back handling of MainActivity: the two buttons of the exit dialog,
 * the privacy policy link, and exiting on a second Back press. Each test builds a fresh
 * MainActivity and discards the activity it starts on launch. After that, getNextStartedActivity
 * sees only what the test itself triggers.
 */
package com.zentafen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    private MainActivity main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops the start made during setup, which without storage permission is the permission
        // request.
        shadowOf(main).getNextStartedActivity();
    }

    private static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private AlertDialog exitDialog() {
        // The settings item must be handled, which means it returns true, and the latest dialog
        // must be showing.
        assertTrue(main.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void exitDialogYesFinishesAndNoCancels() {
        AlertDialog dialog = exitDialog();
        // No only dismisses the dialog, and the activity stays open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // A new dialog is opened, since the first one was dismissed.
        exitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    @Test
    public void privacyPolicyOpensItsLink() {
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_privacypolicy));
        Intent view = shadowOf(main).getNextStartedActivity();
        // The policy opens as a view intent with the page as its data.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://privacy-policy.example/home", view.getDataString());
    }

    @Test
    public void backClosesTheDrawerThenExitsOnASecondPressWithinTwoSeconds() throws Exception {
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, Back only closes the drawer and does not finish the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // Closing is animated: up to 20 steps of 50 ms looper time, driving the scroll each step,
        // until the drawer reports closed.
        for (int i = 0; i < 20 && main.drawerLayout.isDrawerOpen(GravityCompat.START); i++) {
            pass(50);
            main.drawerLayout.computeScroll();
        }
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));

        // The app reads the real clock: let over two seconds pass since the press that closed the drawer.
        Thread.sleep(2100);
        main.onBackPressed();
        // The first press after more than two seconds only warns.
        assertEquals("Press Back Again To Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // A second press right after the warning finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
