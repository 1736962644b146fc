/*
 * Turns an image Uri into a file path by delegating to ImageUtil.getImageAbsolutePath with the
 * same context and Uri.
 */
package com.dravitor.exercisefitboss.utils;

import android.content.Context;
import android.net.Uri;

import com.dravitor.exercisefitboss.widgets.Scanner.ImageUtil;

/**
 * 图片工具
 */
public class ImageTool {

    /**
     * 图片 Uri 转为文件路径
     */
    public static String getPath(Context context, Uri uri) {
        return ImageUtil.getImageAbsolutePath(context, uri);
    }
}
