/*
 * Shows images whose drawable resource ids come from the list given to the constructor. The
 * adapter itself is the click listener of every item view and forwards the tapped view to an
 * optional OnRecyclerViewItemClickListener set through setOnItemClickListener.
 */
package com.dravitor.exercisefitboss.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravitor.exercisefitboss.R;

import java.util.ArrayList;

public class MyFitnessAppareAdapter extends RecyclerView.Adapter<MyFitnessAppareAdapter.MyHolder> implements View.OnClickListener {

    private View view;
    private final LayoutInflater inflater;
    private final ArrayList<Integer> lists;
    private final Activity activity;

    private MyHolder myHolder;

    public MyFitnessAppareAdapter(Activity activity, ArrayList<Integer> lists) {
        this.activity = activity;
        this.lists = lists;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Passes the item view, not a position, so a receiver that needs the index must derive it from
     * the view. Taps are dropped while no listener is set.
     */
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v);
        }
    }

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view);
    }

    private OnRecyclerViewItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        onItemClickListener = listener;
    }


    /**
     * After each call the fields view and myHolder refer to the newest holder only, not to any
     * particular row.
     */
    @Override
    public MyFitnessAppareAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = inflater.inflate(R.layout.item_ll_shoping_fitnewwappare, null);
        myHolder = new MyHolder(view);
        view.setOnClickListener(this);
        return myHolder;
    }

    /**
     * Each Integer is a drawable resource id, applied as the image view's background.
     */
    @Override
    public void onBindViewHolder(MyFitnessAppareAdapter.MyHolder myHolder, int position) {
        myHolder.im_goods.setBackgroundResource(lists.get(position));
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView im_goods;

        public MyHolder(View itemView) {
            super(itemView);
            im_goods= (ImageView) itemView.findViewById(R.id.im_goods);

        }
    }
}
