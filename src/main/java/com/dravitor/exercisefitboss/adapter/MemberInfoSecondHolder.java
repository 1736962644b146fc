/*
 * Renders one row of a member-info list with two tappable areas, each of which opens another
 * screen for the same member. An adapter creates the holder through createMemberInfoSecondHolder
 * and then calls bindView, which stores the member id. onClick reads that id later, so a tap
 * before any bind sends a null extra.
 */
package com.dravitor.exercisefitboss.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.activity.ClassRecordActivity;
import com.dravitor.exercisefitboss.activity.MemberJibenActivity;
import com.dravitor.exercisefitboss.bean.MemberInfoBean;

public class MemberInfoSecondHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    private RelativeLayout rlMeJiben;
    private RelativeLayout rlMeJilu;
    private MemberInfoBean mBean;
    private Context mContext;
    private String mId;

    /**
     * Private so that instances come only from the factory below. It registers this holder as the
     * click listener of both areas, so one onClick serves them.
     */
    private MemberInfoSecondHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        rlMeJiben = (RelativeLayout) itemView.findViewById(R.id.rl_me_jiben);
        rlMeJilu = (RelativeLayout) itemView.findViewById(R.id.rl_me_jilu);
        rlMeJiben.setOnClickListener(this);
        rlMeJilu.setOnClickListener(this);

    }

    public static MemberInfoSecondHolder createMemberInfoSecondHolder(ViewGroup viewGroup) {

        return new MemberInfoSecondHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_member_info_second, viewGroup, false));
    }

    /**
     * Only stores the values for later clicks; nothing on screen changes here.
     */
    public void bindView(MemberInfoBean memberBean, String mIdAdapter) {
        mBean = memberBean;
        mId = mIdAdapter;
    }

    @OnClick({R.id.rl_me_jiben, R.id.rl_me_jilu})
    @Override
    public void onClick(View v) {
        // Both targets receive the same id under the extra key "mId", so the member opened depends
        // only on the last bindView call.
        switch (v.getId()) {
            case R.id.rl_me_jiben:
                v.getContext().startActivity(new Intent(v.getContext(), MemberJibenActivity.class).putExtra("mId", mId));
                break;
            case R.id.rl_me_jilu:
                v.getContext().startActivity(new Intent(v.getContext(), ClassRecordActivity.class).putExtra("mId", mId));
                break;
        }
    }
}
