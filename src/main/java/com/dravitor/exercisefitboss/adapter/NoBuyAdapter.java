/*
 * Fills the unpaid-orders list with a fixed ten rows from one layout. Nothing is bound per
 * position, so the rows show the layout's own content, and each row's buy button opens
 * PayingActivity through the activity passed to the constructor.
 */
package com.dravitor.exercisefitboss.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.activity.PayingActivity;

public class NoBuyAdapter extends RecyclerView.Adapter {
    private final Activity activity;
    public NoBuyAdapter(Activity activity){
        this.activity=activity;
    }

    @Override
    public NoBuyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(activity).inflate(R.layout.item_order_nobuy,parent,false);
        return new NoBuyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    private  class NoBuyHolder extends RecyclerView.ViewHolder{
        private final TextView tvBuy;

        public NoBuyHolder(View itemView) {
            super(itemView);
            tvBuy = (TextView) itemView.findViewById(R.id.tv_buy);
            // The listener checks the button's current text and starts PayingActivity only when it
            // equals the fixed pay label, so a row showing any other label does nothing on tap. It
            // is set once per holder, not on every bind.
            tvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(tvBuy.getText().toString().equals("付款")) {
                        Intent intent=new Intent(activity, PayingActivity.class);
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }
}
