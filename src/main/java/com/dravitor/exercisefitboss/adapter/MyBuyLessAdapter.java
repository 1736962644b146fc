/*
 * Supplies a RecyclerView with a fixed three rows, each inflated from the same coach layout;
 * binding leaves the inflated content as it is, so all rows look alike.
 */
package com.dravitor.exercisefitboss.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravitor.exercisefitboss.R;

public class MyBuyLessAdapter extends RecyclerView.Adapter{
    private final Activity activity;
    public MyBuyLessAdapter(Activity activity){
        this.activity=activity;
    }

    @Override
    public MyBuyLessHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(activity).inflate(R.layout.item_buyless_coach,parent,false);
        return new MyBuyLessHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * The count is constant and does not depend on any data.
     */
    @Override
    public int getItemCount() {
        return 3;
    }
 private  class  MyBuyLessHolder extends  RecyclerView.ViewHolder{
     public MyBuyLessHolder(View itemView) {
         super(itemView);
     }
 }
}
