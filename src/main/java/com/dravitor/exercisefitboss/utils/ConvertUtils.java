/*
 * Converts pixels to dp using the screen density.
 */
package com.dravitor.exercisefitboss.utils;

import android.content.Context;

public class ConvertUtils {

    /**
     * px转dp
     */
    public static int px2dp(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 45 px at density 2 gives 22.5 + 0.5,
        // truncated to 23.
        return (int) (px / scale + 0.5f);
    }
}
