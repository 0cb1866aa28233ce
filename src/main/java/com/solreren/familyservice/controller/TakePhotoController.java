package com.solreren.familyservice.controller;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 相册选图
 */
public class TakePhotoController {

    /**
     * The file path behind a picked picture: a file URI's own path, or the media store's DATA
     * column of a content URI; null when there is none.
     */
    public String getFilePathFromUri(Uri uri, Context context) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (index >= 0 && cursor.moveToFirst()) {
                return cursor.getString(index);
            }
            return null;
        } finally {
            cursor.close();
        }
    }
}
