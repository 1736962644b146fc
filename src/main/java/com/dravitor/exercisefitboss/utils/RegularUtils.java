/*
 * Phone-number check that reuses RegisterActivity.isMobileNO, so both places share one rule. A
 * null input throws on toString.
 */
package com.dravitor.exercisefitboss.utils;

import com.dravitor.exercisefitboss.activity.RegisterActivity;

public class RegularUtils {

    /**
     * 是否是手机号, 规则同注册
     */
    public static boolean isMobileExact(CharSequence input) {
        return RegisterActivity.isMobileNO(input.toString());
    }
}
