/*
 * Product detail screen made of two fragments placed in a DragLayout. Dragging to the next page
 * calls fragment2.initView, so the second fragment fills its view only when it is reached. The buy
 * button opens MyBuyLessActivity or MyOpenCardsActivity, depending on the "what" extra read in
 * setContentView.
 */
package com.dravitor.exercisefitboss.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.fragment.ShopingDetailFragment1;
import com.dravitor.exercisefitboss.fragment.ShopingDetailFragment2;
import com.dravitor.exercisefitboss.view.DragLayout;

public class ShopingDetailActivity extends BaseActivity {

    @BindView(R.id.tv_buy)
    TextView tvBuy;
    private String what = "SIJIAO";
    /**
     * Value of the "what" extra. It must be set by the starting intent, because onClick calls
     * equals on it. "SIJIAO" and "CARDS" each choose a purchase screen; any other value makes a
     * buy tap do nothing.
     */
    private String result;
    private ShopingDetailFragment1 fragment1;
    private ShopingDetailFragment2 fragment2;

    @Override
    protected void setContentView() {
        Intent intent = getIntent();
        result = intent.getStringExtra("what");
        setContentView(R.layout.activity_shoping_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        DragLayout draglayout = (DragLayout) findViewById(R.id.draglayout);
        fragment1 = new ShopingDetailFragment1();
        fragment2 = new ShopingDetailFragment2();
        // Both fragments go into their containers, first and second, in a single commit.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.first, fragment1)
                .add(R.id.second, fragment2)
                .commit();

        // The notifier runs when DragLayout reports a drag to the next page, and it triggers
        // fragment2's own view setup at that point.
        DragLayout.ShowNextPageNotifier nextIntf = new DragLayout.ShowNextPageNotifier() {
            @Override
            public void onDragNext() {
                fragment2.initView();
            }
        };
        draglayout.setNextPageListener(nextIntf);
    }

    @Override
    protected void processLogic() {

    }


    @Override
    @OnClick(R.id.tv_buy)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                // Example: "SIJIAO" opens MyBuyLessActivity, while "CARDS" opens
                // MyOpenCardsActivity.
                if (result.equals("SIJIAO")) {
                    Intent intent = new Intent(ShopingDetailActivity.this, MyBuyLessActivity.class);
                    startActivity(intent);
                } else if (result.equals("CARDS")) {
                    Intent intent1 = new Intent(ShopingDetailActivity.this, MyOpenCardsActivity.class);
                    startActivity(intent1);
                }
                break;
        }
    }


}
