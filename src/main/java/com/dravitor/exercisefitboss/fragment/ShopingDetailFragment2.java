/*
 * Inflates the image-detail page and a header view, keeping the ListView for later. Its rows come
 * from initView, which onCreateView does not call, so a caller must invoke it after onCreateView;
 * it fills the list with three banner images through ShopingDetailFragment2Adapter.
 */
package com.dravitor.exercisefitboss.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.adapter.ShopingDetailFragment2Adapter;
import com.dravitor.exercisefitboss.base.BaseFragment;
import com.dravitor.exercisefitboss.view.CustWebView;

import java.util.ArrayList;

/**
 * ShopingDetailFragment2(商品信息Fragment_图文详情)
 */

public class ShopingDetailFragment2 extends BaseFragment{

    private View headerView;
    private CustWebView webview;
    private View progressbar;
    private ListView lv_detailimage;
    private boolean hasInited = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes are not applied against the
        // container.
        View view = inflater.inflate(R.layout.shoping_detail_fragment2,null);
        //创建headerview
        headerView = inflater.inflate(R.layout.item_header_shopingdetailimage,null);

        lv_detailimage = (ListView) view.findViewById(R.id.lv_detailimage);
        return view;
    }

    /**
     * Needs lv_detailimage, which is set only in onCreateView; each call builds and attaches a new
     * adapter.
     */
    public void initView() {
        ArrayList<Integer> arraylist = new ArrayList<>();
        arraylist.add(R.mipmap.banner1);
        arraylist.add(R.mipmap.banner2);
        arraylist.add(R.mipmap.banner3);
        ShopingDetailFragment2Adapter adapter = new ShopingDetailFragment2Adapter(getBaseActivity(),arraylist);
        lv_detailimage.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }
}
