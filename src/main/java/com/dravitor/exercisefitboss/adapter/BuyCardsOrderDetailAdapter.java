/*
 * Shows purchased card items from a JSON array, each with its name and validity period, followed
 * by one footer view. The footer is always the last position: with 3 items getItemCount returns 4
 * and position 3 is the footer. addFootView must be called before the list is laid out, because
 * the footer holder wraps that view directly. RecyclerView.ViewHolder rejects a null view, so a
 * missing footer throws when the footer row is created.
 */
package com.dravitor.exercisefitboss.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravitor.exercisefitboss.R;

public class BuyCardsOrderDetailAdapter extends RecyclerView.Adapter<BuyCardsOrderDetailAdapter.MyBuyHolder>{
    private final Activity activity;
    private final LayoutInflater inflater;
    private final JSONArray list;
    private  View footView;
    /**
     * One extra row is always counted for the footer, even when the array is empty, giving a count
     * of 1.
     */
    private int footviewsize = 1;
    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOT = 2;
    private MyBuyHolder holder;

    public BuyCardsOrderDetailAdapter(Activity activity, JSONArray list) {
        this.activity = activity;
        this.list = list;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public MyBuyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyBuyHolder holder;
        //底部视图
        if (viewType==TYPE_FOOT){
            // The same footer view instance backs every footer holder.
            holder = new MyBuyHolder(footView);

        }else {
            View view = inflater.inflate(R.layout.item_buycards, parent, false);

            // Keeps the most recently created item holder; the method returns the same object.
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
            // Each array element is turned back into text and reparsed, so it must be a JSON
            // object; a missing key gives null and shows as "有效期 : null".
            String s = list.get(position).toString();
            JSONObject jsonObject = JSONObject.parseObject(s);
            String  commName= jsonObject.getString("commName");
            String  validityDay= jsonObject.getString("validityDay");

            holder.tvBuyDes.setText(commName);
            holder.tv_youxiaoqi.setText("有效期 : "+validityDay);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Compares against the count that already includes the footer, so the last index is always
        // the footer.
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
        TextView tv_youxiaoqi;

        public MyBuyHolder(View itemView) {
            super(itemView);

            // An identity check against the footer view; footer holders leave both text fields
            // null, and onBindViewHolder never touches them.
            if (itemView==footView){
            }else {
                tvBuyDes = (TextView) itemView.findViewById(R.id.tv_buycardsdes);

                tv_youxiaoqi = (TextView) itemView.findViewById(R.id.tv_youxiaoqi);


            }

        }
    }
}
