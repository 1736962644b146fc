/*
 * Lists the entitlements (comms) of a shop in a ListView, one row per CommsBean showing name,
 * type, total and a date range. The list starts out null and getCount reports zero until addData
 * supplies it.
 */
package com.dravitor.exercisefitboss.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.activity.MyQuanYiActivity;
import com.dravitor.exercisefitboss.bean.MyQuanYiBean;

import java.util.List;

public class MyQuanYiAdapter extends BaseAdapter {

    private final MyQuanYiActivity activity;
    private List<MyQuanYiBean.ShopDataBean.CommsBean> comms;

    public MyQuanYiAdapter(MyQuanYiActivity myQuanYiActivity) {
        this.activity = myQuanYiActivity;
    }

    /**
     * Only swaps the reference; it does not call notifyDataSetChanged, so the caller has to start
     * the refresh.
     */
    public void addData(List<MyQuanYiBean.ShopDataBean.CommsBean> comms) {
        this.comms = comms;
    }

    @Override
    public int getCount() {
        return comms == null ? 0 : comms.size();
    }

    /**
     * Throws if called before addData, since comms is then still null.
     */
    @Override
    public Object getItem(int i) {
        return comms.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Rows are recycled through the tag: a fresh view gets a new holder stored with setTag, a
     * reused view gets its holder back from getTag, so findViewById runs once per inflated row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        MyQuanYiHolder holder;
        View view;
        if (convertView == null) {
            holder = new MyQuanYiHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.item_myquanyi_lessname, viewGroup, false);
            holder.tv_lessname = (TextView) view.findViewById(R.id.tv_lessname);
            holder.tv_type = (TextView) view.findViewById(R.id.tv_type);
            holder.tv_lesstime = (TextView) view.findViewById(R.id.tv_lesstime);
            holder.tv_total = (TextView) view.findViewById(R.id.tv_total);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MyQuanYiHolder) view.getTag();
        }


        holder.tv_lessname.setText(comms.get(position).getCommName());
        holder.tv_type.setText(comms.get(position).getCommType());
        // The total gets a fixed unit suffix, and the date text is a fixed prefix, then the start
        // date, a separator and the end date.
        holder.tv_total.setText(comms.get(position).getTotal() + "节课");
        holder.tv_lesstime.setText("起止日期：" + comms.get(position).getStartDate() + "～" + comms.get(position).getEndDate());
        return view;
    }

    static class MyQuanYiHolder {
        TextView tv_lessname;
        TextView tv_type;
        TextView tv_total;
        TextView tv_lesstime;
    }


}
