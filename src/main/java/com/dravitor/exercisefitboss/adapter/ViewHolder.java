/*
 * RecyclerView holder that caches child views by id in a SparseArray, so a view that is found once
 * is reused on later calls. setText is built on getView and returns the holder, so calls can be
 * chained.
 */
package com.dravitor.exercisefitboss.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 通用ViewHolder, 缓存已查找过的子控件.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the caller's expected type is not verified here, so a wrong type fails
        // at the call site with a ClassCastException.
        return (V) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }
}
