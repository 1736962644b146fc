/*
 * Displays a vertical list through a NoBuyAdapter that is built from the host activity alone, with
 * no data passed from this fragment. onCreateView inflates the layout, then initView wires the
 * RecyclerView to its layout manager and adapter.
 */
package com.dravitor.exercisefitboss.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.adapter.NoBuyAdapter;
import com.dravitor.exercisefitboss.base.BaseFragment;

public class NoPayFragment extends BaseFragment{

    private View view;
    private RecyclerView recview_nobuy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_nopay,container,false);
        // Runs after inflation because it looks up the RecyclerView inside view.
        initView();
        return view;
    }

    private void initView() {

        recview_nobuy = (RecyclerView) view.findViewById(R.id.recview_nobuy);
        //设置一个线性管理器
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity());
        //设置管理器方向，vertical表示垂直排列，horizontal水平排列
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recview_nobuy.setLayoutManager(manager);
        //初始化适配器
        NoBuyAdapter adapter = new NoBuyAdapter(getBaseActivity());
        //绑定适配器
        recview_nobuy.setAdapter(adapter);
    }

    /**
     * Empty body, so any call reaching it has no effect.
     */
    @Override
    public void onClick(View v) {

    }
}
