/*
 * Builds the header row of a member page. The row shows the member's name, organization, avatar
 * and background image, plus one MemberInfoYuyueView per entry in the member's class list. Holders
 * are created only through createMemberDescribeHeadHolder. That method inflates the layout against
 * the parent without attaching it. The private constructor looks up the views once and keeps the
 * item's context for building the child views.
 */
package com.dravitor.exercisefitboss.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.bean.MemberInfoBean;
import com.dravitor.exercisefitboss.bean.QuanYiBean;
import com.dravitor.exercisefitboss.view.MemberInfoYuyueView;

public class MemberInfoHeadHolder extends RecyclerView.ViewHolder {
    private LinearLayout llAddQuanyi;
    private TextView tv_personName, md_org_name;
    private SimpleDraweeView iv_persona, iv_backgroundwall;
    private Context mContext;

    private MemberInfoHeadHolder(View itemView) {
        super(itemView);
        llAddQuanyi = (LinearLayout) itemView.findViewById(R.id.ll_md_quanyi);
        md_org_name = (TextView) itemView.findViewById(R.id.tv_md_org_name);
        tv_personName = (TextView) itemView.findViewById(R.id.tv_personName);
        iv_persona = (SimpleDraweeView) itemView.findViewById(R.id.iv_persona);
        iv_backgroundwall = (SimpleDraweeView) itemView.findViewById(R.id.iv_backgroundwall);
        mContext = itemView.getContext();
    }

    public static MemberInfoHeadHolder createMemberDescribeHeadHolder(ViewGroup parent) {
        return new MemberInfoHeadHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_member_info_head, parent, false));
    }

    /**
     * size must not exceed the length of getmClass(), because entries 0 to size - 1 are read from
     * it; the caller passes 0 when that list is null.
     */
    public void bindView(MemberInfoBean memberInfoBean, int size, boolean hide) {
        tv_personName.setText(memberInfoBean.getmName());
        md_org_name.setText(memberInfoBean.getmOrgName());
        // Both images go through the same image endpoint, with the stored path passed as the
        // imgUrl value.
        iv_persona.setImageURI(Uri.parse("http://192.168.2.26/yiyun-erp-web/app/gi.do?imgUrl=" + memberInfoBean.getmPhoto()));
        iv_backgroundwall.setImageURI(Uri.parse("http://192.168.2.26/yiyun-erp-web/app/gi.do?imgUrl=" + memberInfoBean.getmBackImg()));
        // Replaces the container's views with one MemberInfoYuyueView per entry; every entry in
        // mClass must be a QuanYiBean or the cast throws.
        llAddQuanyi.removeAllViews();
        for (int i = 0; i < size; i++) {
            // Passing getChildCount as the index appends each view after the ones before it, so
            // the entries stay in list order.
            llAddQuanyi.addView(new MemberInfoYuyueView(mContext, (QuanYiBean) memberInfoBean.getmClass().get(i), memberInfoBean), llAddQuanyi.getChildCount());
        }
    }

}
