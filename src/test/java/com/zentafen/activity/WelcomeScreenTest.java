/*
 * Walks the onboarding pager with the next button and checks, slide by slide, the page colour, the
 * dot indicators, the button text and whether skip is shown. Both the final Start click and the
 * skip button must open MainActivity and finish the welcome screen.
 */
package com.zentafen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;

import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenTest {

    /**
     * Collects the background colour of every page the pager currently holds. The pager may also
     * hold neighbouring pages, so the current slide's colour is only checked to be among them.
     */
    private static Set<Integer> pageColors(WelcomeScreen welcome) {
        Set<Integer> colors = new HashSet<>();
        for (int i = 0; i < welcome.viewPager.getChildCount(); i++) {
            // The cast requires each page's background to be a ColorDrawable; any other background
            // would throw ClassCastException.
            colors.add(((ColorDrawable) welcome.viewPager.getChildAt(i).getBackground()).getColor());
        }
        return colors;
    }

    @Test
    public void nextWalksTheFourSlidesAndStartOpensTheMainScreen() {
        WelcomeScreen welcome = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        int white = welcome.getColor(R.color.white);
        int[] slides = {R.color.slide1, R.color.slide2, R.color.slide3, R.color.slide4};

        // For each slide from 0 to 3, checks the current item and its colour. Exactly one of the
        // four dots is white, the one for that slide. The button reads Next until slide 3, where
        // it reads Start, and skip is hidden only there.
        for (int slide = 0; slide < 4; slide++) {
            // Runs the work the previous click posted to the main looper before the pager is read.
            ShadowLooper.idleMainLooper();
            assertEquals(slide, welcome.viewPager.getCurrentItem());
            assertTrue(pageColors(welcome).contains(welcome.getColor(slides[slide])));
            assertEquals(4, welcome.dotsLayout.getChildCount());
            for (int dot = 0; dot < 4; dot++) {
                int color = ((TextView) welcome.dotsLayout.getChildAt(dot)).getCurrentTextColor();
                assertEquals(dot == slide, color == white);
            }
            assertEquals(slide == 3 ? "Start" : "Next", welcome.nextButton.getText().toString());
            assertEquals(slide == 3 ? View.GONE : View.VISIBLE, welcome.skipButton.getVisibility());
            if (slide < 3) {
                welcome.nextButton.performClick();
            }
        }

        // On the last slide the same button opens MainActivity instead of paging further.
        welcome.nextButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    /**
     * Skip from the first slide goes straight to MainActivity.
     */
    @Test
    public void skipOpensTheMainScreen() {
        WelcomeScreen welcome = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        welcome.skipButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
