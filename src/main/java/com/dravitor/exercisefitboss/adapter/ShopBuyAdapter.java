/*
 * Shows a list of strings in a RecyclerView followed by one footer row at the end. The count is
 * the list size plus one, and the last position is typed as the footer. addFootView must supply
 * the footer view before that row is created. The footer holder skips the text lookup, and binding
 * skips the footer position.
 */
package com.dravitor.exercisefitboss.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravitor.exercisefitboss.R;

import java.util.ArrayList;

public class ShopBuyAdapter extends RecyclerView.Adapter<ShopBuyAdapter.MyBuyHolder> {
    private final LayoutInflater inflater;
    private final ArrayList<String> list;
    private final Activity activity;
    private MyBuyHolder holder;
    /**
     * Adds the single footer slot to the count; nothing in this class changes it.
     */
    private int footviewsize=1;
    private View footView;
    //两种holder,分别对应item和footview
    private final int TYPE_ITEM=1;
    private final int TYPE_FOOT=2;

    public ShopBuyAdapter(Activity activity, ArrayList<String> list) {
        this.activity = activity;
        this.list = list;
        //初始化打气筒
        this.inflater = LayoutInflater.from(activity);

    }

    @Override
    public MyBuyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer holder wraps the same view instance that was given to addFootView, so only
        // one footer row exists.
        if(viewType==TYPE_FOOT)
            return new MyBuyHolder(footView);

        View view = inflater.inflate(R.layout.item_shopbuy, parent,false);
        holder=new MyBuyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyBuyHolder holder, int position) {

        if(getItemViewType(position)!=TYPE_FOOT) {
            holder.tvBuyDes.setText(list.get(position));
        }else return;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 strings the count is 4, so position 3 is the footer and positions 0–2 are text
        // rows.
        if(position==getItemCount()-1)
            return TYPE_FOOT;
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {

            return list.size() + footviewsize;

    }


    public void addFootView(View view) {
        this.footView = view;
    }

    class MyBuyHolder extends RecyclerView.ViewHolder {

        TextView tvBuyDes;

        public MyBuyHolder(View itemView) {
            super(itemView);
            // The footer is recognised by identity with footView; it is not expected to contain
            // tv_buyshopdes, so tvBuyDes stays null for it.
            if (itemView == footView)
            {
                return;
            }

                tvBuyDes = (TextView) itemView.findViewById(R.id.tv_buyshopdes);

        }


    }
}
