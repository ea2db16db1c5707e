/*
 * Exercises the sections of MainActivity against a TestSite, checking which fragment each menu
 * item shows, what each list loads and draws, pull-to-refresh, favourites and the contact form.
 * Loads run on background threads and deliver on the main looper. Tests wait with waitUntil, which
 * moves looper time, or with registered, which does not, so a screen can be caught before its data
 * lands. deliverAgain replays a node's whole value into a screen's listener, and the assertions
 * after it show that the list keeps the same entries instead of growing.
 */
package com.zentafen.activity;

import static app.TestSite.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.TestSite;
import app.favorites.FavoritesStore;
import app.fragments.CategoriesFragment;
import app.fragments.CategoriesRefreshListener;
import app.fragments.ContactUsFragment;
import app.fragments.FavouritesFragment;
import app.fragments.FavouritesRefreshListener;
import app.fragments.HomeFragment;
import app.fragments.HomeRefreshListener;
import app.fragments.PopularFragment;
import app.fragments.PopularRefreshListener;
import app.fragments.RandomFragment;
import app.fragments.RandomRefreshListener;
import app.model.Wallpaper;
import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private TestSite site;
    private MainActivity main;
    private Intent permissionRequest;

    @Before
    public void start() throws Exception {
        // The site is made before the activity, so the database property already names its file
        // when loading starts.
        site = new TestSite();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Kept for the permission check. Taking it also clears it, so later getNextStartedActivity
        // calls see only clicks.
        permissionRequest = shadowOf(main).getNextStartedActivity();
    }

    @After
    public void stop() {
        site.close();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * With drawer true, the side menu is opened without animation and the item picked there. With
     * false, the bottom bar is used. Pending transactions are run so that shown returns the new
     * fragment at once.
     */
    private Fragment pick(int menuItem, boolean drawer) {
        if (drawer) {
            main.drawerLayout.openDrawer(GravityCompat.START, false);
            main.onNavigationItemSelected(main.navigationView.getMenu().findItem(menuItem));
        } else {
            main.bottomNavigationView.setSelectedItemId(menuItem);
        }
        main.getSupportFragmentManager().executePendingTransactions();
        return shown();
    }

    private static List<String> urls(List<Wallpaper> wallpapers) {
        List<String> urls = new ArrayList<>();
        for (Wallpaper wallpaper : wallpapers) {
            urls.add(wallpaper.url);
        }
        return urls;
    }

    /** Hands the listener the node's whole value again, as the database does after any change to it. */
    private static void deliverAgain(ValueEventListener listener, String node) throws IOException {
        // Runs onDataChange directly on the test thread, with what read returns for the node
        // wrapped as a snapshot.
        listener.onDataChange(new DataSnapshot(FirebaseDatabase.getInstance().read(node)));
    }

    /** Waits for a screen's load task to register its listener, without running the main looper. */
    private static void registered(BooleanSupplier condition) throws InterruptedException {
        // Sleeps up to 500 times 10 ms, about 5 s, checking between sleeps. The main looper is
        // left alone, so nothing posted to it is delivered.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits until every cell of the grid has its image and its spinner is gone. */
    private static void waitForImages(RecyclerView grid, int cells, int image, int spinner) throws Exception {
        // First waits for the grid to hold every cell, then for each cell's spinner to be gone,
        // then checks that its image was set.
        waitUntil(() -> grid.getChildCount() == cells);
        for (int i = 0; i < cells; i++) {
            View cell = grid.getChildAt(i);
            waitUntil(() -> cell.findViewById(spinner).getVisibility() == View.GONE);
            assertTrue(((ImageView) cell.findViewById(image)).getDrawable() != null);
        }
    }

    @Test
    public void homeShowsTheLatestWallpapersNewestFirst() throws Exception {
        // Storage was never granted, so the first start is the permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", permissionRequest.getAction());
        HomeFragment home = (HomeFragment) shown();
        assertEquals("Home", main.getSupportActionBar().getTitle());
        waitUntil(() -> home.progressBar.getVisibility() == View.INVISIBLE);
        // The list keeps the stored order l1, l2, l3.
        assertEquals(Arrays.asList(site.url + "l1.png", site.url + "l2.png", site.url + "l3.png"), urls(home.wallpapers));
        waitForImages(home.recyclerView, 3, R.id.Imageviewcustom, R.id.progressbarView);

        // The first cell opens l3, the last entry of the list, so the newest wallpaper sits at the
        // top of the grid.
        home.recyclerView.getChildAt(0).performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(site.url + "l3.png", viewer.getStringExtra("images"));
        // A replay still leaves 3 entries, not 6.
        deliverAgain(home.queryListener, "LatestWallpapers");
        assertEquals(3, home.wallpapers.size());
    }

    @Test
    public void eachSectionOpensFromBothMenus() throws Exception {
        // The arrays pair by index: items[i] must show sections[i] with titles[i]. The order makes
        // each pick differ from the screen before it, in both rounds.
        int[] items = {R.id.nav_categories, R.id.nav_popular, R.id.nav_random, R.id.nav_favourites, R.id.nav_home};
        Class<?>[] sections = {CategoriesFragment.class, PopularFragment.class, RandomFragment.class,
                FavouritesFragment.class, HomeFragment.class};
        String[] titles = {"Categories", "Popular", "Random", "Favourites", "Home"};
        for (boolean drawer : new boolean[]{false, true}) {
            for (int i = 0; i < items.length; i++) {
                assertEquals(sections[i], pick(items[i], drawer).getClass());
                assertEquals(titles[i], main.getSupportActionBar().getTitle());
            }
        }
        // Contact us exists only in the drawer; the bottom bar has no such item.
        assertEquals(ContactUsFragment.class, pick(R.id.nav_contact_us, true).getClass());
        assertEquals("Contact us", main.getSupportActionBar().getTitle());
        assertNull(main.bottomNavigationView.getMenu().findItem(R.id.nav_contact_us));
    }

    @Test
    public void drawerPickClosesTheDrawer() throws Exception {
        pick(R.id.nav_popular, true);
        // Right after the pick the drawer still reports open, because it closes by animation.
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The drawer settles as it is drawn: draw it while time passes.
        waitUntil(() -> {
            main.drawerLayout.computeScroll();
            return !main.drawerLayout.isDrawerOpen(GravityCompat.START);
        });
    }

    @Test
    public void popularAndRandomFillFromTheirNodes() throws Exception {
        PopularFragment popular = (PopularFragment) pick(R.id.nav_popular, false);
        waitUntil(() -> popular.progressBar.getVisibility() == View.INVISIBLE);
        // Popular reads TrendingWallpapers in stored order, and a replay leaves the same two
        // entries.
        assertEquals(Arrays.asList(site.url + "t1.png", site.url + "t2.png"), urls(popular.wallpapers));
        waitForImages(popular.recyclerView, 2, R.id.Imageviewcustom, R.id.progressbarView);
        deliverAgain(popular.queryListener, "TrendingWallpapers");
        assertEquals(Arrays.asList(site.url + "t1.png", site.url + "t2.png"), urls(popular.wallpapers));

        RandomFragment random = (RandomFragment) pick(R.id.nav_random, false);
        waitUntil(() -> random.progressBar.getVisibility() == View.INVISIBLE);
        // Random reads RandomWallpapers, which holds a single entry.
        assertEquals(Arrays.asList(site.url + "r1.png"), urls(random.wallpapers));
        waitForImages(random.recyclerView, 1, R.id.Imageviewcustom, R.id.progressbarView);
        deliverAgain(random.queryListener, "RandomWallpapers");
        assertEquals(Arrays.asList(site.url + "r1.png"), urls(random.wallpapers));
    }

    @Test
    public void aScreenLeftBeforeItsDataArrivesGetsNone() throws Exception {
        // The category screen picks its images by the name extra.
        Intent intent = new Intent(main, WallpaperViewActivity.class).putExtra("name", "Masks");
        // Created only: the later steps of a setup run the main looper, which would deliver.
        ActivityController<WallpaperViewActivity> category = Robolectric.buildActivity(WallpaperViewActivity.class, intent).create();
        // Waits until its listener exists but before the looper delivers, then destroys the
        // screen.
        registered(() -> category.get().categoryListener != null);
        category.destroy();
        // Each section is left as soon as its listener is registered, before any delivery.
        PopularFragment popular = (PopularFragment) pick(R.id.nav_popular, false);
        registered(() -> popular.queryListener != null);
        RandomFragment random = (RandomFragment) pick(R.id.nav_random, false);
        registered(() -> random.queryListener != null);
        CategoriesFragment categories = (CategoriesFragment) pick(R.id.nav_categories, false);
        registered(() -> categories.queryListener != null);
        HomeFragment home = (HomeFragment) pick(R.id.nav_home, false);
        // Waiting on home runs the looper, which delivers anything still pending for the screens
        // already left. Their lists must stay empty.
        waitUntil(() -> home.wallpapers.size() == 3);
        assertTrue(popular.wallpapers.isEmpty());
        assertTrue(random.wallpapers.isEmpty());
        assertTrue(categories.categories.isEmpty());
        assertTrue(category.get().wallpapers.isEmpty());
    }

    @Test
    public void aCategoryOpensItsOwnWallpapers() throws Exception {
        CategoriesFragment categories = (CategoriesFragment) pick(R.id.nav_categories, false);
        waitUntil(() -> categories.progressBar.getVisibility() == View.INVISIBLE);
        // Categories keep their stored order, and logo URLs carry the site prefix.
        assertEquals("Clowns", categories.categories.get(0).name);
        assertEquals(site.url + "masks.png", categories.categories.get(1).url);
        // A replay of the Category node leaves two categories, not four.
        deliverAgain(categories.queryListener, "Category");
        assertEquals(2, categories.categories.size());
        waitForImages(categories.recyclerView, 2, R.id.ImageviewCat, R.id.progressCat);

        // Clicking the second cell's image starts the category screen, passing Masks as the name
        // extra.
        categories.recyclerView.getChildAt(1).findViewById(R.id.ImageviewCat).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("Masks", intent.getStringExtra("name"));
        WallpaperViewActivity category = Robolectric.buildActivity(WallpaperViewActivity.class, intent).setup().get();
        assertEquals("Masks", category.getSupportActionBar().getTitle());
        waitUntil(() -> category.progressBar.getVisibility() == View.INVISIBLE);
        // Only the images of that category are listed.
        assertEquals(Arrays.asList(site.url + "m1.png"), urls(category.wallpapers));
        waitForImages(category.recyclerView, 1, R.id.Imageviewcustom, R.id.progressbarView);
        // The category listener gets the whole Category node again and still keeps only the one
        // Masks image.
        deliverAgain(category.categoryListener, "Category");
        assertEquals(Arrays.asList(site.url + "m1.png"), urls(category.wallpapers));
    }

    @Test
    public void favouritesShowTheErrorImageOrTheStoredWallpapers() throws Exception {
        FavouritesFragment favourites = (FavouritesFragment) pick(R.id.nav_favourites, false);
        // With nothing stored, the error image shows and the grid is hidden.
        waitUntil(() -> favourites.errorImage.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, favourites.recyclerView.getVisibility());

        // Two favourites are stored, then picked from the drawer, so the screen that opens reads
        // both of them.
        new FavoritesStore(main).saveFavorites(Arrays.asList(new Wallpaper(site.url + "f1.png"), new Wallpaper(site.url + "f2.png")));
        FavouritesFragment stored = (FavouritesFragment) pick(R.id.nav_favourites, true);
        waitUntil(() -> stored.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, stored.errorImage.getVisibility());
        waitForImages(stored.recyclerView, 2, R.id.Imageviewcustom, R.id.progressbarView);

        // A load copies into the grid's list only once it is back on the main thread.
        new FavoritesStore(main).saveFavorites(Arrays.asList(new Wallpaper(site.url + "f3.png")));
        stored.favourites = new FavoritesStore(main).getFavorites();
        FavouritesFragment.LoadFavouritesTask load = new FavouritesFragment.LoadFavouritesTask(stored);
        // doInBackground alone leaves the adapter with the two earlier items.
        load.doInBackground();
        assertEquals(2, stored.adapter.getItemCount());
        // onPostExecute puts in the single entry that is now stored.
        load.onPostExecute(null);
        assertEquals(Arrays.asList(site.url + "f3.png"), urls(stored.favouriteList));
    }

    @Test
    public void contactUsChecksItsFieldsThenStartsTheMailChooser() throws Exception {
        ContactUsFragment contact = (ContactUsFragment) pick(R.id.nav_contact_us, true);
        // The subject is checked before the message, and nothing starts while either one is empty.
        contact.sendButton.performClick();
        assertEquals("Subject is Empty", contact.subjectInput.getError().toString());
        contact.subjectInput.setText("Hello");
        contact.sendButton.performClick();
        assertEquals("Message is Empty", contact.messageInput.getError().toString());
        assertNull(shadowOf(main).getNextStartedActivity());

        contact.messageInput.setText("More clowns");
        contact.sendButton.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a SENDTO intent that carries the support address, the subject and the
        // message.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertArrayEquals(new String[]{"support@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hello", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("More clowns", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Pulls to refresh: the list hides while the spinner turns, then shows with the spinner stopped. */
    private static void refresh(SwipeRefreshLayout layout, View list, SwipeRefreshLayout.OnRefreshListener listener)
            throws Exception {
        // Turns the spinner on as a pull would, then calls the listener directly, since no gesture
        // is performed.
        layout.setRefreshing(true);
        listener.onRefresh();
        // The list hides at once on the calling thread, before the refresh work finishes.
        assertEquals(View.INVISIBLE, list.getVisibility());
        waitUntil(() -> !layout.isRefreshing() && list.getVisibility() == View.VISIBLE);
    }

    @Test
    public void pullToRefreshEndsWithTheSpinnerStoppedAndTheListShown() throws Exception {
        HomeFragment home = (HomeFragment) shown();
        refresh(home.swipeRefresh, home.recyclerView, new HomeRefreshListener(home));
        CategoriesFragment categories = (CategoriesFragment) pick(R.id.nav_categories, false);
        refresh(categories.swipeRefresh, categories.recyclerView, new CategoriesRefreshListener(categories));
        PopularFragment popular = (PopularFragment) pick(R.id.nav_popular, false);
        refresh(popular.refreshLayout, popular.recyclerView, new PopularRefreshListener(popular));
        RandomFragment random = (RandomFragment) pick(R.id.nav_random, false);
        refresh(random.refreshLayout, random.recyclerView, new RandomRefreshListener(random));

        FavouritesFragment favourites = (FavouritesFragment) pick(R.id.nav_favourites, false);
        // For favourites only the stopped spinner is checked; list visibility isn't asserted.
        favourites.swipeRefresh.setRefreshing(true);
        new FavouritesRefreshListener(favourites).onRefresh();
        waitUntil(() -> !favourites.swipeRefresh.isRefreshing());
        assertFalse(favourites.swipeRefresh.isRefreshing());
    }

    @Test
    public void aRefreshThatEndsAfterItsScreenIsCollectedDoesNothing() {
        // A task made with null holds what a collected screen leaves: a cleared reference.
        new HomeFragment.RefreshHomeTask(null).onPostExecute(null);
        // onPostExecute must return without touching any view when its screen reference is empty,
        // or the test would throw.
        new CategoriesFragment.RefreshCategoriesTask(null).onPostExecute(null);
        new PopularFragment.RefreshPopularTask(null).onPostExecute(null);
        new RandomFragment.RefreshRandomTask(null).onPostExecute(null);
        // The category screen's refresh task follows the same rule as the four sections.
        new WallpaperViewActivity.RefreshTask(null).onPostExecute(null);
    }
}
