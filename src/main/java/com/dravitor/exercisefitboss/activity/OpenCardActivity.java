/*
 * Lists cards under a fixed header row. Tapping any row, including the header, opens
 * MyOpenCardsActivity with no extras.
 */
package com.dravitor.exercisefitboss.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;

public class OpenCardActivity extends BaseActivity {
    @BindView(R.id.lv_cards)
    ListView listView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_opencard);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        // The header is added before the adapter is set. It takes position 0, so card rows start
        // at 1.
        View headerview = View.inflate(this, R.layout.item_header_opencard, null);
        listView.addHeaderView(headerview);
        CardsAdapter adapter = new CardsAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // position and id are not used, so every row leads to the same screen.
                Intent intent = new Intent(OpenCardActivity.this,MyOpenCardsActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {

    }

}
