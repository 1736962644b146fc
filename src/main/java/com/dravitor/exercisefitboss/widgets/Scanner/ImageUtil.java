/*
 * Resolves an image Uri to a file path. File Uris give their path directly; other Uris are queried
 * through the content resolver for the MediaStore DATA column of the first row.
 */
package com.dravitor.exercisefitboss.widgets.Scanner;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 图片工具
 */
public class ImageUtil {

    /**
     * 相册返回的图片 Uri 转为文件绝对路径
     */
    public static String getImageAbsolutePath(Context context, Uri imageUri) {
        if ("file".equals(imageUri.getScheme())) {
            return imageUri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(imageUri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        // Null when the query returns no cursor or no rows.
        return path;
    }
}
