/*
 * Drives the image viewer against a local HTTP test site and the MediaStoreStandIn provider. Each
 * test opens ViewActivity on a URL from the site, then checks what the viewer shows, what it
 * writes to the media store, which toasts it raises and which activities it starts. Setup
 * registers the provider and a byte stream for the content URI with id 1, so whatever the viewer
 * writes there can be compared byte for byte. The site is closed after every test.
 */
package com.zentafen.activity;

import static app.TestSite.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.List;

import app.MediaStoreStandIn;
import app.TestSite;
import app.WallpaperManagerShadow;
import app.favorites.FavoritesStore;
import app.model.Wallpaper;
import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    /**
     * Serves the test files over HTTP; url is the base that each path is appended to, and a path
     * it does not have is answered with 404.
     */
    private TestSite site;
    /**
     * Registered under MediaStore's authority; its inserts list keeps the values of each insert in
     * call order.
     */
    private MediaStoreStandIn media;
    /**
     * Collects what the viewer writes to the image with id 1, the URI that the share test expects
     * the first insert to return.
     */
    private final ByteArrayOutputStream stored = new ByteArrayOutputStream();

    @Before
    public void start() throws Exception {
        site = new TestSite();
        // Registering under MediaStore.AUTHORITY routes the viewer's content resolver calls for
        // media URIs to this provider.
        media = Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // Robolectric's resolver hands out this stream for openOutputStream on exactly this URI,
        // so bytes written to any other id would not reach stored.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), stored);
    }

    @After
    public void stop() {
        site.close();
    }

    /**
     * Starts the viewer on site.url plus path. For a still image it waits until the controls
     * become visible, which the tests treat as the image having loaded. A GIF is shown in the web
     * view, so the wait is skipped and no bitmap should be expected.
     */
    private ViewActivity open(String path) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewActivity.class).putExtra("images", site.url + path);
        ViewActivity viewer = Robolectric.buildActivity(ViewActivity.class, intent).setup().get();
        if (!path.endsWith(".gif")) {
            waitUntil(() -> viewer.controlsLayout.getVisibility() == View.VISIBLE);
        }
        return viewer;
    }

    /**
     * Returns the drawable resource that the favourite button's image was created from, which is
     * ic_favoriteblank or ic_favoritefill in these tests.
     */
    private static int heart(ViewActivity viewer) {
        return shadowOf(viewer.favoriteButton.getDrawable()).getCreatedFromResId();
    }

    /**
     * The still image gets a bitmap, with the spinner and the web view gone. The GIF's URL is
     * loaded into the web view, which keeps save and favourite but hides set-wallpaper and share.
     */
    @Test
    public void anImageShowsWithItsControlsAndAGifInTheWebView() throws Exception {
        ViewActivity viewer = open("w1.png");
        assertTrue(viewer.imageView.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, viewer.progressBar.getVisibility());
        assertEquals(View.GONE, viewer.gifWebView.getVisibility());
        assertEquals(View.VISIBLE, viewer.setWallpaperButton.getVisibility());
        assertEquals(View.VISIBLE, viewer.shareButton.getVisibility());

        ViewActivity gif = open("w2.gif");
        assertEquals(View.VISIBLE, gif.gifWebView.getVisibility());
        assertEquals(site.url + "w2.gif", shadowOf(gif.gifWebView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, gif.controlsLayout.getVisibility());
        assertEquals(View.VISIBLE, gif.saveButton.getVisibility());
        assertEquals(View.VISIBLE, gif.favoriteButton.getVisibility());
        assertEquals(View.GONE, gif.setWallpaperButton.getVisibility());
        assertEquals(View.GONE, gif.shareButton.getVisibility());
    }

    /**
     * Seeds the store with one other wallpaper, so the toggle must append and then remove only its
     * own entry. After the first click the list is [other, w1]; after the second it is back to
     * [other].
     */
    @Test
    public void favouriteTogglesTheWallpaperInTheStore() throws Exception {
        ViewActivity viewer = open("w1.png");
        // A second FavoritesStore on the viewer's context sees what the viewer's clicks write, so
        // the favourites live in shared storage rather than in one store object.
        FavoritesStore store = new FavoritesStore(viewer);
        store.saveFavorites(java.util.Arrays.asList(new Wallpaper(site.url + "other.png")));
        assertEquals(R.drawable.ic_favoriteblank, heart(viewer));

        viewer.favoriteButton.performClick();
        List<Wallpaper> favourites = store.getFavorites();
        assertEquals(2, favourites.size());
        assertEquals(site.url + "w1.png", favourites.get(1).url);
        assertEquals(R.drawable.ic_favoritefill, heart(viewer));
        // A freshly opened viewer for the same URL also shows the filled heart, so the state is
        // read from the store when the viewer opens.
        assertEquals(R.drawable.ic_favoritefill, heart(open("w1.png")));

        viewer.favoriteButton.performClick();
        favourites = store.getFavorites();
        assertEquals(1, favourites.size());
        assertEquals(site.url + "other.png", favourites.get(0).url);
        assertEquals(R.drawable.ic_favoriteblank, heart(viewer));
    }

    /**
     * Without storage permission, the first click only requests it and creates no download task.
     * After grantStorage, the second click shows the progress dialog, writes the served bytes
     * through the media store and has closed the dialog by the time the toast appears.
     */
    @Test
    public void downloadStoresTheImageInTheMediaStore() throws Exception {
        ViewActivity viewer = open("w1.png");
        viewer.saveButton.performClick();
        Intent request = shadowOf(viewer).getNextStartedActivity();
        // Activity.requestPermissions starts an intent with this action, which Robolectric records
        // as the next started activity.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        assertNull(viewer.imageDownloadTask);

        TestSite.grantStorage();
        viewer.saveButton.performClick();
        assertTrue(viewer.imageDownloadDialog.isShowing());
        waitUntil(() -> "File downloaded".equals(ShadowToast.getTextOfLatestToast()));
        // The stored bytes equal TestSite.IMAGE, so the file is written exactly as it was served.
        assertArrayEquals(TestSite.IMAGE, stored.toByteArray());
        ContentValues values = media.inserts.get(0);
        assertEquals("image/jpg", values.getAsString("mime_type"));
        assertEquals("DCIM/" + viewer.getString(R.string.app_name), values.getAsString("relative_path"));
        assertFalse(viewer.imageDownloadDialog.isShowing());
    }

    /**
     * Changes imageUrl after opening, so the page still shows w1.png while the download requests a
     * path that the site answers with 404. The toast then carries the HTTP status line, and
     * nothing is inserted into the media store.
     */
    @Test
    public void aServerErrorEndsTheDownloadWithItsStatus() throws Exception {
        TestSite.grantStorage();
        ViewActivity viewer = open("w1.png");
        viewer.imageUrl = site.url + "missing.jpg";
        viewer.saveButton.performClick();
        // Waits for any toast at all, so that a wrong message fails on the exact-text check below
        // instead of timing out.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Download error: Server returned HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
        assertTrue(media.inserts.isEmpty());
    }

    /**
     * WallpaperManagerShadow keeps the bitmap it receives in a static field. The test compares it
     * by identity with the image view's bitmap, so the viewer must hand over the displayed bitmap
     * itself and not a copy or a fresh download.
     */
    @Test
    @Config(shadows = WallpaperManagerShadow.class)
    public void setWallpaperHandsTheShownBitmapToTheWallpaperManager() throws Exception {
        TestSite.grantStorage();
        ViewActivity viewer = open("w1.png");
        viewer.setWallpaperButton.performClick();
        waitUntil(() -> "Wallpaper Set Succesfully".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(((BitmapDrawable) viewer.imageView.getDrawable()).getBitmap(), WallpaperManagerShadow.wallpaper);
    }

    /**
     * Share inserts the image as image/jpeg, writes its bytes to the URI with id 1 and wraps an
     * ACTION_SEND for that URI in a chooser titled Share Image. Once the provider's full flag is
     * set, a second click starts nothing and shows a toast instead.
     */
    @Test
    public void shareStartsTheChooserWithTheInsertedImage() throws Exception {
        ViewActivity viewer = open("w1.png");
        viewer.shareButton.performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/jpeg", media.inserts.get(0).getAsString("mime_type"));
        assertTrue(stored.size() > 0);

        media.full = true;
        viewer.shareButton.performClick();
        assertNull(shadowOf(viewer).getNextStartedActivity());
        assertEquals("Image could not be saved for sharing", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Back finishes both the viewer and the category list, which is opened with a category name in
     * its name extra.
     */
    @Test
    public void backLeavesTheViewerAndTheCategoryScreen() throws Exception {
        ViewActivity viewer = open("w1.png");
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperViewActivity.class).putExtra("name", "Clowns");
        WallpaperViewActivity category = Robolectric.buildActivity(WallpaperViewActivity.class, intent).setup().get();
        category.onBackPressed();
        assertTrue(category.isFinishing());
    }
}
