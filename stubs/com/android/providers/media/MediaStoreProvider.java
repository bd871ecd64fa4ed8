// Stand-in for the device's media store (authority "media"), which Robolectric lacks: a small
// working provider over SQLite for MediaStore.Images.Media.EXTERNAL_CONTENT_URI and its rows, as
// the app uses them. Runs and tests register it with Robolectric.setupContentProvider(..., "media").
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

public class MediaStoreProvider extends ContentProvider {
    private static final String IMAGES = "images";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // In memory, so rows are lost with the provider, unlike the device's media store, which
        // keeps them.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + IMAGES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                + " title TEXT, _display_name TEXT, mime_type TEXT, description TEXT,"
                + " date_added INTEGER, date_modified INTEGER, is_pending INTEGER)");
        return true;
    }

    /** A row's URI selects that row (and the selection given); the collection's URI selects by the selection alone. */
    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() > 3) {
            return DatabaseUtils.concatenateWhere("_id=" + ContentUris.parseId(uri), selection);
        }
        return selection;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(IMAGES, projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert(IMAGES, null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(IMAGES, values, where(uri, selection), selectionArgs);
    }

    /** Deletes the rows and their files. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try (Cursor rows = query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            while (rows.moveToNext()) {
                if (rows.getString(0) != null) {
                    new File(rows.getString(0)).delete();
                }
            }
        }
        return db.delete(IMAGES, where(uri, selection), selectionArgs);
    }

    /** Opens a row's file; a row inserted without a path gets a new file in Pictures, as the device's store does. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path;
        try (Cursor row = query(uri, new String[]{"_data", "_display_name"}, null, null, null)) {
            if (!row.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            path = row.getString(0);
            if (path == null) {
                File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                pictures.mkdirs();
                path = new File(pictures, row.getString(1) + "_" + ContentUris.parseId(uri) + ".jpg").getAbsolutePath();
                ContentValues values = new ContentValues();
                values.put("_data", path);
                update(uri, values, null, null);
            }
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports image/jpeg here, unlike the device's store, which gives the row's own
        // type.
        return "image/jpeg";
    }
}
