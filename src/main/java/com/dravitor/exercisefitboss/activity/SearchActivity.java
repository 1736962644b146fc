/*
 * Shows a venue search box whose OK button only closes the screen; the entered text is never read.
 */
package com.dravitor.exercisefitboss.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_venue_search)
    EditText etVenueSearch;
    @BindView(R.id.tv_venue_search_ok)
    TextView tvVenueSearchOk;

    /**
     * Left empty because onCreate sets the layout itself before binding.
     */
    @Override
    protected void setContentView() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.tv_venue_search_ok)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Finishes without setting a result.
            case R.id.tv_venue_search_ok:
                finish();
                break;
        }

    }
}
