/*
 * Formats a millisecond timestamp as a yyyy-MM-dd date in the device's default time zone.
 */
package com.dravitor.exercisefitboss.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * 毫秒转成 yyyy-MM-dd
     */
    public static String s_long_2_str(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }
}
