/*
 * Detail screen for one product without images. It reads "what" and "commId" from the starting
 * intent, fetches the item with commId and fills the text views from the reply, which fastjson
 * parses into GoodsDetailBean. The request is started before ButterKnife.bind, and the views are
 * touched only inside the response callback. The bar ll is shown or hidden from the stored
 * "loginRole" value. A buy tap passes the item's price and commId to MyBuyLessActivity or
 * MyOpenCardsActivity, chosen by "what".
 */
package com.dravitor.exercisefitboss.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.GoodsDetailBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShopingDetailNoPicActivity extends BaseActivity {

    @BindView(R.id.rl_shoucang)
    LinearLayout rl_shoucang;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_realpirce)
    TextView tv_realpirce;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_goodsname)
    TextView tv_goodsname;
    @BindView(R.id.tv_orgname)
    TextView tv_orgname;
    @BindView(R.id.tv_stock)
    TextView tv_stock;
    @BindView(R.id.tv_vatime)
    TextView tv_vatime;
    @BindView(R.id.tv_totalhour)
    TextView tv_totalhour;
    @BindView(R.id.tv_totaltimes)
    TextView tv_totaltimes;
    @BindView(R.id.im_heart)
    ImageView im_heart;
    private String isSaved;

    private ArrayList<Integer> lists;
    private String result;
    /**
     * The item being shown. It stays null until a reply with a non-empty data list arrives, and
     * the buy handler checks this.
     */
    private GoodsDetailBean.DataBean dataBean;
    /**
     * Sent as the commId request parameter. It is read from the intent before initData runs, so
     * the request carries it.
     */
    private String mCommId;

    @Override
    protected void setContentView() {
        Intent intent = getIntent();
        result = intent.getStringExtra("what");
        // Both extras are read before initData, because the request built there needs mCommId and
        // the buy handler later needs result.
        mCommId = intent.getStringExtra("commId");

        setContentView(R.layout.activity_shoping_detail_nopic);
        initData();
        ButterKnife.bind(this);
    }


    private void initData() {

        lists = new ArrayList<>();
        lists.add(R.mipmap.image1);
        lists.add(R.mipmap.image2);
        lists.add(R.mipmap.banner1);
        lists.add(R.mipmap.banner2);
        lists.add(R.mipmap.banner3);
        lists.add(R.mipmap.image1);
        lists.add(R.mipmap.image2);
        // GET request with commId as its only parameter. On failure only a toast is shown, and the
        // views keep the text from the layout.
        OkHttpUtils.get().url("http://203.0.113.26/erp-web/app/comm/gci.do").addParams("commId", mCommId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络异常,请您检测网络连接");

            }

            @Override
            public void onResponse(String response, int id) {

                GoodsDetailBean goodsDetailBean = JSON.parseObject(response, GoodsDetailBean.class);
                List<GoodsDetailBean.DataBean> datalist = goodsDetailBean.getData();
                Log.i("GYW", "商品详情datalist===" + datalist);
                // An error answer or an empty list has no item to show.
                if (datalist == null || datalist.isEmpty()) {
                    return;
                }
                // Only the last entry of the data list is kept and shown.
                for (int y = 0; y < datalist.size(); y++) {
                    dataBean = datalist.get(y);
                    Log.i("GYW", "商品详情 dataBean.getCommName()===" + dataBean.getCommName());
                }
                // Each field is written together with its unit text. A null field at this point
                // gives text such as "库存:null", which the null checks below replace.
                tv_goodsname.setText(dataBean.getCommName());
                tv_orgname.setText(dataBean.getOrgNames());
                tv_realpirce.setText("¥" + dataBean.getPrice());
                tv_stock.setText("库存:" + dataBean.getStock());
                tv_vatime.setText(dataBean.getVaTime() + "天");
                tv_totalhour.setText(dataBean.getTotalHour() + "课时");
                tv_totaltimes.setText(dataBean.getTotalTimes() + "次");

                // These checks run after the texts are set, so they overwrite them. Example: a
                // null stock first gives "库存:null" and then ends as "库存:――"; a stock of 5 stays
                // "库存:5".
                if (dataBean.getPrice() == null) {
                    tv_realpirce.setText("――");
                }
                if (dataBean.getStock() == null) {
                    tv_stock.setText("库存:――");
                }
                if (dataBean.getVaTime() == null) {
                    tv_vatime.setText("――天");
                }
                if (dataBean.getTotalHour() == null) {
                    tv_totalhour.setText("――课时");
                }
                if (dataBean.getTotalTimes() == null) {
                    tv_totaltimes.setText("――次");
                }


            }
        });

    }

    @Override
    protected void initView() {
        // A true "loginRole" value hides the bar ll; any other result shows it.
        if (MyApplication.getInstance().getBooleanValue("loginRole")) {
            ll.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.VISIBLE);
        }


    }

    private void SetRecycleView() {


    }


    @Override
    protected void processLogic() {

    }


    /**
     * ButterKnife's binding sends taps on tv_buy and rl_shoucang here, and the branch is chosen by
     * view id.
     */
    @Override
    @OnClick({R.id.tv_buy, R.id.rl_shoucang})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_buy:
                // Nothing to buy until the detail has arrived.
                if (dataBean == null) {
                    break;
                }
                // The target screen receives the price under "commPrice" and the item id under
                // "commId", taken from the item currently shown.
                if (result.equals("SIJIAO")) {
                    Intent intent = new Intent(ShopingDetailNoPicActivity.this, MyBuyLessActivity.class);
                    intent.putExtra("commPrice",dataBean.getPrice());
                    intent.putExtra("commId",dataBean.getCommId());
                    Log.i("GYW","---传过来的pirce----"+dataBean.getPrice());
                    Log.i("GYW","---传过来的commId----"+dataBean.getCommId());
                    startActivity(intent);
                } else if (result.equals("CARDS")) {
                    Intent intent1 = new Intent(ShopingDetailNoPicActivity.this, MyOpenCardsActivity.class);
                    intent1.putExtra("commPrice",dataBean.getPrice());
                    intent1.putExtra("commId",dataBean.getCommId());
                    startActivity(intent1);
                }
                break;

        }
    }
}
