/*
 * RecyclerView decoration that gives every item except the one at adapter position 0 a top offset
 * of space pixels, so gaps appear only between items.
 */
package com.dravitor.exercisefitboss.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 条目之间留出固定间距(像素).
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 第一条上方不留白
        if (parent.getChildAdapterPosition(view) != 0) {
            // For example, with space set to 10 and three items, the second and third items each
            // sit 10 pixels below the one above. The other sides keep a zero offset.
            outRect.top = space;
        }
    }
}
