/*
 * Shows one wallpaper whose URL arrives in the "images" intent extra and offers buttons to save
 * it, set it as wallpaper, share it and mark it as a favorite. GIFs are rendered in a WebView, and
 * any other image is loaded into an ImageView through Picasso. onCreate wires the views, builds
 * three progress dialogs and hands each button to a listener class that receives this activity, so
 * those listeners work through its public fields. ImageDownloadTask and GifDownloadTask stream a
 * file into DCIM, through MediaStore on Android 10 and later or through a plain File before that,
 * and SetWallpaperTask applies wallpaperBitmap. A banner ad unit id is read from a Firebase
 * Realtime Database node, and the resulting AdView is paused and resumed with the activity.
 */
package com.zentafen.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.favorites.FavoritesStore;
import app.listeners.ImageLoadListener;
import app.listeners.ViewActionClickListener;
import app.listeners.ViewAdListener;
import app.listeners.ViewDownloadClickListener;
import app.listeners.ViewSaveClickListener;
import app.listeners.ViewShareClickListener;
import app.model.Wallpaper;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;
import com.zentafen.utils.MyApplication;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

/**
 * Fields are public so that the separate listener classes, which are given this activity, can read
 * and drive them.
 */
public class ViewActivity extends AppCompatActivity
{
    
    public WebView gifWebView;
    public ImageView imageView;
    public LinearLayout controlsLayout;
    public CircleImageView saveButton;
    public CircleImageView setWallpaperButton;
    public CircleImageView shareButton;
    public Toolbar toolbar;
    public ProgressBar progressBar;
    /**
     * Set once in onCreate from the intent; it is both the source to display and the key that
     * favorites are matched on.
     */
    public String imageUrl;
    public AdView adView;
    public RelativeLayout adsLayout;
    public ProgressDialog wallpaperDialog;
    public ProgressDialog imageDownloadDialog;
    public ProgressDialog gifDownloadDialog;
    /**
     * SetWallpaperTask hands this bitmap to WallpaperManager, so it must hold an image before that
     * task is executed.
     */
    public Bitmap wallpaperBitmap;
    /**
     * The Cancel button of imageDownloadDialog calls cancel on this field, so it must be assigned
     * before that dialog can be shown.
     */
    public ImageDownloadTask imageDownloadTask;
    /**
     * The Cancel button of gifDownloadDialog cancels this task in the same way, so it must be
     * assigned before that dialog is shown.
     */
    public GifDownloadTask gifDownloadTask;
    /**
     * Shared by both download tasks and written only on the pre-Android-10 path, where
     * onPostExecute uses it to trigger a media scan.
     */
    public File downloadedFile;
    public CircleImageView favoriteButton;
    /**
     * Points at the database node holding the ad configuration; the value listener attached to it
     * in onCreate stays registered.
     */
    public DatabaseReference adConfig;

    public ViewActivity()
    {
    }

    /**
     * Scans the stored favorites for an entry whose url equals imageUrl and shows the filled or
     * blank heart accordingly. For example, with favorites [a.jpg, b.gif] and imageUrl b.gif, the
     * button shows ic_favoritefill; with imageUrl c.jpg it shows ic_favoriteblank.
     */
    public final void updateFavoriteIcon()
    {
        FavoritesStore store = new FavoritesStore(this);
        List wallpapers = store.getFavorites();
        // The store can return null when nothing has been saved yet, and that case is treated as
        // an empty list.
        if (wallpapers == null)
        {
            wallpapers = new ArrayList();
        }
        boolean isFavorited = false;
        for (int i = 0; i < wallpapers.size(); i++) {
            if (((Wallpaper) wallpapers.get(i)).url.equals(imageUrl)) {
                isFavorited = true;
            }
        }
        if (!isFavorited) {
            favoriteButton.setImageResource(R.drawable.ic_favoriteblank);
        } else {
            favoriteButton.setImageResource(R.drawable.ic_favoritefill);
        }
    }

    /**
     * Handles adding or removing image URL from favorites list.
     * @param activity ViewActivity instance
     */
    public static void toggleFavorite(ViewActivity activity) {
        FavoritesStore store = new FavoritesStore(activity);
        List wallpapers = new ArrayList();
        // Fetch existing favorites list (if any)
        wallpapers = store.getFavorites();
        if (wallpapers == null) {
            wallpapers = new ArrayList();
        }
        // Check whether the image URL is already in the favorites list
        boolean isFavorited = false;
        for (int i = 0; i < wallpapers.size(); i++) {
            if (((Wallpaper) wallpapers.get(i)).url.equals(activity.imageUrl)) {
                isFavorited = true;
            }
        }
        // If image URL is not favorited, add it and update favorites icon state
        if (!isFavorited) {
            // Copies the old entries and then appends a new Wallpaper that carries only the url.
            // For example, [a] with imageUrl b is saved as [a, b].
            List newWallpapers = new ArrayList();
            for (int i = 0; i < wallpapers.size(); i++) {
                newWallpapers.add(wallpapers.get(i));
            }
            Wallpaper wallpaper = new Wallpaper();
            wallpaper.url = activity.imageUrl;
            // Save favorites list with new addition
            newWallpapers.add(wallpaper);
            store.saveFavorites(newWallpapers);
            // Update favorite icon state
            activity.favoriteButton.setImageResource(R.drawable.ic_favoritefill);
        } else {
            // Image URL is favorited, remove it and update state
            List newWallpapers = new ArrayList();
            // Keeps every entry whose url differs, so any duplicates of the current URL are
            // dropped together. For example, [a, b, a] with imageUrl a is saved as [b].
            for (int i = 0; i < wallpapers.size(); i++) {
                if (!((Wallpaper) wallpapers.get(i)).url.equals(activity.imageUrl)) {
                    newWallpapers.add(wallpapers.get(i));
                }
            }
            // Save favorites list without current image url, update favorite icon state
            store.saveFavorites(newWallpapers);
            activity.favoriteButton.setImageResource(R.drawable.ic_favoriteblank);
        }
    }

    /**
     * Only delegates to the default behaviour; the toolbar's navigation arrow routes here too.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);
        adsLayout = (RelativeLayout)findViewById(R.id.adsViewLinear);
        // The banner configuration is read from this child path, which holds a banner_id child.
        adConfig = FirebaseDatabase.getInstance().getReference().child("admob/wallpapers-scaryclowen-horrorimage-creepyphoto");
        ValueEventListener bannerListener = new ValueEventListener() {

            public final void onCancelled(DatabaseError error)
            {
            }

            public final void onDataChange(DataSnapshot snapshot)
            {
                // Requires banner_id to be present under the node; a fresh AdView is built on the
                // first load and again on every later change to the node.
                String bannerId = snapshot.child("banner_id").getValue().toString();
                adView = new AdView(ViewActivity.this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(bannerId);
                AdRequest.Builder builder = new AdRequest.Builder();
                // The shared extras bundle from MyApplication is attached as AdMob network extras
                // to every banner request.
                builder.addNetworkExtrasBundle(AdMobAdapter.class, MyApplication.extras);
                final AdRequest request = builder.build();
                adView.loadAd(request);
                adView.setAdListener(new ViewAdListener(ViewActivity.this));
            }
        };
        // A value listener fires once with the current data and again whenever the node changes.
        adConfig.addValueEventListener(bannerListener);
        // Any failure while setting up the toolbar is shown as a toast, and the rest of onCreate
        // still runs.
        try
        {
            toolbar = (Toolbar)findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {

                public final void onClick(View view)
                {
                    onBackPressed();
                }

            });
        }
        catch (Exception exception)
        {
            Toast.makeText(this, "" + exception, Toast.LENGTH_SHORT).show();
        }
        // Must not be null, because endsWith is called on it a few lines below.
        imageUrl = getIntent().getStringExtra("images");
        saveButton = (CircleImageView)findViewById(R.id.save);
        setWallpaperButton = (CircleImageView)findViewById(R.id.setWall);
        shareButton = (CircleImageView)findViewById(R.id.share);
        controlsLayout = (LinearLayout)findViewById(R.id.linear);
        favoriteButton = (CircleImageView)findViewById(R.id.fav);
        // Controls start hidden. The GIF branch shows them at once, and the Picasso branch passes
        // this activity to ImageLoadListener when the load finishes.
        controlsLayout.setVisibility(View.GONE);
        progressBar = (ProgressBar)findViewById(R.id.progressbarwall);
        gifWebView = (WebView)findViewById(R.id.gif_image);
        imageView = (ImageView)findViewById(R.id.viewimage);
        // The suffix test is case-sensitive, so a URL ending in ".GIF" takes the Picasso branch.
        if (imageUrl.endsWith(".gif"))
        {
            gifWebView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            gifWebView.loadUrl(imageUrl);
            // Overview mode together with a wide viewport makes the WebView scale the GIF to fit
            // the screen width.
            gifWebView.getSettings().setLoadWithOverviewMode(true);
            gifWebView.getSettings().setUseWideViewPort(true);
            controlsLayout.setVisibility(View.VISIBLE);
            // For GIFs only save and favorite stay visible; set-wallpaper and share are hidden.
            setWallpaperButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            // In onCreate the favorite icon is refreshed only on the GIF branch.
            updateFavoriteIcon();
        } else
        {
            Picasso.get().load(imageUrl).into(imageView, new ImageLoadListener(this));
        }
        // The dialog stays indeterminate until the task publishes its first percentage. It cannot
        // be dismissed by back or an outside tap, so Cancel is the only way out.
        imageDownloadDialog = new ProgressDialog(this);
        imageDownloadDialog.setMessage("Downloading");
        imageDownloadDialog.setIndeterminate(true);
        imageDownloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        imageDownloadDialog.setCancelable(false);
        imageDownloadDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new android.content.DialogInterface.OnClickListener() {

            public final void onClick(DialogInterface dialog, int which)
            {
                // cancel(true) also interrupts the worker thread; doInBackground stops at its next
                // isCancelled check, and onCancelled then runs instead of onPostExecute.
                imageDownloadTask.cancel(true);
            }
        });
        gifDownloadDialog = new ProgressDialog(this);
        gifDownloadDialog.setMessage("Downloading");
        gifDownloadDialog.setIndeterminate(true);
        gifDownloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        gifDownloadDialog.setCancelable(false);
        gifDownloadDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new android.content.DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which)
            {
                gifDownloadTask.cancel(true);
            }
        });
        // A spinner with no progress value, shown by SetWallpaperTask for the whole time the
        // wallpaper call is running.
        wallpaperDialog = new ProgressDialog(this);
        wallpaperDialog.setMessage("Setting Wallpaper");
        wallpaperDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        wallpaperDialog.setCancelable(false);
        // Save uses ViewDownloadClickListener, and set-wallpaper uses ViewSaveClickListener.
        saveButton.setOnClickListener(new ViewDownloadClickListener(this));
        setWallpaperButton.setOnClickListener(new ViewSaveClickListener(this));
        shareButton.setOnClickListener(new ViewShareClickListener(this));
        favoriteButton.setOnClickListener(new ViewActionClickListener(this));
    }

    @Override
    public void onPause()
    {
        // adView stays null until the database listener has delivered a banner id, hence the null
        // check here and in onResume.
        if (adView != null)
        {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (adView != null)
        {
            adView.resume();
        }
    }

    /**
     * Raw AsyncTask: params[0] is the URL as a String, progress values are Integer percentages,
     * and the result is an error message or null on success.
     */
    public class ImageDownloadTask extends AsyncTask
    {

        /**
         * Must be set through the constructor, because onPreExecute already needs it to obtain the
         * PowerManager.
         */
        public Context context;
        public PowerManager.WakeLock wakeLock;

        // Downloads the image at the given URL into DCIM; returns an error message or null
        @Override
        public Object doInBackground(Object[] params)
        {
            String[] urls = (String[]) params;
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try
            {
                URL url = new URL(urls[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                // Only HTTP 200 is accepted; a 404 returns a message such as "Server returned HTTP
                // 404 Not Found", which onPostExecute shows as a toast.
                if (connection.getResponseCode() != 200)
                {
                    return "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
                }
                // This is -1 when the server sends no length, in which case no progress is
                // published and the dialog stays indeterminate.
                int fileLength = connection.getContentLength();
                input = connection.getInputStream();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                {
                    ContentResolver contentResolver = context.getContentResolver();
                    ContentValues values = new ContentValues();
                    // The display name is the current time in milliseconds, and relative_path puts
                    // the entry under DCIM in a folder named after the app.
                    values.put("_display_name", Long.valueOf(System.currentTimeMillis()));
                    values.put("mime_type", "image/jpg");
                    values.put("relative_path", "DCIM/" + context.getResources().getString(R.string.app_name));
                    // insert creates the MediaStore row and returns its Uri, and the bytes are
                    // then written through that Uri.
                    output = contentResolver.openOutputStream(contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
                } else
                {
                    String directoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + context.getResources().getString(R.string.app_name);
                    File directory = new File(directoryPath);
                    if (!directory.exists())
                    {
                        // mkdir creates only the last folder, which is enough here because DCIM is
                        // the parent.
                        directory.mkdir();
                    }
                    // Named from the current milliseconds, e.g. 1700000000000.jpg, and kept in the
                    // outer field so onPostExecute can scan it.
                    downloadedFile = new File(directory, System.currentTimeMillis() + ".jpg");
                    output = new FileOutputStream(downloadedFile);
                }
                byte[] buffer = new byte[4096];
                long total = 0L;
                int count;
                while ((count = input.read(buffer)) != -1)
                {
                    // Checked once per 4096-byte chunk. Returning here still runs the finally
                    // block, which closes both streams and disconnects.
                    if (isCancelled())
                    {
                        input.close();
                        return null;
                    }
                    total += count;
                    if (fileLength > 0)
                    {
                        // The product is computed as a long: total 50000 of a fileLength of 200000
                        // publishes 100*50000/200000 = 25.
                        publishProgress(new Integer[] {
                            (int) ((100L * total) / fileLength)
                        });
                    }
                    output.write(buffer, 0, count);
                }
            }
            catch (Exception exception)
            {
                // Any failure, such as a malformed URL or a write error, becomes the result string
                // that onPostExecute reports.
                return exception.toString();
            }
            finally
            {
                // Runs on every exit path, so the streams and connection are released after
                // success, an error or cancellation.
                try
                {
                    if (output != null)
                    {
                        output.close();
                    }
                    if (input != null)
                    {
                        input.close();
                    }
                }
                catch (IOException ignored) { }
                if (connection != null)
                {
                    connection.disconnect();
                }
            }
            // Null signals success to onPostExecute.
            return null;
        }

        @Override
        public void onPostExecute(Object result)
        {
            String error = (String)result;
            // The wake lock taken in onPreExecute is released before the UI is touched.
            wakeLock.release();
            imageDownloadDialog.dismiss();
            if (error != null)
            {
                Toast.makeText(context, "Download error: " + error, Toast.LENGTH_LONG).show();
            } else
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            {
                Toast.makeText(context, "File downloaded", Toast.LENGTH_SHORT).show();
            } else
            if (downloadedFile != null)
            {
                try
                {
                    Toast.makeText(context, "File downloaded", Toast.LENGTH_SHORT).show();
                    // On older versions the written file is broadcast to the media scanner so that
                    // it appears in the gallery.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(downloadedFile));
                    context.sendBroadcast(intent);
                }
                catch (Exception exception)
                {
                    Log.e("TAG", "onPostExecute: ", exception);
                }
            }
        }

        // A cancelled task skips onPostExecute, so the wake lock is released here.
        @Override
        public void onCancelled()
        {
            wakeLock.release();
        }

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            // A partial wake lock keeps the CPU running during the download, and its 600000 ms
            // timeout frees it after ten minutes at most.
            wakeLock = ((PowerManager)context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, ImageDownloadTask.class.getName());
            wakeLock.acquire(600000L);
            imageDownloadDialog.show();
        }

        /**
         * The first update switches the dialog to a determinate bar from 0 to 100 and sets it to
         * the published percentage.
         */
        @Override
        public void onProgressUpdate(Object[] values)
        {
            Integer[] progress = (Integer[])values;
            super.onProgressUpdate(progress);
            imageDownloadDialog.setIndeterminate(false);
            imageDownloadDialog.setMax(100);
            imageDownloadDialog.setProgress(progress[0].intValue());
        }

        public ImageDownloadTask(Context context)
        {
            this.context = context;
        }
    }

    /**
     * Mirrors ImageDownloadTask step for step; only the dialog, the image/gif MIME type, the .gif
     * extension and the wake lock tag differ.
     */
    public class GifDownloadTask extends AsyncTask
    {

        public Context context;
        public PowerManager.WakeLock wakeLock;

        // Downloads the GIF at the given URL into DCIM; returns an error message or null
        @Override
        public Object doInBackground(Object[] params)
        {
            String[] urls = (String[]) params;
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try
            {
                URL url = new URL(urls[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                if (connection.getResponseCode() != 200)
                {
                    // A response other than 200 becomes an error string rather than an empty file.
                    return "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
                }
                int fileLength = connection.getContentLength();
                input = connection.getInputStream();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                {
                    ContentResolver contentResolver = context.getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put("_display_name", Long.valueOf(System.currentTimeMillis()));
                    // MediaStore gets the GIF MIME type so the saved entry is treated as an
                    // animated image.
                    values.put("mime_type", "image/gif");
                    values.put("relative_path", "DCIM/" + context.getResources().getString(R.string.app_name));
                    output = contentResolver.openOutputStream(contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
                } else
                {
                    String directoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + context.getResources().getString(R.string.app_name);
                    File directory = new File(directoryPath);
                    if (!directory.exists())
                    {
                        directory.mkdir();
                    }
                    // Overwrites the shared downloadedFile field, so after a GIF download it
                    // points at the .gif file.
                    downloadedFile = new File(directory, System.currentTimeMillis() + ".gif");
                    output = new FileOutputStream(downloadedFile);
                }
                byte[] buffer = new byte[4096];
                long total = 0L;
                int count;
                while ((count = input.read(buffer)) != -1)
                {
                    if (isCancelled())
                    {
                        input.close();
                        return null;
                    }
                    total += count;
                    if (fileLength > 0)
                    {
                        // Same long arithmetic as the image task, so the bar moves from 0 to 100
                        // as bytes arrive.
                        publishProgress(new Integer[] {
                            (int) ((100L * total) / fileLength)
                        });
                    }
                    output.write(buffer, 0, count);
                }
            }
            catch (Exception exception)
            {
                return exception.toString();
            }
            finally
            {
                try
                {
                    if (output != null)
                    {
                        output.close();
                    }
                    if (input != null)
                    {
                        input.close();
                    }
                }
                catch (IOException ignored) { }
                if (connection != null)
                {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result)
        {
            String error = (String)result;
            // Releases the wake lock and closes gifDownloadDialog before reporting the result.
            wakeLock.release();
            gifDownloadDialog.dismiss();
            if (error != null)
            {
                Toast.makeText(context, "Download error: " + error, Toast.LENGTH_LONG).show();
            } else
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            {
                Toast.makeText(context, "File downloaded", Toast.LENGTH_SHORT).show();
            } else
            if (downloadedFile != null)
            {
                try
                {
                    Toast.makeText(context, "File downloaded", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(downloadedFile));
                    context.sendBroadcast(intent);
                }
                catch (Exception exception)
                {
                    Log.e("TAG", "onPostExecute: ", exception);
                }
            }
        }

        /**
         * Releases the wake lock for the same reason as ImageDownloadTask, since a cancelled task
         * never reaches onPostExecute.
         */
        @Override
        public void onCancelled()
        {
            wakeLock.release();
        }

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            // The class name serves as the wake lock tag, which keeps the two download tasks
            // apart.
            wakeLock = ((PowerManager)context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, GifDownloadTask.class.getName());
            wakeLock.acquire(600000L);
            gifDownloadDialog.show();
        }

        @Override
        public void onProgressUpdate(Object[] values)
        {
            Integer[] progress = (Integer[])values;
            super.onProgressUpdate(progress);
            gifDownloadDialog.setIndeterminate(false);
            gifDownloadDialog.setMax(100);
            gifDownloadDialog.setProgress(progress[0].intValue());
        }

        public GifDownloadTask(Context context)
        {
            this.context = context;
        }
    }

    /**
     * Runs the wallpaper call off the main thread while wallpaperDialog is shown, then reports
     * success or failure.
     */
    public class SetWallpaperTask extends AsyncTask<Void, Void, Void>
    {

        /**
         * Stays null on success and holds the caught IOException when setting the wallpaper fails.
         */
        public IOException error;

        @Override
        public Void doInBackground(Void[] params)
        {
            try
            {
                // A failed set is printed and kept, so that onPostExecute reports it.
                android.app.WallpaperManager.getInstance(getApplicationContext()).setBitmap(wallpaperBitmap);
            }
            catch (IOException exception)
            {
                exception.printStackTrace();
                error = exception;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            wallpaperDialog.hide();
            // The toast text depends on error: null gives the success message, and otherwise the
            // exception text is appended.
            Toast.makeText(ViewActivity.this, error == null ? "Wallpaper Set Succesfully" : "Wallpaper not set: " + error, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPreExecute()
        {
            // The dialog is shown on the main thread before doInBackground starts.
            super.onPreExecute();
            wallpaperDialog.show();
        }


        public SetWallpaperTask()
        {
        }
    }



}
