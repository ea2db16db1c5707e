package com.zentafen.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import c.b.c.c_2;
import c.b.c.j;
import c.n.a.k;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;

import d.c.b.b.h.a.ro2;
import d.c.d.q.d_2;
import d.c.d.q.n;
import d.c.d.q.r.p0;
import app.wallpaper.fragments.CategoriesFragment;
import app.wallpaper.fragments.FavoritesFragment;
import app.wallpaper.fragments.HomeFragment;
import app.wallpaper.fragments.LatestFragment;
import app.fragments.PopularFragment;
import app.fragments.RandomFragment;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

/**
 * Main screen: a drawer, bottom navigation and content_frame, starting with HomeFragment. Ad
 * consent is set up once remote config delivers a value.
 */
public class MainActivity extends j
        implements NavigationView.a, HomeFragment.OnFragmentInteractionListener, PopularFragment.OnFragmentInteractionListener,
        RandomFragment.OnFragmentInteractionListener, CategoriesFragment.OnFragmentInteractionListener,
        LatestFragment.OnFragmentInteractionListener, FavoritesFragment.OnFragmentInteractionListener {

    /**
     * Equal to the literal 0 passed with the storage permission request in onCreate.
     */
    public static final int PERMISSION_REQUEST_CODE = 0;

    public Toast toast;
    public long lastBackPressTime;

    public c_2 drawerToggle;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public BottomNavigationView bottomNavigationView;

    public c.b.c.i.a alertDialogBuilder;

    public ConsentForm consentForm;

    public d.c.d.q.d_2 remoteConfig;

    public BottomNavigationView.b_2 navigationListener = new BottomNavigationView.b_2() {};

    /**
     * Either argument may be null. A null fragment leaves the container as it is, a null title
     * leaves the action bar title unchanged, and both null does nothing.
     */
    public final void showFragment(Fragment fragment, String title) {

        if (fragment != null) {
            k manager = (k) t();
            c.n.a.a ft = new c.n.a.a(manager);
            ft.f(R.id.content_frame, fragment, null, 2);
            ft.d();
        }

        if (title != null) {
            y().s(title);
        }

    }

    public void showToast(String msg) {
    
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

    }

    /**
     * Back closes an open START drawer first. Otherwise the first press shows a hint, and a second
     * press within 2000 ms exits. The timestamp is also refreshed after closing the drawer, so a
     * press within 2 s of that exits too. Example: a press at 10000 ms shows the hint, 11500
     * exits, 12500 shows the hint again. lastBackPressTime starts at 0, so the very first press
     * never exits.
     */
    @Override
    public void onBackPressed() {

        // close the drawer first, otherwise exit on a second press within two seconds
        if (drawerLayout.n(Gravity.START)) {
            drawerLayout.b(Gravity.START);
        }
        else {

            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                // toast is null when no hint has been shown yet, e.g. when the earlier press only
                // closed the drawer.
                if (toast != null) {
                    toast.cancel();
                }
                ExitHandler.onExit();
                // Finishes this activity and those below it in the task with the same affinity.
                // The exit dialog, by contrast, finishes only this one.
                finishAffinity();
                // Returning here skips the timestamp update below.
                return;
            }
            toast = Toast.makeText(getBaseContext(), "Press Back Again To Exit", Toast.LENGTH_LONG);
            toast.show();
        }
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // ask for storage access if it was not granted yet
        if (c.i.c.a.a(this, "android.permission.READ_EXTERNAL_STORAGE") != 0
                || c.i.c.a.a(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            // Both permissions are requested together when either check returns non-zero. Request
            // code 0 equals PERMISSION_REQUEST_CODE.
            c.i.b.a.d(this,
                    new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
        }

        Toolbar toolbar = toolbar = (Toolbar) findViewById(R.id.toolbar);
        C(toolbar);

        y().m(true);
        y().n(true);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);

        drawerToggle = new c_2(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // register the toggle as a drawer listener
        if (drawerLayout.w == null) {
            // The listener list is created lazily; adding to a null list would throw.
            drawerLayout.w = new ArrayList<>();
        }
        drawerLayout.w.add(drawerToggle);

        // sync the toggle indicator with the current drawer state
        if (drawerToggle.b.n(Gravity.START)) {
            // The indicator position follows the drawer: 1 when START is open, 0 when it is
            // closed.
            drawerToggle.e(1.0F);
        } else {
            drawerToggle.e(0.0F);
        }
        c.b.e.a.d_2 arrowDrawable = drawerToggle.c;
        int descriptionRes = drawerToggle.b.n(Gravity.START) ? drawerToggle.e : drawerToggle.d;
        if (!drawerToggle.f && !drawerToggle.a.b()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            // Setting f limits this warning to once per toggle.
            drawerToggle.f = true;
        }
        drawerToggle.a.a(arrowDrawable, descriptionRes);

        navigationView.setNavigationItemSelectedListener(this);

        bottomNavigationView = findViewById(R.id.bottomNavigationView);

        bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener);

        k manager = (k) t();
        c.n.a.a ft = new c.n.a.a(manager);
        // The start fragment and title are set directly rather than through showFragment. Keep
        // both in step if the start screen changes.
        ft.f(R.id.content_frame, new HomeFragment(), null, 2);
        ft.d();

        y().r(R.string.menu_home);

        remoteConfig =  d.c.d.q.g_2.b().c().e("admob/wallpapers-scaryclowen-horrorimage-creepyphoto");

        n valueListener = new n() {

            @Override
            public void b(d.c.d.q.a obj) {

                ConsentInformation consentInformation = ConsentInformation.e(MainActivity.this);

                String[] publisherIds = {obj.a("publisher_id").c().toString()};

                ConsentInfoUpdateListener consentInfoUpdateListener = new ConsentInfoUpdateListener() {

                    @Override
                    public void b(ConsentStatus consentStatus) {

                    }

                    @Override
                    public void a(String errorDescription) {

                    }
                };

                if (consentInformation.g()) {
                    Log.i("ConsentInformation", "This request is sent from a test device.");
                } else {
                    String deviceId = consentInformation.d();
                    // The capacity is only a size hint: id length plus 93, e.g. 125 for a
                    // 32-character id. String.valueOf turns a null id into "null".
                    Log.i("ConsentInformation", new StringBuilder(String.valueOf(deviceId).length() + 93).append(
                            "Use ConsentInformation.getInstance(context).addTestDevice(\"").append(deviceId).append(
                            "\") to get test ads on this device.").toString());
                }

                // The listener's callbacks are empty, so the update outcome does not change what
                // follows.
                new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors", consentInformation, Arrays.asList(publisherIds), consentInfoUpdateListener).execute(new Void[0]);

                // If the URL cannot be parsed, the builder receives null.
                URL privacyUrl = null;
                try {
                    privacyUrl = new URL("https://privacy-policy.example/home");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

                ConsentForm.Builder builder = new ConsentForm.Builder(MainActivity.this, privacyUrl);

                ConsentFormListener consentFormListener = new ConsentFormListener() {
                    @Override
                    public void d() {

                    }

                    @Override
                    public void b(String s) {

                    }

                    @Override
                    public void c() {
                        // Reads the consentForm field, which is assigned below before g() is
                        // called.
                        consentForm.h();
                    }

                    @Override
                    public void a(ConsentStatus consentStatus, Boolean b) {

                    }
                };

                builder.g(consentFormListener);
                builder.i();
                builder.h();

                consentForm = new ConsentForm(builder, null);

                consentForm.g();
            }

            @Override
            public void a(d.c.d.q.b_2 e) {
            }
        };

        remoteConfig.a(new p0(remoteConfig.a_4, valueListener, remoteConfig.d()));

        d.c.b.b.a.a0.c_2 listener = initializationStatus -> {};

        ro2.f().c(this, null, listener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu

        // this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_settings) {

            // Opens an exit confirmation. Yes finishes only this activity; No closes the dialog.
            alertDialogBuilder = new c.b.c.i.a(this);

            AlertController.b_2 dialogParams = alertDialogBuilder.a;
            dialogParams.f = "Are You Want to Exit?";
            dialogParams.g = "Yes";
            dialogParams.h = new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int id) {
                    MainActivity.this.finish();
                }
            };
            dialogParams.i = "No";
            dialogParams.j = new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            };


            alertDialogBuilder.a().show();

            return true;
        }

        // This branch and the logout branch fall through to super instead of returning true. Any
        // exception, including having no app to open the link, shows a toast.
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
                FirebaseAuth.getInstance().d();
                // After d() on FirebaseAuth, LoginActivity is started and this activity is
                // finished, so back does not return here.
                Intent logoutIntent = new Intent(this, LoginActivity.class);
                startActivity(logoutIntent);
                finish();
            }
            catch (Exception e) {
                showToast("Something Went Wrong...");
            }
        }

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
