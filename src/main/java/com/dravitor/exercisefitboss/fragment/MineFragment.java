/*
 * Shows the signed-in user's profile page, with the data source and visible rows chosen by the
 * loginRole flag. onCreateView binds the annotated views, requests the profile, then hides the
 * rows that do not apply to the role; onResume requests the profile again each time the fragment
 * returns. The request goes to a coach or member endpoint through OkHttpUtils. Its callback fills
 * the name, motto, weight and height views and stores a head image path, which setHeaderImager
 * turns into an image URL. onClick opens the activity that matches the tapped row's id.
 */
package com.dravitor.exercisefitboss.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.activity.FitnessCensusActivity;
import com.dravitor.exercisefitboss.activity.MyAccountActivity;
import com.dravitor.exercisefitboss.activity.MyOrderActivity;
import com.dravitor.exercisefitboss.activity.MyPagerActivity;
import com.dravitor.exercisefitboss.activity.MyQuanYiActivity;
import com.dravitor.exercisefitboss.activity.SettingActivity;
import com.dravitor.exercisefitboss.base.BaseFragment;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.CoachInfos;
import com.dravitor.exercisefitboss.bean.MemberInfos;
import com.dravitor.exercisefitboss.view.StarView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 我的
 */

public class MineFragment extends BaseFragment {
    /**
     * ButterKnife.bind in onCreateView fills these fields, so they are null before that call; they
     * cannot be private, since the binding class assigns them directly.
     */
    @BindView(R.id.ll_jianshengtongji)
    LinearLayout ll_jianshengtongji;
    @BindView(R.id.ll_myorder)
    LinearLayout ll_myorder;
    @BindView(R.id.ll_myaccount)
    LinearLayout ll_myaccount;
    @BindView(R.id.ll_huiyuanpingjia)
    LinearLayout ll_huiyuanpingjia;
    @BindView(R.id.ll_myquanyi)
    LinearLayout ll_myquanyi;
    @BindView(R.id.ll_yuyuejilu)
    LinearLayout ll_yuyuejilu;

    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;

    @BindView(R.id.image)
    SimpleDraweeView image;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.start_view)
    StarView starView;

    /**
     * Read from app storage on each request; the coach id is used when loginRole is true, the
     * member id otherwise.
     */
    private String memberId;
    private String coachId;
    /**
     * Head image paths saved from the latest response for setHeaderImager, which reads only the
     * one matching the current role.
     */
    private String coachHeadImgUrl;
    private String membeHeadImgUrl;

    private View view;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Must come before initData and initView, since both use the bound views.
        ButterKnife.bind(this,view);
        initData();
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the profile on every resume; on first display this means two requests, one from
        // onCreateView and one here.
        initData();
    }

    private void initData() {
        // true selects the coach endpoint with the cId parameter; false selects the member
        // endpoint with mId and a fixed f value.
        if(MyApplication.getInstance().getBooleanValue("loginRole")){
            coachId = MyApplication.getInstance().getStrValue("coachId");
            Log.i("GYW", "教练端coachId--------" + coachId);
            //教练信息请求数据
            OkHttpUtils.get()
                    .url("http://192.168.2.26/yiyun-erp-web/app/coach/getCoachInfo2.do")
                    .addParams("cId",coachId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Any network failure shows the same toast, and the views keep
                            // whatever text they already had.
                            Toast.makeText(MyApplication.getContext(), "网络异常错误代码500", Toast.LENGTH_SHORT).show();
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            // Only a result field equal to the string "200" updates the page; any
                            // other code is ignored without a message.
                            String result = JSONObject.parseObject(response).getString("result");
                            if (result.equals("200")) {
                                CoachInfos coachInfos = JSON.parseObject(response, CoachInfos.class);
                                List<CoachInfos.DataBean> data = coachInfos.getData();
                                Log.i("GYW", "教练端info--------" + data);
                                // Each element overwrites the same views, so with several entries
                                // the last one wins, and an empty list leaves the page unchanged.
                                for(int m=0;m<data.size();m++){
                                    CoachInfos.DataBean dataBean = data.get(m);
                                    //个性签名
                                    tv_sign.setText(dataBean.getMotto());
                                    //设置体重
                                    tv_weight.setText("体重"+dataBean.getWeight()+"kg");
                                    //设置身高
                                    tv_height.setText("身高"+dataBean.getHeight()+"cm");
                                    //头像
                                    coachHeadImgUrl = dataBean.getHeadImg();
                                    //姓名
                                    tv_name.setText(dataBean.getName());
                                    //头像
                                    setHeaderImager();
                                }

                            }

                        }
                    });
        }else {
            memberId= MyApplication.getInstance().getStrValue("memberId");
            Log.i("GYW","会员端memberId--------"+memberId);
            //会员数据请求
            OkHttpUtils.get()
                    .url("http://192.168.2.26/yiyun-erp-web/app/member/getMemberInfo.do")
                    .addParams("mId", memberId)
                    .addParams("f", "4")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(MyApplication.getContext(), "网络异常错误代码500", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i("GYW","会员端mine --response--------"+response);
                            String result = JSONObject.parseObject(response).getString("result");
                            if (result.equals("200")) {
                                MemberInfos memberInfos = JSON.parseObject(response, MemberInfos.class);
                                List<MemberInfos.DataBean> data = memberInfos.getData();
                                for(int i=0;i<data.size();i++){
                                    MemberInfos.DataBean dataBean = data.get(i);
                                    Log.i("GYW","会员端mine --dataBean.getMotto()--------"+dataBean.getMotto());
                                    tv_sign.setText(dataBean.getMotto());
                                    tv_weight.setText("体重"+dataBean.getWeight()+"kg");
                                    tv_height.setText("身高"+dataBean.getHeight()+"cm");
                                    tv_name.setText(dataBean.getName());
                                    // Set before setHeaderImager, which builds the member image
                                    // URL from this field.
                                    membeHeadImgUrl = dataBean.getHeadImg();

                                    setHeaderImager();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Appends the stored path as the imgUrl query value of a fixed server address. The role flag
     * is read again here, so it picks the same path as the request that stored it.
     */
    private void setHeaderImager() {
        if(MyApplication.getInstance().getBooleanValue("loginRole")){
            image.setImageURI(Uri.parse("http://192.168.2.26/yiyun-erp-web/app/gi.do?imgUrl="+coachHeadImgUrl));
        }else {
            image.setImageURI(Uri.parse("http://192.168.2.26/yiyun-erp-web/app/gi.do?imgUrl="+membeHeadImgUrl));
        }
    }

    /**
     * For coaches, shows the star view and hides ll_myaccount, ll_myquanyi and ll_jianshengtongji;
     * for members, hides the star view, ll_huiyuanpingjia and ll_yuyuejilu.
     */
    private void initView() {

        if(MyApplication.getInstance().getBooleanValue("loginRole")){
            starView.setVisibility(View.VISIBLE);

            ll_myaccount.setVisibility(View.GONE);
            ll_myquanyi.setVisibility(View.GONE);
            ll_jianshengtongji.setVisibility(View.GONE);
        }
        else {
            starView.setVisibility(View.GONE);
            ll_huiyuanpingjia.setVisibility(View.GONE);
            ll_yuyuejilu.setVisibility(View.GONE);
        }

    }

    /**
     * ButterKnife binds this to the six listed ids. Views set to GONE receive no taps, so a coach
     * never reaches the cases for rows hidden in initView.
     */
    @Override
    @OnClick({R.id.rl_personinfo, R.id.ll_myaccount, R.id.ll_myquanyi, R.id.ll_myorder, R.id.ll_jianshengtongji,R.id.ll_setting})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_personinfo:

                Intent intent1 = new Intent(getBaseActivity(),MyPagerActivity.class);
                startActivity(intent1);

                break;
            case R.id.ll_myaccount://我的账户
                Intent intent2 = new Intent(getBaseActivity(), MyAccountActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_myquanyi://我的权益
                Intent intent3 = new Intent(getBaseActivity(), MyQuanYiActivity.class);
                startActivity(intent3);
                break;
            case R.id.ll_myorder://订单
                // getId here is the fragment's own id, not the tapped view's.
                Log.i("GYW","订单----------"+getId());
                Intent intent4 = new Intent(getBaseActivity(), MyOrderActivity.class);
                startActivity(intent4);
                break;
            case R.id.ll_jianshengtongji://统计
                Log.i("GYW","统计------------------"+getId());
                Intent intent5 = new Intent(getBaseActivity(), FitnessCensusActivity.class);
                startActivity(intent5);
                break;
            case R.id.ll_setting://设置
                Intent intent6 = new Intent(getBaseActivity(), SettingActivity.class);
                startActivity(intent6);
                break;
        }
    }


}
