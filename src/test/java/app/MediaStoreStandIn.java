/*
 * A content provider that records the values of each insert in order and numbers the returned URIs
 * by count. query, getType, delete and update do nothing.
 */
package app;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * For the tests: a media store that keeps what is inserted, of any image type (Robolectric's own
 * refuses the "image/jpg" that the app's downloads name). The n-th insert answers with id n; a full
 * store takes nothing and answers null.
 */
public class MediaStoreStandIn extends ContentProvider {

    public final List<ContentValues> inserts = new ArrayList<>();
    /**
     * Set to true to make every later insert fail with a null URI, as a store with no room would.
     */
    public boolean full;

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (full) {
            return null;
        }
        // A copy is kept, so later changes the caller makes to its ContentValues don't alter what
        // was recorded.
        inserts.add(new ContentValues(values));
        // Ids start at 1. For example, the second insert answers with the given uri plus /2, since
        // the list then holds two entries.
        return ContentUris.withAppendedId(uri, inserts.size());
    }

    @Override
    public boolean onCreate() {
        // True reports the provider as loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
