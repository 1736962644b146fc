/*
 * Product detail page: an auto-playing banner of three local images, a horizontal strip of detail
 * images ending in a footer, and a header bar whose background opacity follows scrolling.
 * onCreateView inflates the page and the footer, initData fills the image lists, initView wires
 * views and the strip adapter, and initListeners waits for the first layout to read the banner
 * height before registering as scroll listener. The footer and the comment row both open
 * CommentDetailActivity. onStart and onStop turn banner autoplay on and off.
 */
package com.dravitor.exercisefitboss.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.activity.CommentDetailActivity;
import com.dravitor.exercisefitboss.adapter.ShopingDetailFragment1Adapter;
import com.dravitor.exercisefitboss.base.BaseFragment;
import com.dravitor.exercisefitboss.model.FrescoImageLoader;
import com.dravitor.exercisefitboss.view.CustScrollView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * ShopingDetail(商品详情Fragment)
 */

public class ShopingDetailFragment1 extends BaseFragment implements CustScrollView.ScrollViewListener {

    private Banner banners;
    private List<Integer> arraylist;
    private List<Integer> lists;
    /**
     * Zero until the first global layout sets it; onScrollChanged divides by it.
     */
    private int bannersHeight;
    private CustScrollView scrollView;
    private RecyclerView recView;
    private View footView;
    private View view;
    private TextView textView;
    private RelativeLayout rl, rlcomment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_shoping_detail_fragment1, container, false);
        // Inflated with the container only for sizing and not attached; its layout params are
        // replaced in SetRecycleView.
        footView = inflater.inflate(R.layout.item_foot_hor_shopcomment, container, false);
        initData();
        initView();
        initListeners();
        return view;
    }

    /**
     * This must run before initView, because banners.setImages reads arraylist and the comment
     * list reads lists.
     */
    private void initData() {
        //图片集合
        arraylist = new ArrayList<>();
        arraylist.add(R.mipmap.banner1);
        arraylist.add(R.mipmap.banner2);
        arraylist.add(R.mipmap.banner3);
        //详情页面图片
        lists = new ArrayList<>();
        lists.add(R.mipmap.image1);
        lists.add(R.mipmap.image2);
        lists.add(R.mipmap.banner1);
        lists.add(R.mipmap.banner2);
        lists.add(R.mipmap.banner3);
        lists.add(R.mipmap.image1);
        lists.add(R.mipmap.image2);
    }

    private void initView() {
        scrollView = (CustScrollView) view.findViewById(R.id.custScrollView);
        recView = (RecyclerView) view.findViewById(R.id.horizenrview);
        rl = (RelativeLayout) view.findViewById(R.id.rl_head);
        rlcomment = (RelativeLayout) view.findViewById(R.id.rl_commentdetail);
        rlcomment.setOnClickListener(this);
        //将banner添加至顶部区域
        banners = (Banner) view.findViewById(R.id.banners);
        //设置样式
        banners.setBannerStyle(4);
        //设置图片加载器
        banners.setImageLoader(new FrescoImageLoader());
        //设置图片集合
        banners.setImages(arraylist);
        //设置banner动画效果如：DepthPageTransformer
        banners.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banners.isAutoPlay(true);
        //设置轮播时间
        banners.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        banners.setIndicatorGravity(6);
        // Called after all banner settings above so it starts with them applied.
        banners.start();
        //点击事件--跳到评论详情页面
        footView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same destination as the comment-row click in onClick.
                Intent intent = new Intent(getBaseActivity(), CommentDetailActivity.class);
                startActivity(intent);
            }
        });
        SetRecycleView();
    }

    private void SetRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recView.setLayoutManager(manager);
        ShopingDetailFragment1Adapter adapter = new ShopingDetailFragment1Adapter(getBaseActivity());
        // RecyclerView.LayoutParams are used because the footer becomes a RecyclerView child; wrap
        // width and match height make it fill the strip's height.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        footView.setLayoutParams(layoutParams);
        adapter.addFootView(footView);
        adapter.setData(lists);
        // The adapter is attached last, once it holds both the footer and the image list.
        recView.setAdapter(adapter);
    }

    private void initListeners() {
        //监听banner的height并设置其与滚动控件的联系
        ViewTreeObserver vto = banners.getViewTreeObserver();
        // Registered before the banner is measured; reading getHeight earlier would give 0.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself makes this run only once, on the first layout pass.
                banners.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                bannersHeight = banners.getHeight();
                // Scroll events are only delivered after bannersHeight holds the measured value.
                scrollView.setScrollViewListener(ShopingDetailFragment1.this);
            }
        });
    }

    @Override
    public void onStart() {
        // Autoplay is turned back on each time the page becomes visible again.
        super.onStart();
        //开始轮播
        //重新设置轮播
        banners.isAutoPlay(true);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Stops autoplay while the fragment is not visible; onStart turns it back on.
        banners.isAutoPlay(false);
    }

    @Override
    public void onClick(View v) {
        // Only the comment-detail row is handled here; the footer has its own listener.
        switch (v.getId()) {
            case R.id.rl_commentdetail:
                //跳转至评论详情页面
                showToast("我被电击了----");
                Intent intent = new Intent(getBaseActivity(), CommentDetailActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 监听滚动改变topbar透明度
     */
    @Override
    public void onScrollChanged(CustScrollView scrollView, int x, int y, int oldx, int oldy) {
        //避免banner不在屏幕滑动出去或者超出上方
        if (y <= 0) {
            // The color stays fixed and only alpha varies, from 0 at the top to 255 past the
            // banner.
            rl.setBackgroundColor(Color.argb(0, 94, 81, 99));
            //顶部透明
        } else if (y > 0 && y <= bannersHeight) {
            //滑动范围内渐变
            float scale = (float) y / bannersHeight;
            // Alpha grows linearly with scroll, e.g. bannersHeight 400 and y 100 give scale 0.25
            // and alpha 63.75, cast to 63.
            float alpha = (255 * scale);
            rl.setBackgroundColor(Color.argb((int) alpha, 94, 81, 99));
        } else {
            //滑出banner后不透明
            rl.setBackgroundColor(Color.argb(255, 94, 81, 99));
        }
    }
}
