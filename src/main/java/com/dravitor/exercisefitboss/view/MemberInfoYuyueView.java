/*
 * Builds one row for a member's benefit. It inflates an item layout and fills in the class name,
 * the contract end date and the remaining class hours from a QuanYiBean, and it takes the member
 * id, organisation and name from a MemberInfoBean. These values are copied into fields once,
 * during construction. The row's button then starts newClassReservationActivity and passes them
 * along as intent extras.
 */
package com.dravitor.exercisefitboss.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.activity.newClassReservationActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.MemberInfoBean;
import com.dravitor.exercisefitboss.bean.QuanYiBean;

public class MemberInfoYuyueView extends LinearLayout {
    private QuanYiBean mBean;
    private TextView tvClassName;
    private TextView rvMDTime;
    private TextView tv_shengY;
    private Button bt_MDyuyue;
    /**
     * 编号
     */
    private String mId;
    /**
     * 健身机构
     */
    private String mOrgName;
    private String contract_info_id;
    /**
     * 会员姓名
     */
    private String memberName;
    private MemberInfoBean mBean2;
    /**
     * 课程名称
     */
    private String comm_name;
    private String comm_name1;

    /**
     * Only this constructor calls initView; the XML constructors leave mBean and mBean2 null and
     * the row empty, so this one must be used.
     */
    public MemberInfoYuyueView(Context context, QuanYiBean mBean, MemberInfoBean bean2) {
        super(context);
        this.mBean = mBean;
        this.mBean2 = bean2;
        initView(context);
    }

    public MemberInfoYuyueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MemberInfoYuyueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(final Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with a null parent drops the layout root's own layout parameters; addView then
        // gives it a vertical LinearLayout's defaults, matching width and wrapping height.
        View view = LayoutInflater.from(context).inflate(R.layout.item_member_info_add, null);
        tvClassName = view.findViewById(R.id.tv_class_name);
        rvMDTime = view.findViewById(R.id.tv_end_time);
        tv_shengY = view.findViewById(R.id.tv_md_sheng_yu);
        bt_MDyuyue = view.findViewById(R.id.bt_md_yuyue);
        tvClassName.setText(mBean.getComm_name());
        rvMDTime.setText("有效期至：" + mBean.getContract_end_date());
        // Numbers are shown as their decimal text, so 3 remaining hours shows as 3.
        tv_shengY.setText(mBean.getRemain_class_hour() + "");
        comm_name = mBean.getComm_name();
        mId = mBean2.getmId() + "";
        mOrgName = mBean2.getmOrgName();
        contract_info_id = mBean.getContract_info_id() + "";
        memberName = mBean2.getmName();
        bt_MDyuyue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remaining hours are read from the bean at click time; at zero the button
                // background changes and a prompt is shown, but the activity below is started in
                // either case.
                if (mBean.getRemain_class_hour() == 0) {
                    bt_MDyuyue.setBackground(getResources().getDrawable(R.drawable.button_appbgd2));
                    Toast.makeText(MyApplication.getContext(), "请购买", Toast.LENGTH_SHORT).show();
                }

                context.startActivity(new Intent(context, newClassReservationActivity.class)
                        .putExtra("memberMId", mId).putExtra("mOrgName", mOrgName).putExtra("Contract_info_id", contract_info_id)
                        .putExtra("memberName", memberName).putExtra("className", comm_name));
            }
        });
        addView(view);
    }
}
