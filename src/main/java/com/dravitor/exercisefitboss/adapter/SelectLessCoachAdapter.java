/*
 * Expandable list adapter over SeclectLessCoachBean.DataBean groups. Each group shows a money
 * value and expands to its own list of children, each with a name and a level. data starts as null
 * and every count and view reads it directly, so setData must be called before the list is
 * attached. Group and child ids are plain positions, and hasStableIds reports them as not stable.
 */
package com.dravitor.exercisefitboss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.bean.SeclectLessCoachBean;

import java.util.List;

/**
 * 选择教练: 组为价格档位, 子项为该档位的教练(姓名, 级别).
 */
public class SelectLessCoachAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Held by reference. setData does not notify the list, so after replacing the data the caller
     * must ask the list to refresh.
     */
    private List<SeclectLessCoachBean.DataBean> data;

    public SelectLessCoachAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SeclectLessCoachBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with an empty getList() has no children. The list must not be null, or size()
        // throws.
        return data.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids repeat across groups; for example, the first child of every group has id 0. This is
        // allowed because hasStableIds returns false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_selectless_group, parent, false);
        }
        TextView tv_money = (TextView) convertView.findViewById(R.id.tv_money);
        // Puts the currency sign in front of getMoney's value as given, so a money value of 200
        // shows as ¥200.
        tv_money.setText("¥" + data.get(groupPosition).getMoney());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_selectless_child, parent, false);
        }
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tv_level = (TextView) convertView.findViewById(R.id.tv_level);
        // Text is set on every call, because a recycled child row still holds the values of
        // another coach.
        tv_name.setText(data.get(groupPosition).getList().get(childPosition).getName());
        tv_level.setText(data.get(groupPosition).getList().get(childPosition).getLevel());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // 子项要响应点击(选中教练)
        return true;
    }
}
