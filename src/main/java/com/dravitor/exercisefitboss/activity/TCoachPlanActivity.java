/*
 * Shows a form whose two date fields are filled through a wheel date picker dialog, and closes
 * when the confirm text is tapped. ButterKnife binds the views in setContentView and routes clicks
 * to onClick, which calls one of two picker builders. Each builder creates a fresh DatePicker,
 * stores it in the shared picker field, and writes the picked date back into one of the two
 * fields. The lifecycle hooks shown here load and save nothing.
 */
package com.dravitor.exercisefitboss.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.widgets.datepicker.DatePicker;

public class TCoachPlanActivity extends BaseActivity {


    @BindView(R.id.activity_tcoach_plan)
    LinearLayout activityTcoachPlan;
    /**
     * Replaced each time a picker opens. The wheel callbacks read the selection through this
     * field, so they see the dialog built most recently.
     */
    private DatePicker picker;
    @BindView(R.id.tv_coach_plan_ok)
    TextView tvCoachPlanOk;
    @BindView(R.id.bt_myplan_tiem1)
    TextView btMyplanTiem1;
    @BindView(R.id.bt_myplan_tiem2)
    TextView btMyplanTiem2;
    @BindView(R.id.bt_myplan_title)
    EditText btMyplanTitle;
    @BindView(R.id.bt_myplan_content)
    EditText btMyplanContent;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_tcoach_plan);
        // Binding must follow setContentView, because ButterKnife looks up the annotated ids in
        // the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.tv_coach_plan_ok, R.id.bt_myplan_title, R.id.bt_myplan_tiem1, R.id.bt_myplan_tiem2, R.id.bt_myplan_content})
    @Override
    public void onClick(View v) {
        // The title and content inputs are also registered but fall through to default, so tapping
        // them does nothing here. The first date field opens OnYearMonthDayPicker2 and the second
        // opens OnYearMonthDayPicker.
        switch (v.getId()) {

            case R.id.tv_coach_plan_ok:
                finish();
                break;
            case R.id.bt_myplan_tiem1:
                OnYearMonthDayPicker2(v);
                break;
            case R.id.bt_myplan_tiem2:
                OnYearMonthDayPicker(v);
                break;
            default:
                break;

        }

    }


    private void OnYearMonthDayPicker(View v) {
        picker = new DatePicker(this);
        // Selectable dates run from 2000-10-1 to 2116-1-11, and the wheels start on 2016-12-27.
        // OnYearMonthDayPicker2 uses the same bounds.
        picker.setRangeStart(2000, 10, 1);
        picker.setRangeEnd(2116, 1, 11);
        picker.setSelectedItem(2016, 12, 27);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picker passes back year, month and day as strings, which are joined with
                // dashes: 2016, 12, 27 becomes 2016-12-27. The result is shown as a toast and as
                // the second date field's text.
                showToast(year + "-" + month + "-" + day);
                btMyplanTiem2.setText(year + "-" + month + "-" + day);
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {

            @Override
            public void onYearWheeled(int index, String year) {
                // Only the wheel that moved reports its new value, so the other two parts are read
                // back from the picker to rebuild the full date in the title.
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }

    /**
     * Same dialog as OnYearMonthDayPicker, except that the picked date goes into the first date
     * field.
     */
    private void OnYearMonthDayPicker2(View v) {
        picker = new DatePicker(this);
        picker.setRangeStart(2000, 10, 1);
        picker.setRangeEnd(2116, 1, 11);
        picker.setSelectedItem(2016, 12, 27);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                showToast(year + "-" + month + "-" + day);
                btMyplanTiem1.setText(year + "-" + month + "-" + day);
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {

            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }
}
