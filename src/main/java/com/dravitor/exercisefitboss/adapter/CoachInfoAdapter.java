/*
 * Lays out a two-row profile for a single coach. Position 0 is the header holder and position 1 is
 * the detail holder. The view type is simply the position, and the type picks which static factory
 * creates the holder. Both holders receive the same bean and hide flag when they are bound.
 */
package com.dravitor.exercisefitboss.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dravitor.exercisefitboss.bean.CoachInfoBean;

import java.util.List;

public class CoachInfoAdapter extends RecyclerView.Adapter {
    private static final int HEAD = 0;
    private static final int SECOND = 1;
    private CoachInfoBean coachInfoList;
    private boolean hide;
    private List<String> infoArray;
    private List<Object> contentArray;

    public CoachInfoAdapter(CoachInfoBean coachInfoList, boolean hide) {
        this.hide = hide;
        this.coachInfoList = coachInfoList;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the type ties 0 to HEAD and 1 to SECOND; any other type would
        // create a null holder, which the fixed count of 2 never requests.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return viewType == HEAD ? CoachInfoHeadHolder.createCoachInfoHeadHolder(parent)
                : viewType == SECOND ? CoachInfoSecondHolder.createCoachInfoSecondHolder(parent)
                : null;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at two and does not depend on the bean's contents.
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by position, so each holder binds itself from the
        // shared bean.
        if (holder instanceof CoachInfoHeadHolder) {
            ((CoachInfoHeadHolder) holder).bindView(coachInfoList, hide);
        }
        if (holder instanceof CoachInfoSecondHolder) {
            ((CoachInfoSecondHolder) holder).bindView(coachInfoList, hide);
        }
    }
}
