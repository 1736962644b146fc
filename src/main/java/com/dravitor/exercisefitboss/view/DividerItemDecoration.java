/*
 * Shares its simple name with the support-library class, hence the fully qualified superclass.
 * Only a constructor is added.
 */
package com.dravitor.exercisefitboss.view;

import android.content.Context;

/**
 * RecyclerView分割线，orientation同列表方向（0水平，1竖直）
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
