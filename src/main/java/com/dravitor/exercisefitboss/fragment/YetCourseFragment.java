/*
 * Fetches a list of class entries from the server by coach id or member id, depending on the
 * stored loginRole flag. Each entry is shown in a RecyclerView with its name, type, raw cUpTime
 * text and portrait. onCreateView loads once with load false, which parses the response into
 * yetCourseListDate and builds a new adapter over that list. Tapping a row opens
 * TYetClassInfoActivity with the row's fields, read from the same list by position. The appending
 * path in refreshMore adds rows to that list and redraws the existing adapter.
 */
package com.dravitor.exercisefitboss.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.activity.TYetClassInfoActivity;
import com.dravitor.exercisefitboss.adapter.CommonAdapter;
import com.dravitor.exercisefitboss.adapter.MultiItemTypeAdapter;
import com.dravitor.exercisefitboss.adapter.ViewHolder;
import com.dravitor.exercisefitboss.base.BaseFragment;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.TNotCourseBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class YetCourseFragment extends BaseFragment {

    @BindView(R.id.rlv_yet_couser)
    RecyclerView rlvYetCouser;
    private View view;
    /**
     * Backing list for the adapter and the row click handler; replaced on each full load.
     */
    private List<TNotCourseBean> yetCourseListDate;
    /**
     * Null until a response with a non-null data array has been bound.
     */
    private CommonAdapter<TNotCourseBean> yetCourseAdapter;
    private ArrayList mData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_yet_course, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvYetCouser.setLayoutManager(linearLayoutManager);
        // Passing false makes the first response build the adapter rather than append.
        initData(false);
        processLogic();
        return view;
    }

    @Override
    public void onClick(View view) {

    }

    private void processLogic() {

    }






    /**
     * Both branches use the same endpoint. A coach (loginRole true) is queried by cId with the
     * stored coachId, and anyone else by mId with the stored memberId. A failed request only shows
     * a toast.
     */
    private void initData(final boolean load) {
        if(MyApplication.getInstance().getBooleanValue("loginRole")) {
            OkHttpUtils.get().url("http://203.0.113.26/course-web/app/member/gmClasses.do")
                    .addParams("cId", MyApplication.getInstance().getStrValue("coachId"))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast("网络异常,请您检测网络连接");
                }
                @Override
                public void onResponse(String response, int id) {
                    dataRefresh(response,load);
                }
            });
        }else {
            OkHttpUtils.get().url("http://203.0.113.26/course-web/app/member/gmClasses.do")
                    .addParams("mId", MyApplication.getInstance().getStrValue("memberId"))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast("网络异常,请您检测网络连接");
                }
                @Override
                public void onResponse(String response, int id) {
                    dataRefresh(response,load);
                }
            });
        }

    }

    /**
     * With load true the response is appended through refreshMore, which expects a list and
     * adapter from an earlier full load. With load false the list is reparsed and a new adapter
     * replaces the old one.
     */
    private void dataRefresh(String response, boolean load) {
        if(load){
            refreshMore(response);
        }else {
            getReserveList();
            // Rows come from the array under the data key of the response's JSON object.
            yetCourseListDate = JSONArray.parseArray(JSONObject.parseObject(response).getString("data"),TNotCourseBean.class);
            // A null parse binds nothing and leaves any earlier adapter in place.
            if(yetCourseListDate ==null || yetCourseListDate.equals("")){
            }else {
                rlvYetCouser.setAdapter(yetCourseAdapter = new CommonAdapter<TNotCourseBean>(getBaseActivity(), R.layout.item_yet_course, yetCourseListDate) {
                    @Override
                    protected void convert(ViewHolder holder, TNotCourseBean tNotCourseBean, int position) {
                        holder.setText(R.id.tv_yc_name,tNotCourseBean.getPtName());
                        holder.setText(R.id.tv_yc_id,tNotCourseBean.getCommType());
                        holder.setText(R.id.tv_class_name,tNotCourseBean.getCommName());
                        holder.setText(R.id.tv_class_type,tNotCourseBean.getPtType());
                        // cUpTime is shown as the server sent it, with no formatting here.
                        holder.setText(R.id.yet_course_time,tNotCourseBean.getcUpTime());
                        SimpleDraweeView iv_yc_portrait = holder.getView(R.id.iv_yc_portraint);
                        Uri imgUrl= Uri.parse("http://203.0.113.26/course-web/app/gi.do?imgUrl="+ tNotCourseBean.getHeadImg()) ;
                        iv_yc_portrait.setImageURI(imgUrl);
                    }
                });
                // Row taps pass the row's fields by position. OaId and pId become strings by
                // concatenation, and outClassTime is the raw cUpTime string.
                yetCourseAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        startActivity(new Intent(getBaseActivity(), TYetClassInfoActivity.class)
                                .putExtra("coachName",yetCourseListDate.get(position).getPtName())
                                .putExtra("className",yetCourseListDate.get(position).getCommName())
                                .putExtra("coachTel",yetCourseListDate.get(position).getTel())
                                .putExtra("commType",yetCourseListDate.get(position).getCommType())
                                .putExtra("OaId",yetCourseListDate.get(position).getOaId()+"")
                                .putExtra("pId",yetCourseListDate.get(position).getpId()+"")
                                .putExtra("iocPhoto",yetCourseListDate.get(position).getHeadImg())
                                .putExtra("outClassTime",yetCourseListDate.get(position).getcUpTime())
                        );
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            }
        }
    }
    /**
     * Appends the parsed rows to yetCourseListDate and redraws the adapter bound to that list.
     * Expects the list, the adapter and the parsed data all to be non-null.
     */
    private void refreshMore(String response) {
        List<TNotCourseBean> refreshBeanList;
        refreshBeanList = JSONArray.parseArray(JSONObject.parseObject(response).getString("data"),TNotCourseBean.class);
        yetCourseListDate.addAll(refreshBeanList);
        yetCourseAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the list on first use, so it never returns null.
     */
    public List<TNotCourseBean> getReserveList() {
        if (yetCourseListDate == null) {
            yetCourseListDate = new ArrayList<>();
        }
        return yetCourseListDate;
    }

}
