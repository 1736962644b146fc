/*
 * Header row of the coach profile: it shows the coach's name and loads the avatar and background
 * images into Fresco views. Each image address is formed by appending the bean's image path to the
 * imgUrl query of the server's image endpoint. The constructor is private, so rows are made only
 * through createCoachInfoHeadHolder, which inflates item_member_info_head without attaching it to
 * the parent. bindView then fills the views for one bean and always collapses the ll_md_quanyi
 * section.
 */
package com.dravitor.exercisefitboss.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.bean.CoachInfoBean;

public class CoachInfoHeadHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private final SimpleDraweeView draweeView;
    private final SimpleDraweeView ivBackgroundwall;
    private LinearLayout llAddQuanyi;
    private TextView tv_personName;
    private ImageView iv_persona;
    private TextView md_org_name;

    private CoachInfoHeadHolder(View itemView) {
        super(itemView);
        this.llAddQuanyi = (LinearLayout) itemView.findViewById(R.id.ll_md_quanyi);
        this.md_org_name = (TextView) itemView.findViewById(R.id.tv_md_org_name);
        this.tv_personName = (TextView) itemView.findViewById(R.id.tv_personName);
        // The avatar id is looked up twice; this field and draweeView refer to the same view.
        this.iv_persona = (ImageView) itemView.findViewById(R.id.iv_persona);

        draweeView = (SimpleDraweeView)itemView.findViewById(R.id.iv_persona);
        ivBackgroundwall = (SimpleDraweeView)itemView.findViewById(R.id.iv_backgroundwall);

        mContext = itemView.getContext();
    }

    public static CoachInfoHeadHolder createCoachInfoHeadHolder(ViewGroup parent) {
        return new CoachInfoHeadHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_info_head, parent, false));
    }

    public void bindView(CoachInfoBean list, boolean hide) {
        this.tv_personName.setText(list.getCName());

        // The path is appended without encoding, so a photo path "a.jpg" gives
        // "...gi.do?imgUrl=a.jpg", and a null path gives "imgUrl=null".
        Uri uri = Uri.parse("http://192.168.2.26/yiyun-erp-web/app/gi.do?imgUrl="+list.getCPhoto());

        draweeView.setImageURI(uri);
        //背景墙地址
        Uri uri2 = Uri.parse("http://192.168.2.26/yiyun-erp-web/app/gi.do?imgUrl="+list.getcBackImg());

        ivBackgroundwall.setImageURI(uri2);

        // The section is set to GONE for every bound coach, whatever the hide flag is.
        this.llAddQuanyi.setVisibility(View.GONE);
    }

}
