/*
 * Support-library divider decoration under another name; the constructor passes context and
 * orientation straight through.
 */
package com.dravitor.exercisefitboss.view;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * 列表分割线
 */
public class MyDecoration extends DividerItemDecoration {

    public MyDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
