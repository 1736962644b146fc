/*
 * Lists appointment notices and, for each one, picks a status text and the action panels to show.
 * The choice depends on the stored loginRole flag, the notice's type code and its status. Each
 * armed button sends the notice's oaId with a status value to one server endpoint through
 * OkHttpUtils. A reply whose result is "200" removes that notice from the list and redraws every
 * row. A network error or any other result shows the failure toast and leaves the row in place.
 * Each row's phone icon opens the dialer with that notice's number.
 */
package com.dravitor.exercisefitboss.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.LessNoticnBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.List;

import okhttp3.Call;

public class LessNoticeAdapter extends RecyclerView.Adapter<LessNoticeAdapter.LessNoticHolder> {
    /**
     * Holds the caller's own list rather than a copy, so removals made by the reply handlers show
     * up in the caller's list too; it is null until setData runs.
     */
    private List<LessNoticnBean.DataBean> lists;
    private final Activity activity;
    /**
     * Written by the phone icon's click with the tapped row's number; apart from the dialer it is
     * only read by a log line during binding.
     */
    private String telNum;
    /**
     * One slot shared by all rows: each action click stores its row's oaId here just before the
     * request is built, and addParams reads the value at that moment.
     */
    private String idm;
    /**
     * Keeps the most recently created holder; onBindViewHolder uses its own parameter of the same
     * name, which hides this field.
     */
    private LessNoticHolder holder;

    /**
     * Only swaps the reference, so the caller must trigger a redraw for the rows to reflect the
     * new list.
     */
    public void setData(List<LessNoticnBean.DataBean> list) {

        lists = list;


    }

    public LessNoticeAdapter(Activity activity) {
        this.activity = activity;


    }

    @Override
    public LessNoticHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params but leaves attaching the view to the RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_lessnotice_wait_coach_agree, parent, false);
        holder = new LessNoticHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(LessNoticHolder holder, final int position) {
        final LessNoticnBean.DataBean item = lists.get(position);//本行的通知，回复到达时按它删除
        // Every text is set again on each bind because a reused holder may have shown another
        // notice before.
        holder.choatype.setText(lists.get(position).getPtType());
        holder.lesstype.setText(lists.get(position).getCommType());
        holder.lessname.setText(lists.get(position).getCommName());
        holder.ptname.setText(lists.get(position).getName());
        String imageUrl = lists.get(position).getHeadImg();
        Log.i("GYW", " telNum   .;dianhu" + telNum);
        // The stored head image path becomes the imgUrl query value of the image endpoint, and the
        // Fresco view loads the resulting URI.
        Uri uri = Uri.parse("http://192.168.2.26/yiyun-erp-web/app/gi.do?imgUrl=" + imageUrl);

        holder.im_head.setImageURI(uri);
        Log.i("GYW", " " + "lists.get(holder.getLayoutPosition()).;与单号" + idm);
       //预约时间
        long Uptime = lists.get(position).getOaUpTime();

        // getOaUpTime is read as milliseconds since the epoch; DateFormat.format takes the boxed
        // long as a Number in the device's time zone, so 60000 prints one minute past the epoch in
        // local time.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Uptime);
        holder.time.setText(date);
        //判断是会员端还是c端
        if (MyApplication.getInstance().getBooleanValue("loginRole")) {
            holder.choatype.setVisibility(View.GONE);
            // getOaType is called on directly, so a notice without a type code throws during
            // binding.
            if (lists.get(position).getOaType().equals("YYLX001001")) {
                // At status 0 only rlCoaAgree is shown, and its tv_coachagree button is armed.
                if (lists.get(position).getStatus() == 0) {       //YYLX001001教练发起预约  ，
                    holder.tv_status.setText("等待教练确认");
                    holder.rlCoaAgree.setVisibility(View.VISIBLE);
                    holder.rlCoaAgreeCannel.setVisibility(View.GONE);
                    holder.rlComCanel.setVisibility(View.GONE);
                    holder.rlComAgree.setVisibility(View.GONE);
                    // Each bind replaces the previous listener with a new one that captures this
                    // bind's position and notice.
                    holder.tv_coachagree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            idm = lists.get(position).getOaId();
                            // Sends status "2" for this appointment id; the row is only removed
                            // when the server answers result "200".
                            OkHttpUtils.get().url("http://192.168.2.26/yiyun-erp-web/app/sch/ufws.do")
                                    .addParams("oaId", idm)
                                    .addParams("s", "2")
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            // Shown for a network error and also, through the call
                                            // below, for any reply whose result is not 200.
                                            Toast.makeText(activity, "预约失败", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            // Comparing from the literal side means a reply
                                            // without a result field counts as a failure instead
                                            // of throwing.
                                            if (!"200".equals(JSONObject.parseObject(response).getString("result"))) {
                                                onError(null, null, id);//未成功：同失败提示，本行留着
                                                return;
                                            }
                                            Toast.makeText(activity, "预约成功", Toast.LENGTH_SHORT).show();
                                            // Removes this row's notice, wherever other replies
                                            // have moved it, and redraws the whole list, which
                                            // rebinds every remaining row with fresh positions.
                                            lists.remove(item);
                                            notifyDataSetChanged();
                                        }
                                    });

                        }
                    });
                    //3.已取消教练发起预约，直接删除
                } else if (lists.get(position).getStatus() == 11) {
                    holder.tv_status.setText("等待教练取消");
                    holder.rlCoaAgreeCannel.setVisibility(View.VISIBLE);
                    holder.rlCoaAgree.setVisibility(View.GONE);
                    holder.rlComCanel.setVisibility(View.GONE);
                    holder.rlComAgree.setVisibility(View.GONE);
                    holder.tv_coachagreecancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            idm = lists.get(position).getOaId();
                            OkHttpUtils.get().url("http://192.168.2.26/yiyun-erp-web/app/sch/ufws.do")
                                    .addParams("oaId", idm)
                                    .addParams("s", "11")
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            Toast.makeText(activity, "操作失敗", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            if (!"200".equals(JSONObject.parseObject(response).getString("result"))) {
                                                onError(null, null, id);//未成功：同失败提示，本行留着
                                                return;
                                            }
                                            Toast.makeText(activity, "取消成功", Toast.LENGTH_SHORT).show();

                                            lists.remove(item);
                                            notifyDataSetChanged();
                                        }
                                    });

                        }
                    });

                }
            } //会员状态
            else if (lists.get(position).getOaType().equals("YYLX001002")) { //会员发起预约
                if (lists.get(position).getStatus() == 0) {
                    holder.tv_status.setText("等待会员确认");
                    holder.rlCoaAgreeCannel.setVisibility(View.GONE);
                    holder.rlCoaAgree.setVisibility(View.GONE);
                    holder.rlComCanel.setVisibility(View.GONE);
                    holder.rlComAgree.setVisibility(View.GONE);

                }
            }
        }
        //                               教练端
        else { //教练约
            // This branch only toggles rlComCanel and rlComAgree and does not touch the rlCoa
            // panels.
            if (lists.get(position).getOaType().equals("YYLX001001")) {
                // 教练发起预约
                if (lists.get(position).getStatus() == 0) {
                    holder.tv_status.setText("等待教练确认");
                    holder.rlComCanel.setVisibility(View.VISIBLE);
                    holder.rlComAgree.setVisibility(View.GONE);
                    // The listener is attached to the whole rlComCanel layout rather than to a
                    // view inside it, and it sends status 10 for this oaId.
                    holder.rlComCanel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //更改状态值为10
                            idm = lists.get(position).getOaId();
                            OkHttpUtils.get().url("http://192.168.2.26/yiyun-erp-web/app/sch/ufws.do")
                                    .addParams("oaId", idm)
                                    .addParams("s", "10") //3.1.拒绝发起预约
                                    .build()
                                    .execute(new StringCallback() {
                                                 @Override
                                                 public void onError(Call call, Exception e, int id) {
                                                     Toast.makeText(activity, "取消失败", Toast.LENGTH_SHORT).show();

                                                 }

                                                 @Override
                                                 public void onResponse(String response, int id) {
                                                     if (!"200".equals(JSONObject.parseObject(response).getString("result"))) {
                                                         onError(null, null, id);//未成功：同失败提示，本行留着
                                                         return;
                                                     }
                                                     Toast.makeText(activity, "已取消", Toast.LENGTH_SHORT).show();
                                                     lists.remove(item);
                                                     Toast.makeText(activity, position + "已取消" + idm, Toast.LENGTH_SHORT).show();
                                                     notifyDataSetChanged();
                                                     //刷新

                                                 }
                                             }

                                    );

                        }
                    });


                    // 3，5.已取消
                } else if (lists.get(position).getStatus() == 11) {
                    holder.tv_status.setText("等待教练取消");
                    holder.rlComCanel.setVisibility(View.GONE);
                    holder.rlComAgree.setVisibility(View.GONE);
                }

            } else if (lists.get(position).getOaType().equals("YYLX001002")) { //会员发起预约
                if (lists.get(position).getStatus() == 0) {
                    holder.tv_status.setText("等待会员确认");
                    // rlComAgree holds two buttons: tv_comrefuse sends status 9 and tv_memberagree
                    // sends status 2, each for this notice's oaId.
                    holder.rlComAgree.setVisibility(View.VISIBLE);
                    holder.rlComCanel.setVisibility(View.GONE);
                    holder.tv_comrefuse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            idm = lists.get(position).getOaId();
                            OkHttpUtils.get().url("http://192.168.2.26/yiyun-erp-web/app/sch/ufws.do")
                                    .addParams("oaId", idm)
                                    .addParams("s", "9")
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            Toast.makeText(activity, "操作失败", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            if (!"200".equals(JSONObject.parseObject(response).getString("result"))) {
                                                onError(null, null, id);//未成功：同失败提示，本行留着
                                                return;
                                            }
                                            // This branch removes the row and redraws without a
                                            // success toast.
                                            lists.remove(item);
                                            notifyDataSetChanged();
                                        }
                                    });

                        }
                    });
                    // Agreeing sends status 2, the same value the tv_coachagree button sends, and
                    // shows the booking success toast.
                    holder.tv_memberagree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            idm = lists.get(position).getOaId();
                            OkHttpUtils.get().url("http://192.168.2.26/yiyun-erp-web/app/sch/ufws.do")
                                    .addParams("oaId", idm)
                                    .addParams("s", "2")
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            Toast.makeText(activity, "预约失败", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            if (!"200".equals(JSONObject.parseObject(response).getString("result"))) {
                                                onError(null, null, id);//未成功：同失败提示，本行留着
                                                return;
                                            }
                                            Toast.makeText(activity, "预约成功", Toast.LENGTH_SHORT).show();
                                            lists.remove(item);
                                            notifyDataSetChanged();

                                        }
                                    });


                        }
                    });

                }
            }

        }
    }


    @Override
    public int getItemCount() {
        // A null list, as before setData, counts as empty.
        return lists == null ? 0 : lists.size();
    }

    /**
     * Finds every view once for each inflated row, so binding only fills in text and toggles
     * visibility.
     */
    class LessNoticHolder extends RecyclerView.ViewHolder {

        private final TextView ptname;
        private final TextView choatype;
        private final TextView lessname;
        private final TextView lesstype;
        private final TextView tv_memberagree;
        private final TextView tv_menbercancel;
        private final TextView tv_status;
        private final TextView time;
        private final SimpleDraweeView im_head;
        private final TextView tv_coachagree;
        private final TextView tv_comrefuse;
        //取消
        private final RelativeLayout rlCoaAgreeCannel;
        /**
         * The rlCoa panels are shown only when loginRole is true and the rlCom panels only when it
         * is false; each branch hides any other panel it touches.
         */
        private final RelativeLayout rlCoaAgree;
        private final RelativeLayout rlComAgree;
        private final RelativeLayout rlComCanel;
        private final TextView tv_coachagreecancel;
        private final ImageView im_tel;

        public LessNoticHolder(View itemView) {
            super(itemView);
            ptname = (TextView) itemView.findViewById(R.id.ptname);
            im_tel = (ImageView) itemView.findViewById(R.id.im_tel);
            //教练取消
            tv_coachagreecancel = (TextView) itemView.findViewById(R.id.tv_coachagreecancel);
            //会员取消
            tv_comrefuse = (TextView) itemView.findViewById(R.id.tv_comrefuse);
            //教练同意
            tv_coachagree = (TextView) itemView.findViewById(R.id.tv_coachagree);
            choatype = (TextView) itemView.findViewById(R.id.choatype);
            lessname = (TextView) itemView.findViewById(R.id.lessname);
            lesstype = (TextView) itemView.findViewById(R.id.lesstype);
            time = (TextView) itemView.findViewById(R.id.time);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_menbercancel = (TextView) itemView.findViewById(R.id.tv_menbercancel);
            //会员同意
            tv_memberagree = (TextView) itemView.findViewById(R.id.tv_memberagree);
            im_head = (SimpleDraweeView) itemView.findViewById(R.id.im_head);
            rlComAgree = (RelativeLayout) itemView.findViewById(R.id.rl_com_agree);
            rlComCanel = (RelativeLayout) itemView.findViewById(R.id.rl_com_cancel);
            rlCoaAgree = (RelativeLayout) itemView.findViewById(R.id.rl_coa_agree);
            rlCoaAgreeCannel = (RelativeLayout) itemView.findViewById(R.id.rl_coa_agreecancel);
            //打电话
            im_tel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the number comes from the notice
                    // currently at this row's place.
                    telNum = lists.get(getLayoutPosition()).getTel();
                    Uri uri = Uri.parse("tel:" + telNum);
                    Log.i("gyw", "telNum" + "  电话   " + telNum);
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user.
                    Intent intentcall = new Intent(Intent.ACTION_DIAL, uri);
                    activity.startActivity(intentcall);
                }
            });
        }
    }
}
