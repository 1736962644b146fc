/*
 * Shows one member as two fixed rows. getItemViewType returns the position itself, so row 0
 * becomes a MemberInfoHeadHolder and row 1 a MemberInfoSecondHolder. The head row gets the class
 * list's size and the hide flag, and the second row gets the id given to the constructor.
 */
package com.dravitor.exercisefitboss.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dravitor.exercisefitboss.bean.MemberInfoBean;

import java.util.List;

public class MemberInfoAdapter extends RecyclerView.Adapter {
    private static final int HEAD = 0;
    private static final int SECOND = 1;
    private MemberInfoBean data;
    private boolean hide;
    private List<MemberInfoBean> memberInfoBeanList;
    private String mIdAdapter;


    public MemberInfoAdapter(MemberInfoBean memberInfoBean, boolean hide, String mId) {
        this.hide = hide;
        data = memberInfoBean;
        mIdAdapter = mId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than 0 or 1 would yield null, and the fixed count of 2 means no such
        // type is ever requested.
        return viewType == HEAD ? MemberInfoHeadHolder.createMemberDescribeHeadHolder(parent) : viewType == SECOND ?
                MemberInfoSecondHolder.createMemberInfoSecondHolder(parent) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MemberInfoHeadHolder) {

            ((MemberInfoHeadHolder) holder).bindView(data, data.getmClass() == null ? 0 : data.getmClass().size(), hide);
        }
        if (holder instanceof MemberInfoSecondHolder) {
            ((MemberInfoSecondHolder) holder).bindView(data, mIdAdapter);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
