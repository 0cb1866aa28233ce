/*
 * Serves as a content provider whose call method, for scan_file, records a file path and returns a
 * numbered content Uri, and whose openFile maps such a Uri back to the recorded file. Numbers
 * start at 1 and follow the order of scans. The other provider methods return null, 0 or a fixed
 * image type.
 */
package com.solreren.familyservice.ui.activity.order;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's media provider, which Robolectric lacks: it scans a file into a content Uri (as Android
 * does for a camera's file:// output) and opens that Uri on the file for the camera app.
 */
public class MediaScannerStandIn extends ContentProvider {
    /**
     * Path i sits at index i-1 for the Uri numbered i; paths are only added, so earlier Uris stay
     * valid.
     */
    private final List<String> files = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"scan_file".equals(method)) {
            return null;
        }
        files.add(arg);
        Bundle out = new Bundle();
        // The first scan gives .../media/1, the second .../media/2.
        out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/" + files.size()));
        return out;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // A Uri whose last segment is not a number throws NumberFormatException; one past the
        // scanned count throws IndexOutOfBoundsException.
        File file = new File(files.get(Integer.parseInt(uri.getLastPathSegment()) - 1));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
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
