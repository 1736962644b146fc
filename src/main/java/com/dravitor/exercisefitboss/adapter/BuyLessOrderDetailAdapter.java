/*
 * Shows purchased lesson items from a JSON array with their name and validity period, and appends
 * a single footer view at the end. It follows the same scheme as the card list but uses the
 * item_buyless layout and its own view ids. Each item name is logged under the "GYW" tag as it is
 * bound. The footer view has to be supplied through addFootView before layout, because a null view
 * cannot back the footer holder.
 */
package com.dravitor.exercisefitboss.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravitor.exercisefitboss.R;

public class BuyLessOrderDetailAdapter extends RecyclerView.Adapter<BuyLessOrderDetailAdapter.MyBuyHolder>{
    private final Activity activity;
    private final LayoutInflater inflater;
    private final JSONArray list;
    private  View footView;
    /**
     * The footer occupies one extra position, so an array of 2 gives a count of 3 with the footer
     * at index 2.
     */
    private int footviewsize = 1;
    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOT = 2;
    private MyBuyHolder holder;

    public BuyLessOrderDetailAdapter(Activity activity, JSONArray list) {
        this.activity = activity;
        this.list = list;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public MyBuyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyBuyHolder holder;
        //底部视图
        if (viewType==TYPE_FOOT){
            // Every footer holder wraps the one view passed to addFootView; if none was set, the
            // ViewHolder constructor throws.
            holder = new MyBuyHolder(footView);

        }else {
            View view = inflater.inflate(R.layout.item_buyless, parent, false);

            this.holder = new  MyBuyHolder(view);
            holder = this.holder;
        }

        // 返回
        return holder;
    }

    @Override
    public void onBindViewHolder(MyBuyHolder holder, int position) {
        //底部视图不绑定数据
        if (getItemViewType(position)==TYPE_FOOT){
        }else {
            // Elements are stringified and parsed again, so non-object entries fail here; an
            // absent validityDay prints as "有效期 : null".
            String s = list.get(position).toString();
            JSONObject jsonObject = JSONObject.parseObject(s);
            String  commName= jsonObject.getString("commName");
            String  validityDay= jsonObject.getString("validityDay");
            Log.i("GYW", "提交返回的array--  commName--" + commName);

            holder.tvBuyDes.setText(commName);
            holder.tv_validityDay.setText("有效期 : "+validityDay);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // getItemCount already adds the footer, so subtracting one selects the last slot for it.
        if (position==getItemCount()-1){
            return TYPE_FOOT;
        }

        return TYPE_ITEM;
    }
    @Override
    public int getItemCount() {
        return list.size()+footviewsize;
    }

    public   void addFootView(View footView){

        this.footView = footView;
    }


    class MyBuyHolder extends RecyclerView.ViewHolder {
        TextView tvBuyDes;
        TextView tv_validityDay;

        public MyBuyHolder(View itemView) {
            super(itemView);

            // Reference comparison with the footer view; a footer holder leaves both text fields
            // null and is never bound with data.
            if (itemView==footView){
            }else {
                tvBuyDes = (TextView) itemView.findViewById(R.id.tv_lessdes);
                tv_validityDay = (TextView) itemView.findViewById(R.id.tv_validityDay);


            }

        }
    }
}
