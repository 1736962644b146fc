/*
 * Shows one label/value row and sizes the divider under it by the row's position, so chosen rows
 * close a visual group with a thicker line.
 */
package com.dravitor.exercisefitboss.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.utils.CommonUtils;

public class MemberJibenViewHolder extends RecyclerView.ViewHolder {


    private TextView tvName;
    private TextView tvContent;
    private Context mContext;
    private View line;

    private MemberJibenViewHolder(View itemView) {
        super(itemView);


        tvName = (TextView) itemView.findViewById(R.id.tv_me_jiben_name);
        tvContent = (TextView) itemView.findViewById(R.id.tv_me_jiben_shuju);
        line = itemView.findViewById(R.id.vi_member_line);

        mContext = itemView.getContext();
    }

    public static MemberJibenViewHolder createMemberJibenViewHolder(ViewGroup parent) {
        return new MemberJibenViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_jiben, parent, false));
    }

    /**
     * The value text passes through CommonUtils.getInfoData before display. Rows at layout
     * positions 3 and 8 get a 14-pixel divider and all others 2 pixels; for example the fourth row
     * (position 3) is thick and the fifth thin. The height given to the constructor is replaced
     * right after, and both branches set new params so a recycled view never keeps the thick line.
     */
    public void bindeView(String info, String content) {

        tvName.setText(info);
        tvContent.setText(CommonUtils.getInfoData(content));
        if (getLayoutPosition() == 3 || getLayoutPosition() == 8) {

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 10);
            layoutParams.height = 14;
            line.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 10);
            layoutParams.height = 2;
            line.setLayoutParams(layoutParams);
        }


    }

}
