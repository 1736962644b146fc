/*
 * Builds the all-orders page. It inflates one layout holding two RecyclerViews, wiring the first
 * to NoBuyAdapter and the second to PayedAdapter, each with a vertical LinearLayoutManager.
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
import com.dravitor.exercisefitboss.adapter.PayedAdapter;
import com.dravitor.exercisefitboss.base.BaseFragment;

/**
 * AllOderFragment(全部订单): 先列待付款, 再列已付款.
 */
public class AllOderFragment extends BaseFragment {

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view field must be assigned before initList runs, because initList looks up its
        // RecyclerView through it.
        view = inflater.inflate(R.layout.fragment_all_order, container, false);
        initList(R.id.recview_all_nobuy, new NoBuyAdapter(getBaseActivity()));
        initList(R.id.recview_all_buyed, new PayedAdapter(getBaseActivity()));
        return view;
    }

    /**
     * Finds the list by id inside the inflated view, gives it a linear layout manager and attaches
     * the adapter. The id must exist in fragment_all_order, otherwise findViewById yields null and
     * the next call throws.
     */
    private void initList(int id, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // 两个列表一起在外层滚动
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }
}
