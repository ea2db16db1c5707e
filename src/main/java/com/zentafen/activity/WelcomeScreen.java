package com.zentafen.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

/**
 * Onboarding pager of four slide layouts with a dot indicator. Skip, or Next on the last slide,
 * opens MainActivity and closes this screen.
 */
public class WelcomeScreen extends AppCompatActivity {

    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    public SlidePagerAdapter slideAdapter;
    public TextView[] dots;
    public Button skipButton;
    public Button nextButton;
    public static final int ZERO_INDEX = 0;

    // referencing the array containing the slide layouts below
    public int[] slideLayouts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_screen);

        //the line of code below is supposed to do stuffs that'd make sure that
        // the app is fullscreen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN lets content draw under the status bar. It is paired with the
            // transparent status bar set further down.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }

        // attempting to draw marker for various screens so as to slide
        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        skipButton = findViewById(R.id.btn_skip);
        nextButton = findViewById(R.id.btn_next);


        // Add the layouts of various slides in this app...
        // the order is very important...
        slideLayouts = new int[]{R.layout.welcome_slide1, R.layout.welcome_slide2, R.layout.welcome_slide3, R.layout.welcome_slide4};

        // Must come after slideLayouts is assigned, because updateDots sizes the dot array from
        // it. Position 0 makes the first dot active.
        updateDots(ZERO_INDEX);

        //taking care of the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //set transparent status bar
            Window window = getWindow();
            // setStatusBarColor only takes effect when the window draws system bar backgrounds, so
            // this flag is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        slideAdapter = new SlidePagerAdapter();
        //adding the adapter and the page change listener to the pagerview
        viewPager.setAdapter( slideAdapter );
        viewPager.addOnPageChangeListener( pageChangeListener );

        //add skip button click listener
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // if user clicks on skip button, then he's taken straight to the
                // main activity
                launchMainActivity();
            }
        });

        //add next button cilcklistener
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checks if view is at the last of the slides
                int current = getItem(+1);
                // current is the next index. With four slides, pressing on index 3 gives 4, which
                // is not below the length, so the main activity opens instead.
                if (current < slideLayouts.length) {
                    // the screen moves on to the next slide
                    viewPager.setCurrentItem(current);
                } else {
                    // to be transferred to the main activity
                    launchMainActivity();
                }
            }
        });
    }

    /**
     * Offset from the pager's current position, with no bounds check. Callers compare the result
     * against slideLayouts.length.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    private void launchMainActivity() {
        startActivity(new Intent(WelcomeScreen.this, MainActivity.class));
        // finish() takes this screen off the back stack, so Back from MainActivity doesn't return
        // to the slides.
        finish();
    }

    // marker
    public final void updateDots(int currentPos) {
        // All dots are rebuilt on every page change rather than recolored.
        dots = new TextView[slideLayouts.length];

        // Both color arrays are indexed by currentPos, so each needs at least as many entries as
        // slideLayouts or this throws.
        int[] activeDotColor = getResources().getIntArray(R.array.array_dot_active);
        int[] inactiveDotColor = getResources().getIntArray(R.array.array_dot_inactive);

        // removing all previously existing dots for the next
        // set to be corresponding to the slide that is being viewed.
        dotsLayout.removeAllViews();

        for (int i = ZERO_INDEX; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            // Every dot gets the inactive color of the current page, not of its own index, so the
            // inactive tint changes with the page.
            dots[i].setTextColor(inactiveDotColor[currentPos]);
            dotsLayout.addView(dots[i]);
        }

        // varying the color of the current dot corresponding
        // to that of the current slide being viewed
        if (dots.length > ZERO_INDEX) {
            dots[currentPos].setTextColor(activeDotColor[currentPos]);
        }
    }

    // viewpager change listener
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            updateDots(position);

            // changing button text withe respect to current page.
            if (position == slideLayouts.length - 1) {
                // current viewing page is last
                // the button text is changed to START
                //then skip button is hidden
                nextButton.setText(getString(R.string.start));
                skipButton.setVisibility(View.GONE);
            } else {
                // button text is set to next
                // the skip button is made visible
                nextButton.setText(getString(R.string.next));
                skipButton.setVisibility(View.VISIBLE);
            }
        }

        // Left empty. Only onPageSelected reacts to page changes.
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    //now adding code that would make sure that slides
    //added earlier are displayed
    public class SlidePagerAdapter extends PagerAdapter {

        public LayoutInflater inflater;
        @Override
        public int getCount() {
            // The page count follows slideLayouts, so adding a layout to the array adds both a
            // page and a dot.
            return slideLayouts.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View slide = inflater.inflate(slideLayouts[position], container, false);
            container.addView(slide);
            return slide;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
