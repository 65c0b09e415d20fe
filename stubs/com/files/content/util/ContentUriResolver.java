// Stand-in for a content-URI path helper (com.files.content.util.ContentUriResolver, also called
// as com.d.a.a.a_2.b): asks the URI's provider for the file path column.
package com.files.content.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ContentUriResolver {

    /** The file path behind a content URI, or null when the provider gives none. */
    public static String getPathFromUri(Context context, Uri uri) {
        String path = null;
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[] { MediaStore.MediaColumns.DATA }, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // a provider without the column, or one that refuses the query
        }
        return path;
    }
}
