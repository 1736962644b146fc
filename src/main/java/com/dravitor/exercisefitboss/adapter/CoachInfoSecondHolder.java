/*
 * Detail row of the coach profile. bindView fills the venue, name, nickname, phone, gender,
 * birthday, height, weight and motto from one bean. Two rows in it open further screens: the skill
 * screen, and the evaluation screen with the coach id. Rows are created only through the static
 * factory. bindView must run before a tap, because the evaluation click reads the bean it stored.
 */
package com.dravitor.exercisefitboss.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.activity.CoachEvaluateActivity;
import com.dravitor.exercisefitboss.activity.SkillActivity;
import com.dravitor.exercisefitboss.bean.CoachInfoBean;

public class CoachInfoSecondHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context mContext;
    /**
     * Set by bindView and read by the evaluation click; null until the first bind, so a tap before
     * binding would throw.
     */
    private CoachInfoBean mBean;
    private RelativeLayout rlCoachSkill;
    private RelativeLayout rlCoachEvaluate;
    private TextView tv_coach_venue;
    private TextView tv_coach_name;
    private TextView tv_coach_nick;
    private TextView tv_coach_tel;
    private TextView tv_coach_sex;
    private TextView tv_coach_birthday;
    private TextView tv_coach_height;
    private TextView tv_coach_weight;
    private TextView tv_pingjia;
    private TextView tv__coach_signature;

    private CoachInfoSecondHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        rlCoachSkill = (RelativeLayout) itemView.findViewById(R.id.rl_coach_skill);
        rlCoachEvaluate = (RelativeLayout) itemView.findViewById(R.id.rl_coach_evaluate);

        tv_coach_venue = (TextView) itemView.findViewById(R.id.tv_coach_venue);
        tv_coach_name = (TextView) itemView.findViewById(R.id.tv_coach_name);
        tv_coach_nick = (TextView) itemView.findViewById(R.id.tv_coach_nick);
        tv_coach_tel = (TextView) itemView.findViewById(R.id.tv_coach_tel);
        tv_coach_sex = (TextView) itemView.findViewById(R.id.tv_coach_sex);
        tv_coach_birthday = (TextView) itemView.findViewById(R.id.tv_coach_birthday);
        tv_coach_height = (TextView) itemView.findViewById(R.id.tv_coach_height);
        tv_coach_weight = (TextView) itemView.findViewById(R.id.tv_coach_weight);
        tv__coach_signature = (TextView) itemView.findViewById(R.id.tv__coach_signature);
        tv_pingjia = (TextView) itemView.findViewById(R.id.tv_pingjia);

        // The clicks are wired here with setOnClickListener, so they do not depend on the
        // annotation on onClick.
        rlCoachSkill.setOnClickListener(this);
        rlCoachEvaluate.setOnClickListener(this);

    }

    public static CoachInfoSecondHolder createCoachInfoSecondHolder(ViewGroup parent) {
        return new CoachInfoSecondHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coach_info, parent, false));
    }

    public void bindView(CoachInfoBean list, boolean hide) {
        mBean = list;
        tv_coach_venue.setText(list.getOrgName());
        tv_coach_name.setText(list.getCName());
        tv_coach_nick.setText(list.getCNickname());

        tv_coach_tel.setText(list.getCTel());
        // Gender codes map 0 to "男" and 1 to "女"; any other value clears the field so a recycled
        // row does not keep the previous text.
        if (list.getCGender()==0){
            tv_coach_sex.setText("男");
        }else if (list.getCGender()==1){
            tv_coach_sex.setText("女");
        }else {
            tv_coach_sex.setText("");
        }

        tv_coach_birthday.setText(list.getCBirth());
        tv_coach_height.setText(list.getCHeight());
        tv_coach_weight.setText(list.getCWeight());
        tv__coach_signature.setText(list.getCMotto());
    }

    /**
     * 教练技能、教练评价
     * @param v
     */
    @Override
    @OnClick({R.id.rl_coach_skill, R.id.rl_coach_evaluate})
    public void onClick(View v) {

        // The evaluations are given the coach's id; the skill screen opens without knowing which
        // coach was tapped.
        switch (v.getId()) {
            case R.id.rl_coach_skill:///教练技能
                v.getContext().startActivity(new Intent(v.getContext(), SkillActivity.class));
                break;
            case R.id.rl_coach_evaluate:///教练评价
                // The id is sent as text, so a coach id of 7 arrives as the extra "7".
                v.getContext().startActivity(new Intent(v.getContext(), CoachEvaluateActivity.class).putExtra("cId", mBean.getCId() + ""));
                break;
        }

    }

}
