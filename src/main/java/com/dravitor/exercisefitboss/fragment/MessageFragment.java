/*
 * Shows a one-column message list built from a local list that starts with one fixed entry, and
 * opens a screen chosen by the text of the tapped row. onCreateView inflates the layout, then runs
 * initData before initView because the adapter is built from namelist. The two known labels each
 * open their own screen, and any other label opens MessageActivity with the label passed as the
 * "name" extra.
 */
package com.dravitor.exercisefitboss.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.activity.AppHelperActivity;
import com.dravitor.exercisefitboss.activity.LessonNoticeActivity;
import com.dravitor.exercisefitboss.activity.MessageActivity;
import com.dravitor.exercisefitboss.adapter.MyRecyclerViewAdapter;
import com.dravitor.exercisefitboss.base.BaseFragment;
import com.dravitor.exercisefitboss.view.DividerItemDecoration;

import java.util.ArrayList;

public class MessageFragment extends BaseFragment{

    /**
     * Kept from onCreateView so initView can find the RecyclerView inside it.
     */
    private View view;
    private ArrayList<String> namelist;
    private RecyclerView recycleview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_message, container, false);
        // Must come first: initView hands namelist to the adapter, so the list has to exist by
        // then.
        initData();
        initView();
        return view;
    }

    private void initData() {
        namelist = new ArrayList<>();
        //把约课通知固定放在第一个位置
        namelist.add("约课通知");
    }

    private void initView() {

        recycleview = (RecyclerView) view.findViewById(R.id.recycleview);
        //设置一个线性管理器
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity());
        recycleview.setLayoutManager(manager);
        //初始化适配器
        MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(getBaseActivity(),namelist);
        //绑定适配器
        recycleview.setAdapter(adapter);
        recycleview.setHasFixedSize(true);//设置固定大小，这样RecyclerView会避免重新计算大小。
        //添加分割线
        recycleview.addItemDecoration(new DividerItemDecoration(getBaseActivity(), DividerItemDecoration.HORIZONTAL));

        //设置监听，拿到点击项的view，从中获取tv控件
        adapter.setOnItemClickListener(new MyRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            // Holds the label of the last tapped row; it is reassigned on each click before being
            // read.
            private TextView tvname;

            @Override
            public void onItemClick(View view) {
                //点击约课通知，跳转到通知的界面
               tvname = (TextView) view.findViewById(R.id.tv_name);
                // Routing compares displayed text, so a label in the list must match these
                // literals exactly; any text that matches neither falls to the last branch.
                if(tvname.getText().toString().equals("约课通知")){
                    Intent intent = new Intent(getBaseActivity(),LessonNoticeActivity.class);
                    startActivity(intent);
                }else if (tvname.getText().toString().equals("APP小助手")){
                    Intent intent = new Intent(getBaseActivity(),AppHelperActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getBaseActivity(),MessageActivity.class);
                    // The tapped label goes to MessageActivity as the "name" extra.
                    intent.putExtra("name",tvname.getText());
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Empty: row taps are handled by the adapter listener above, so calls here have no effect.
     */
    @Override
    public void onClick(View v) {

    }
}
