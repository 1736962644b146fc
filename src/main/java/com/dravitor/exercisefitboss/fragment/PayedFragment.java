/*
 * Shows the purchased-items screen as a vertical RecyclerView. onCreateView inflates the layout
 * and initView then finds the list, gives it a vertical LinearLayoutManager and attaches a
 * PayedAdapter built from the activity alone, with no data passed in here.
 */
package com.dravitor.exercisefitboss.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.adapter.PayedAdapter;
import com.dravitor.exercisefitboss.base.BaseFragment;

/**
 * PayedFragment(已购买)
 */

public class PayedFragment extends BaseFragment{

    private View view;
    private RecyclerView rec_buyed;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_payed, container, false);
        initView();
        return view;
    }

    /**
     * Must run after the inflate in onCreateView, because rec_buyed is looked up inside view.
     */
    private void initView() {
        rec_buyed = (RecyclerView) view.findViewById(R.id.rec_buyed);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        rec_buyed.setLayoutManager(manager);
        PayedAdapter adapter = new PayedAdapter(getBaseActivity());
        rec_buyed.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }
}
