/*
 * Shows a comment list as one header view at position 0 followed by one row per
 * CommentDetailsItem. The header view comes from add and the rows come from setList, and the
 * header view is wrapped whenever view type 0 is created. Each row shows the user name and passes
 * the item's attachments to a nine-grid view. The grid's adapter loads each picture with Universal
 * Image Loader. Every data position is shifted by one to step past the header.
 */
package com.dravitor.exercisefitboss.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.bean.CommentDetailsItem;
import com.dravitor.exercisefitboss.bean.CommentDetailsPic;
import com.dravitor.exercisefitboss.utils.ToastUtils;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

public class CommentsDetailAdapter extends RecyclerView.Adapter<CommentsDetailAdapter.MyViewHolder> {
    /**
     * Stays null until setList is called; getListSize counts null as empty, so only the header row
     * exists then.
     */
    private List<CommentDetailsItem> mList;
    private final Activity activity;
    private View headView;
    private MyViewHolder holder;
    private View convertView;
    /**
     * Added to the data size in getItemCount and taken back as position - 1 when binding;
     * getItemViewType reserves only position 0, so exactly one header fits this layout.
     */
    public static final int headersize = 1; // 几个头布局

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    public CommentsDetailAdapter(Activity activity) {
        this.activity=activity;
        inflater = LayoutInflater.from(activity);
    }

    public void setList(List<CommentDetailsItem> list) {
        mList = list;
        notifyDataSetChanged();
    }

    protected LayoutInflater inflater;
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every header holder wraps the same headView instance stored by add, while each normal
        // row inflates item_shoping_commentdetail without a parent.
        return viewType == TYPE_HEADER ? new MyViewHolder(headView) : new MyViewHolder(inflater.inflate(R.layout.item_shoping_commentdetail, null));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // headersize，当有header的时候，第一个也就是数字0算第一个了，所以position要-1才是原来的
        if (getItemViewType(position) != TYPE_HEADER) { // 不是头
            // For example, row 3 shows the name and pictures of mList.get(2).
            holder.usernama.setText(mList.get(position - 1).getUserName());
            List<CommentDetailsPic> attachments = mList.get(position - 1).attachments;
            // A fresh grid adapter is built on every bind, and it fills each ImageView the grid
            // hands it with one CommentDetailsPic.
            NineGridImageViewAdapter<CommentDetailsPic> adapter = new NineGridImageViewAdapter<CommentDetailsPic>() {
                @Override
                protected void onDisplayImage(Context context, ImageView imageView, CommentDetailsPic t) {
                /*
                 * 绑定图片时的回调。
                 * 该回调中引导使用者绑定图片地址到view上。（建议使用Glide、Fresco等图片库）
                 * context：Context.
                 * imageView：单张图片控件/多张图片中的一个图片控件.
                 * t：单张图片时数据类型的实例/多张图片中的一个图片类型的实例.
                 */

                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .build();

                    // The view is tagged with its picture, so a load that ends after the view was
                    // recycled for another picture is not shown on it.
                    imageView.setTag(t.getImageUrl());
                    // loadImage only fetches the bitmap, cached in memory and on disk with
                    // two-byte RGB_565 pixels, and hands it to the listener, which sets it on the
                    // view itself.
                    ImageLoader.getInstance().loadImage(t.getImageUrl(), options, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                            if (imageUri.equals(imageView.getTag())) {
                                imageView.setImageBitmap(loadedImage);
                            }
                        }
                    });


                }

                @Override
                protected void onItemImageClick(Context context, int index, List<CommentDetailsPic> list) {
                /*
                 * 九宫格图片点击回调
                 * context：Context.
                 * index: 点击图片的位置
                 * list：当前图片的数据
                 */
                    super.onItemImageClick(context, index, list);
                    // A tap shows the tapped picture's index in a short toast.
                    ToastUtils.showShortToast(context, String.valueOf(index));
                }

            };
            // The adapter is set before the pictures, so the grid already has it when the new data
            // arrives.
            holder.nineGrid.setAdapter(adapter);
            holder.nineGrid.setImagesData(attachments);
        }
    }

    @Override
    public int getItemCount() {
        // With 4 comments this returns 5, and a null or empty list still returns 1 for the header.
        return getListSize(mList) + headersize;
    }

    /**
     * Only stores the header view, so it has to be called before the list first creates row 0.
     */
    public void add(View headListView) {
        headView = headListView;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_NORMAL;// 因为0被头部占用了(只有一个头)
    }

    private int getListSize(List<CommentDetailsItem> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        NineGridImageView nineGrid;
        TextView usernama;
        public MyViewHolder(View itemView) {
            super(itemView);
            // The header holder skips both lookups and leaves nineGrid and usernama null, which is
            // harmless because onBindViewHolder never binds the header.
            if (itemView != headView) {
                nineGrid= (NineGridImageView) itemView.findViewById(R.id.nineGrid);
                usernama= (TextView) itemView.findViewById(R.id.tv_username);
            }
        }
    }
}
