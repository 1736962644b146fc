/*
 * Shows a list of goods, each with its name, its price prefixed with "¥" and a heart icon for
 * saved state. Taps are forwarded to an external listener. setData must be called before the
 * RecyclerView asks for the count, since getItemCount reads the list directly. The listener is
 * handed to each holder when the holder is created, so setOnItemClickListener has to be called
 * before the rows are first created.
 */
package com.dravitor.exercisefitboss.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.bean.GoodsListsBean;

import java.util.List;

public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.MyHolder> {
    private final Activity activity;
    /**
     * Set only through setData; null until then, and getItemCount dereferences it.
     */
    private List <GoodsListsBean.DataBean> lists;
    private final LayoutInflater inflater;
    private MyHolder myHolder;
    private View view;
    /**
     * Copied into each holder at creation; holders created before a later call keep the old
     * listener.
     */
    private OnRecyclerViewItemClickListener lmItemClicListener;

    public CardsAdapter(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }
    public interface OnRecyclerViewItemClickListener{

        public void onItemClick(View view, int pos);
    }

    /**
     * Stores the reference without notifying, so the caller must trigger a refresh if the adapter
     * is already attached.
     */
    public void setData(List<GoodsListsBean.DataBean> list) {
        lists = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1  加载布局
        view = inflater.inflate(R.layout.item_ll_shoping_membercards, parent, false);

        myHolder = new MyHolder(view,lmItemClicListener);

        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int position) {
        myHolder.tv_carddes.setText(lists.get(position).getCommName());

        // The price is appended as its string form, so a price of 99 shows as "¥99".
        myHolder.tv_cardprice.setText("¥"+lists.get(position).getPrice());
        int isSaved = lists.get(position).getIsSaved();
        Log.i("GYW", "isSaved----------" + isSaved);

        // A value of 0 shows the empty heart; any other value shows the filled heart.
        if (isSaved==0){
           myHolder.im_heart.setImageDrawable(activity.getResources().getDrawable(R.drawable.heart));
        }else {
            myHolder.im_heart.setImageDrawable(activity.getResources().getDrawable(R.drawable.hearton));
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class MyHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        ImageView im_goods;
        private final TextView tv_carddes;
        private final TextView tv_cardprice;
        private final ImageView im_heart;

        private OnRecyclerViewItemClickListener listener;

        public MyHolder(View itemView,OnRecyclerViewItemClickListener listener) {
            super(itemView);
            this.listener=listener;
            // The whole row is the click target, so any tap on the item reports its position.
            itemView.setOnClickListener(this);

            tv_carddes = (TextView)itemView.findViewById(R.id.tv_carddes);
            tv_cardprice = (TextView)itemView.findViewById(R.id.tv_cardprice);
            im_heart = (ImageView)itemView.findViewById(R.id.im_heart);

        }

        @Override
        public void onClick(View v) {
            // Reports the holder's position at tap time, not the position it was bound at.
            if (listener != null)
                listener.onItemClick(v, getPosition());
        }
    }

    /**
     * 对外提供
     * 的条目点击监听设置方法
     * @param lmItemClicListener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener lmItemClicListener){
        this.lmItemClicListener = lmItemClicListener;
    }
}
