/*
 * Binds a list of goods entries into a RecyclerView, showing each entry's name, a price prefixed
 * with ¥, and a heart icon chosen by the entry's saved flag. setData must supply a list before the
 * view asks for its count, because getItemCount reads list.size() directly. Clicks on the whole
 * row and clicks on the heart both reach the same MyHolder.onClick. That method passes the clicked
 * view and the position to the listener, so callers can tell the two apart.
 */
package com.dravitor.exercisefitboss.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.bean.GoodsListsBean;

import java.util.List;

/**
 * 私教课adapter
 */
public class PrivateEduLessFragmentAdapter extends RecyclerView.Adapter<PrivateEduLessFragmentAdapter.MyHolder> {
    private final LayoutInflater inflater;
    private final Activity activity;
    /**
     * Handed to each holder when the holder is created, so holders built before
     * setOnItemClickListener is called keep the earlier value.
     */
    private OnRecyclerViewItemClickListener lmItemClicListener;
    private List<GoodsListsBean.DataBean> list;
    /**
     * Only the most recently created holder is kept here; each call to onCreateViewHolder
     * overwrites it.
     */
    private MyHolder myHolder;
    /**
     * commId and isSaved are overwritten on every bind, so they hold the values of whichever row
     * was bound last.
     */
    private String commId;
    private int isSaved;

    public PrivateEduLessFragmentAdapter(Activity activity) {
        this.activity = activity;
        //初始化打气筒
        this.inflater = LayoutInflater.from(activity);
    }

    public void setData(List<GoodsListsBean.DataBean> lists) {
        this.list = lists;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params on the XML root are not applied to the
        // row.
        View view = inflater.inflate(R.layout.item_ll_shoping_privateless, null);
        myHolder = new MyHolder(view, lmItemClicListener);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int position) {

        myHolder.tv_goodsddes.setText(list.get(position).getCommName());
        // The price is concatenated after the currency sign, so a price of 200 displays as "¥200".
        myHolder.tv_lessprice.setText("¥"+list.get(position).getPrice());
        commId = list.get(position).getCommId();
        //是否收藏的状态 1为收藏，0为没有收藏
        isSaved = list.get(position).getIsSaved();
        // Only 0 shows the outline heart; 1 or any other value shows the filled hearton drawable.
        if (isSaved == 0) {
            myHolder.imheart.setImageDrawable(activity.getResources().getDrawable(R.drawable.heart));
        } else {
            myHolder.imheart.setImageDrawable(activity.getResources().getDrawable(R.drawable.hearton));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //设置点击接口、
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.lmItemClicListener = listener;
    }

    //设置点击事件接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int poisition);
    }

    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnRecyclerViewItemClickListener listener;
        private final TextView tv_lessprice;
        private final TextView tv_goodsddes;
        private final ImageView imheart;


        public MyHolder(View itemView, OnRecyclerViewItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            // The row and the heart share one OnClickListener, and the clicked view v tells the
            // listener which one was hit.
            itemView.setOnClickListener(this);
            tv_goodsddes = (TextView) itemView.findViewById(R.id.tv_goodsddes);
            tv_lessprice = (TextView) itemView.findViewById(R.id.tv_lessprice);
            imheart = (ImageView) itemView.findViewById(R.id.im_heart);
            imheart.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, getPosition());//getPosition就是点击的位置
            }
        }
    }
}
