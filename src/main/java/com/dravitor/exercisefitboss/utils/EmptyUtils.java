/*
 * Null-or-empty check.
 */
package com.dravitor.exercisefitboss.utils;

public class EmptyUtils {

    /**
     * null或空字符串
     */
    public static boolean isEmpty(Object obj) {
        // Goes by toString, so an empty StringBuilder also counts as empty.
        return obj == null || obj.toString().length() == 0;
    }
}
