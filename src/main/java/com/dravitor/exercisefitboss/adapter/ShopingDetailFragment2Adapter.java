/*
 * ListView adapter that shows one image per row. Each row's drawable resource id comes from the
 * list given at construction, and rows are inflated from item_detail_image only when no recycled
 * row is offered.
 */
package com.dravitor.exercisefitboss.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dravitor.exercisefitboss.R;

import java.util.ArrayList;

/**
 * 图文详情: 每行一张图片(mipmap资源id).
 */
public class ShopingDetailFragment2Adapter extends BaseAdapter {
    private final Activity activity;
    /**
     * The caller's list. Its size is the row count, and each entry is a resource id passed to
     * setImageResource.
     */
    private final ArrayList<Integer> images;

    public ShopingDetailFragment2Adapter(Activity activity, ArrayList<Integer> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed resource id, not an image.
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_detail_image, parent, false);
        }
        ImageView im_detail = (ImageView) convertView.findViewById(R.id.im_detail);
        // Set on every call, because a recycled row still shows the previous row's image.
        im_detail.setImageResource(images.get(position));
        return convertView;
    }
}
