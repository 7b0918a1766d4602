/*
 * Turns a Uri from a file pick into a filesystem path. resolvePath first handles document Uris
 * from the external storage, downloads and media providers, then plain content and file Uris.
 * Where a lookup is needed, it reads the _data column through getDataColumn. Any branch that
 * cannot resolve a path returns null.
 */
package com.zendero.user.web;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class UriPathResolver {

    /***
     * 选择文件后，获取路径
     * @param context
     * @param uri
     * @return
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String resolvePath(final Context context, final Uri uri) {
        String path = null;
        // Below KitKat the document branch is skipped, and only the content and file scheme checks
        // run.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if(isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if(isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String split[] = docId.split(":");
                // Only the primary volume is mapped; any other volume id leaves path null.
                if("primary".equalsIgnoreCase(split[0])) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if(isDownloadsDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // A downloads id that is not purely numeric leaves path null.
                try {
                    // The document id is appended to the public downloads content Uri, so id "15"
                    // adds "/15", and getDataColumn then queries that row.
                    final Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    path = getDataColumn(context, contentUri, null, null);
                } catch(NumberFormatException e) {
                    path = null;
                }
            } else if(isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String split[] = docId.split(":");
                // Types other than image, video or audio leave contentUri null, and path then
                // stays null.
                final String type = split[0];

                Uri contentUri = null;
                if("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // Binding the id as an argument to "_id=?" selects the single row for that media
                // item.
                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{
                        split[1]
                };

                if(contentUri != null) {
                    path = getDataColumn(context, contentUri, selection, selectionArgs);
                }
            }
        } else if("content".equalsIgnoreCase(uri.getScheme())) {
            path = getDataColumn(context, uri, null, null);
        } else if("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }

        return path;
    }

    /**
     * Queries only the _data column and returns its value from the first row. A null cursor or an
     * empty result gives null. The finally block closes the cursor on every path, including when
     * getColumnIndexOrThrow throws IllegalArgumentException because the provider has no _data
     * column.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[]
            selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String projection[] = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if(cursor == null) {
                return null;
            } else if(cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * These three checks compare the Uri authority with the fixed names of Android's external
     * storage, downloads and media document providers; a null authority gives false.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

}
