/*
 * Loads banner images through Fresco. createImageView supplies a SimpleDraweeView, and
 * displayImage casts to that type when it sets the Uri.
 */
package com.dravitor.exercisefitboss.model;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.loader.ImageLoader;

/**
 * 用Fresco给轮播图加载图片, path 为图片资源id或网址
 */
public class FrescoImageLoader extends ImageLoader {

    @Override
    public ImageView createImageView(Context context) {
        return new SimpleDraweeView(context);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Uri uri = path instanceof Integer ? Uri.parse("res:///" + path) : Uri.parse(String.valueOf(path));
        ((SimpleDraweeView) imageView).setImageURI(uri);
    }
}
