/*
 * Small formatting helpers for timestamps and for profile values.
 */
package com.dravitor.exercisefitboss.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtils {

    /**
     * 毫秒转成 yyyy-MM-dd HH:mm:ss
     */
    public static String getDateToString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    /**
     * 会员资料的显示值, 没有填写的(空或null)显示"未填写"
     */
    public static String getInfoData(String content) {
        // Text that begins with null, such as the literal word null, also gets the placeholder, as
        // do a null reference and empty text.
        if (content == null || content.length() == 0 || content.startsWith("null")) {
            return "未填写";
        }
        return content;
    }
}
