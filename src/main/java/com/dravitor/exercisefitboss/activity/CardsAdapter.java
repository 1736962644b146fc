/*
 * Feeds a ListView a fixed four rows of the member-card item layout and binds no data to them.
 * Each row is inflated once and reused after that.
 */
package com.dravitor.exercisefitboss.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravitor.exercisefitboss.R;

/**
 * 办卡页的会籍卡列表(ListView), 固定行数, 不绑定数据.
 */
public class CardsAdapter extends BaseAdapter {
    private final Activity activity;

    public CardsAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // 固定行数, 没有数据源
        return 4;
    }

    @Override
    public Object getItem(int position) {
        // There is no data source, so there is no item to return.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the ListView offers no recycled row. A recycled row comes back
        // unchanged, since all rows look alike.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_ll_shoping_membercards, parent, false);
        }
        return convertView;
    }
}
