/*
 * Fetches and lists the current user's not-yet-attended classes in a vertical RecyclerView.
 * onCreateView binds the list, then initData sends an asynchronous GET with the stored "UserId"
 * and "l" set to "15". The response goes to dataRefresh, which either builds a new adapter over
 * the parsed "data" array or, in load mode, appends through refreshMore. Both paths share
 * TNotCourseListDate and noClassAdapter, so an append works only after a first load has set both.
 * Tapping a row opens TNotClassInfoActivity without passing any row data.
 */
package com.dravitor.exercisefitboss.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.activity.TNotClassInfoActivity;
import com.dravitor.exercisefitboss.adapter.CommonAdapter;
import com.dravitor.exercisefitboss.adapter.MultiItemTypeAdapter;
import com.dravitor.exercisefitboss.adapter.ViewHolder;
import com.dravitor.exercisefitboss.base.BaseFragment;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.TNotCourseBean;
import com.dravitor.exercisefitboss.utils.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Notclassfragment(未上课)
 */

public class NotCourseFragment extends BaseFragment{

    /**
     * Filled by ButterKnife.bind in onCreateView and null until then.
     */
    @BindView(R.id.rlv_not_class)
    RecyclerView rlvNotClass;
    private View view;
    /**
     * Rows currently shown: replaced on every non-load response and extended in place on a load
     * response, so the adapter and this list must stay the same object.
     */
    private List<TNotCourseBean> TNotCourseListDate;
    private TNotCourseBean TNotCourseListDate2;
    private CommonAdapter<TNotCourseBean> noClassAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_not_class, container, false);
        // Binding must follow the inflate and come before rlvNotClass is used on the next lines.
        ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        //设置布局管理器
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rlvNotClass.setLayoutManager(linearLayoutManager);
        //数据
        initData(false);
        //逻辑
        processLogic();
        return view;
    }

    private void processLogic() {
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns at once; the rows arrive later in onResponse, so nothing after this call can rely on
     * the list being filled.
     */
    private void initData(final boolean load) {
        OkHttpUtils
                .get()
                .url("http://192.168.2.26/yiyun-erp-web/app/member/gmClassesa.do")
                .addParams("cId", MyApplication.getInstance().getStrValue("UserId"))
                .addParams("l", "15")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the toast is shown, and the list and adapter keep
                        // whatever they held.
                        showToast("网络异常,请您检测网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The load flag captured from initData decides between append and replace.
                        dataRefresh(response, load);

                    }
                });
    }

    /**
     * With load true the page is appended; otherwise a fresh adapter is built over the new list
     * and set on the RecyclerView, which drops any earlier rows.
     */
    private void dataRefresh(final String response, boolean load) {
        if (load) {
            refreshMore(response);
        } else {
            getReserveList();
            // The body must be a JSON object whose "data" member is an array of TNotCourseBean; if
            // "data" is missing the result is null and the check below leaves the view without an
            // adapter.
            TNotCourseListDate = JSONArray.parseArray(JSONObject.parseObject(response).getString("data"), TNotCourseBean.class);
            if (TNotCourseListDate != null) {
                // Each row is bound to item_yet_course from the bean at that position.
                noClassAdapter = new CommonAdapter<TNotCourseBean>(getBaseActivity(), R.layout.item_yet_course, TNotCourseListDate) {
                    @Override
                    protected void convert(ViewHolder holder, TNotCourseBean tNotCourseBean, int position) {
                        holder.setText(R.id.tv_yc_name, tNotCourseBean.getmName());
                        holder.setText(R.id.tv_yc_id, tNotCourseBean.getCommType());
                        holder.setText(R.id.tv_class_name, tNotCourseBean.getCommName());
                        // The raw getOaUpTime value goes through CommonUtils.getDateToString
                        // before display.
                        holder.setText(R.id.yet_course_time, CommonUtils.getDateToString(tNotCourseBean.getOaUpTime()));
                    }
                };
                rlvNotClass.setAdapter(noClassAdapter);
                noClassAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The target activity gets no extras, so it cannot tell which row was
                        // tapped.
                        startActivity(new Intent(getBaseActivity(), TNotClassInfoActivity.class));
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
            }
        }

    }

    /**
     * Needs an earlier replace load, since it adds to TNotCourseListDate and notifies
     * noClassAdapter; the whole set is redrawn, not just the new rows.
     */
    private void refreshMore(String response) {
        List<TNotCourseBean> list = JSONArray.parseArray(JSONObject.parseObject(response).getString("data"), TNotCourseBean.class);
        TNotCourseListDate.addAll(list);
        noClassAdapter.notifyDataSetChanged();

    }

    /**
     * Lazily creates an empty list so callers never receive null before the first response.
     */
    public List<TNotCourseBean> getReserveList() {
        if (TNotCourseListDate == null) {
            TNotCourseListDate = new ArrayList<TNotCourseBean>();
        }
        return TNotCourseListDate;
    }

}
