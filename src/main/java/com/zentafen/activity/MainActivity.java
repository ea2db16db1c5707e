/*
 * Hosts the app's sections in one content frame, switched from the side drawer or the bottom
 * navigation through showSection and showFragment. onCreate requests storage permissions, wires
 * the toolbar, drawer toggle and both navigation views, and starts on the home section. It then
 * watches a Firebase Realtime Database node whose publisher_id feeds a consent information update
 * and a consent form that is shown once loaded, and initializes Mobile Ads. Back presses close the
 * drawer or exit on a quick second press, and the options menu offers exit, the privacy policy
 * page and sign-out to LoginActivity.
 */
package com.zentafen.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.fragments.CategoriesFragment;
import app.fragments.ContactUsFragment;
import app.fragments.FavouritesFragment;
import app.fragments.HomeFragment;
import app.fragments.PopularFragment;
import app.fragments.RandomFragment;

import java.net.MalformedURLException;
import java.net.URL;

import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

/**
 * Implements the listener interfaces of each hosted fragment type, so those fragments can call
 * back to this activity.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, HomeFragment.HomeListener, PopularFragment.OnFragmentInteractionListener,
        RandomFragment.OnFragmentInteractionListener, CategoriesFragment.CategoriesListener,
        ContactUsFragment.ContactUsListener, FavouritesFragment.FavouritesListener {

    /**
     * Value 0, equal to the literal request code passed to requestPermissions in onCreate.
     */
    public static final int PERMISSION_REQUEST_CODE = 0;

    /**
     * Holds the last "press back again" toast, so a confirmed exit can cancel it while it is still
     * showing.
     */
    public Toast toast;
    /**
     * Time in milliseconds of the last back press; it starts at 0, so the first press never counts
     * as the second.
     */
    public long lastBackPressTime;

    public ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public BottomNavigationView bottomNavigationView;

    /**
     * Recreated on each exit-menu pick; only its latest dialog is kept.
     */
    public AlertDialog.Builder alertDialogBuilder;

    /**
     * Shared between the database listener that builds it and the form listener that shows it once
     * loaded.
     */
    public ConsentForm consentForm;

    public DatabaseReference remoteConfig;

    /**
     * Bottom-navigation picks go to the same showSection as drawer picks, so both menus must use
     * the same item ids.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            return showSection(item);
        }
    };

    /**
     * A drawer pick closes the drawer and shows its section, as a bottom-navigation pick does.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawerLayout.closeDrawer(Gravity.START);
        return showSection(item);
    }

    /**
     * Shows the section that a drawer or bottom-navigation item names, titled as the item. An
     * item that names no section shows nothing and is not selected.
     */
    public boolean showSection(MenuItem item) {
        int id = item.getItemId();
        Fragment fragment = null;
        if (id == R.id.nav_home) {
            fragment = new HomeFragment();
        } else if (id == R.id.nav_categories) {
            fragment = new CategoriesFragment();
        } else if (id == R.id.nav_popular) {
            fragment = new PopularFragment();
        } else if (id == R.id.nav_random) {
            fragment = new RandomFragment();
        } else if (id == R.id.nav_favourites) {
            fragment = new FavouritesFragment();
        } else if (id == R.id.nav_contact_us) {
            fragment = new ContactUsFragment();
        }
        // The item title is read only when a fragment was made; a null title leaves the action bar
        // title unchanged.
        showFragment(fragment, fragment == null ? null : item.getTitle().toString());
        return fragment != null;
    }

    /**
     * Replaces whatever is in content_frame; a null fragment skips the transaction and a null
     * title keeps the current title, so both may be null independently.
     */
    public final void showFragment(Fragment fragment, String title) {

        if (fragment != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.replace(R.id.content_frame, fragment);
            ft.commit();
        }

        if (title != null) {
            // The action bar exists because onCreate installs the toolbar with setSupportActionBar
            // before any section can be shown.
            getSupportActionBar().setTitle(title);
        }

    }

    public void showToast(String msg) {
    
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onBackPressed() {

        // close the drawer first, otherwise exit on a second press within two seconds
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
        else {

            // Example: last press at 10000 ms and this one at 11500 ms gives 12000 > 11500, so the
            // app exits; at 12500 ms the toast shows instead.
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                if (toast != null) {
                    toast.cancel();
                }
                // Called before finishAffinity, which finishes this activity and those below it in
                // the same task.
                ExitHandler.onExit();
                finishAffinity();
                return;
            }
            toast = Toast.makeText(getBaseContext(), "Press Back Again To Exit", Toast.LENGTH_LONG);
            toast.show();
        }
        // Also runs when the press only closed the drawer, so a second press within two seconds of
        // that exits without the toast.
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // ask for storage access if it was not granted yet
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0
                || ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Needs setSupportActionBar above; before it, getSupportActionBar would give no
        // toolbar-backed bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);

        // Links the toolbar's home button to the drawer, with the two strings as accessibility
        // descriptions for open and closed.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // register the toggle as a drawer listener
        drawerLayout.addDrawerListener(drawerToggle);

        // sync the toggle indicator with the current drawer state
        drawerToggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);

        bottomNavigationView = findViewById(R.id.bottomNavigationView);

        bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener);

        // Starts on the home section, with the title set from the menu_home string below, since no
        // navigation item has been picked yet.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.content_frame, new HomeFragment());
        ft.commit();

        getSupportActionBar().setTitle(R.string.menu_home);

        // This database node supplies the publisher id that the consent lookup needs.
        remoteConfig =  FirebaseDatabase.getInstance().getReference().child("admob/wallpapers-scaryclowen-horrorimage-creepyphoto");

        // addValueEventListener calls onDataChange on first read and on every later change, so
        // each change of the node builds and loads a new consent form.
        ValueEventListener valueListener = new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot document) {

                ConsentInformation consentInformation = ConsentInformation.getInstance(MainActivity.this);

                // The consent lookup takes an array of publisher ids; here it holds the one read
                // from the node.
                String[] publisherIds = {document.child("publisher_id").getValue().toString()};

                ConsentInfoUpdateListener consentInfoUpdateListener = new ConsentInfoUpdateListener() {

                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {

                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String errorDescription) {

                    }
                };

                // Both update outcomes are ignored, and the form below is built without waiting
                // for this request to finish.
                consentInformation.requestConsentInfoUpdate(publisherIds, consentInfoUpdateListener);

                URL privacyUrl = null;
                try {
                    privacyUrl = new URL("https://privacy-policy.example/home");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

                // The form links to privacyUrl; the literal is well-formed, so the catch leaves
                // the url set.
                ConsentForm.Builder builder = new ConsentForm.Builder(MainActivity.this, privacyUrl);

                ConsentFormListener consentFormListener = new ConsentFormListener() {
                    @Override
                    public void onConsentFormOpened() {

                    }

                    @Override
                    public void onConsentFormError(String reason) {

                    }

                    @Override
                    public void onConsentFormLoaded() {
                        // Reads the consentForm field, which is assigned below before load() is
                        // called.
                        consentForm.show();
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {

                    }
                };

                builder.withListener(consentFormListener);
                // Both choices are offered, so the form lets the user pick personalized or
                // non-personalized ads.
                builder.withPersonalizedAdsOption();
                builder.withNonPersonalizedAdsOption();

                consentForm = builder.build();

                // Loading is asynchronous; the form appears only when onConsentFormLoaded runs,
                // and a load error is ignored.
                consentForm.load();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };

        remoteConfig.addValueEventListener(valueListener);

        // Initialization status is not used; ads are initialized on each onCreate without waiting
        // for it.
        OnInitializationCompleteListener listener = initializationStatus -> {};

        MobileAds.initialize(this, listener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu

        // this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu appear.
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Despite its id, this item asks for exit confirmation; it returns true, so the super call
        // below is skipped.
        if (id == R.id.action_settings) {

            alertDialogBuilder = new AlertDialog.Builder(this);

            alertDialogBuilder.setMessage("Are You Want to Exit?");
            alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int id) {
                    // Finishes only this activity, unlike the double back press, which also calls
                    // finishAffinity.
                    MainActivity.this.finish();
                }
            });
            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });


            alertDialogBuilder.create().show();

            return true;
        }

        // If no app can open the page, startActivity throws and a toast is shown instead; this
        // branch does not return early.
        if (id == R.id.action_privacypolicy) {

            try {
                Intent in = new Intent(Intent.ACTION_VIEW);
                in.setData(Uri.parse("https://privacy-policy.example/home"));
                startActivity(in);
            }
            catch (Exception e) {
                showToast("Something Went Wrong...");
            }
        }

        if (id == R.id.action_logout) {

            try {
                // Signing out first means LoginActivity opens with no Firebase user signed in.
                FirebaseAuth.getInstance().signOut();
                // After signOut(), LoginActivity is started and this activity is
                // finished, so back does not return here.
                Intent logoutIntent = new Intent(this, LoginActivity.class);
                startActivity(logoutIntent);
                finish();
            }
            catch (Exception e) {
                showToast("Something Went Wrong...");
            }
        }

        // Reached by the privacy and logout branches as well as unknown items, since only the exit
        // item returns early.
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
