/*
 * Checks the login screen's custom text views: Robolectric's shadow typeface records the asset
 * each one was created from, and that asset is compared with the Poppins files.
 */
package com.zentafen.customviews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentafen.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontsTest {

    /**
     * Reads the family name that Robolectric recorded when the typeface was created, which is the
     * asset file name here.
     */
    private static String font(TextView view) {
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void customViewsCarryThePoppinsAssets() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("Poppins-Light.otf", font(login.emailField));
        assertEquals("Poppins-Light.otf", font(login.forgotPasswordLink));

        // Takes the first child of the email field's parent as the title, so this test depends on
        // the order of views in the login layout.
        TextView title = (TextView) ((ViewGroup) login.emailField.getParent()).getChildAt(0);
        assertEquals("Poppins-Regular.otf", font(title));
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
    }
}
