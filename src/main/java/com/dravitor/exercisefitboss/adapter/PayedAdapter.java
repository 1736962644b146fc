/*
 * Fills the paid-orders list with a fixed four rows from one layout, binding no data per position.
 * Each row's evaluate button opens WriteGoodsEvaluateActivity through the activity passed to the
 * constructor.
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
import com.dravitor.exercisefitboss.activity.WriteGoodsEvaluateActivity;

public class PayedAdapter extends RecyclerView.Adapter<PayedAdapter.PayedHolder>{
    private final Activity activity;
    public PayedAdapter(Activity activity){
        this.activity=activity;
    }

    @Override
    public  PayedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(activity).inflate(R.layout.item_order_buyed,parent,false);
        return new PayedHolder(view);
    }

    @Override
    public void onBindViewHolder(PayedHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 4;
    }

    public class PayedHolder extends RecyclerView.ViewHolder{
        TextView tvEvaluate;
        public PayedHolder(View itemView) {
            super(itemView);
            tvEvaluate = (TextView) itemView.findViewById(R.id.tv_evaluate);
            // Acts only while the button text equals the fixed evaluate label, so the same layout
            // showing another label ignores taps. The listener is attached once in the constructor
            // and kept across rebinds.
            tvEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(tvEvaluate.getText().toString().equals("评价")){
                        Intent intent=new Intent(activity, WriteGoodsEvaluateActivity.class);
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }
}
