/*
 * Bottom dialog with three NumberPickers for year, month and day, bounded by a start and an end
 * date. Callers set the range and the selected date, then call show(), which fills the year wheel
 * and cascades to month and day. Each wheel gets only the values allowed by the ones above it, and
 * the stored selection is clamped into that range. Turning a wheel updates its field, refills the
 * wheels below it and then notifies OnWheelListener. Both buttons close the dialog, and only ok
 * reports year, zero-padded month and day to OnYearMonthDayPickListener.
 */
package com.dravitor.exercisefitboss.widgets.datepicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dravitor.exercisefitboss.R;

import java.util.Calendar;

/**
 * 底部弹出的年月日选择器, 月日为两位数字
 */
public class DatePicker implements View.OnClickListener, NumberPicker.OnValueChangeListener {

    private Dialog dialog;
    private TextView tvTitle;
    private NumberPicker npYear;
    private NumberPicker npMonth;
    private NumberPicker npDay;
    /**
     * Months are 1-based. Set both bounds before show(), with start not after end: fill builds an
     * array of to - from + 1 entries, which fails on a negative size.
     */
    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;
    /**
     * Current selection; fill overwrites it with the clamped value, so it always matches what the
     * wheels show after show().
     */
    private int year, month, day;
    private OnYearMonthDayPickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    public DatePicker(Activity activity) {
        // Inflated without a parent because the dialog window's size is set explicitly below.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_date_picker, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_picker_title);
        npYear = (NumberPicker) view.findViewById(R.id.np_picker_year);
        npMonth = (NumberPicker) view.findViewById(R.id.np_picker_month);
        npDay = (NumberPicker) view.findViewById(R.id.np_picker_day);
        npYear.setOnValueChangedListener(this);
        npMonth.setOnValueChangedListener(this);
        npDay.setOnValueChangedListener(this);
        view.findViewById(R.id.tv_picker_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_picker_ok).setOnClickListener(this);
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        // Anchored to the bottom and stretched to full width.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    public void setTitleText(CharSequence title) {
        tvTitle.setText(title);
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return twoDigits(month);
    }

    public String getSelectedDay() {
        return twoDigits(day);
    }

    public void show() {
        // Year is filled first because the month and day ranges depend on whether the chosen year
        // sits on a bound.
        year = fill(npYear, startYear, endYear, year);
        fillMonth();
        dialog.show();
    }

    /** 年变了: 月份范围跟着变 */
    private void fillMonth() {
        // With the range starting in month 3 of the start year and ending in month 6 of the end
        // year, the start year offers months 3..12, the end year 1..6, and any year between 1..12.
        month = fill(npMonth, year == startYear ? startMonth : 1, year == endYear ? endMonth : 12, month);
        fillDay();
    }

    /** 年或月变了: 天数跟着变 */
    private void fillDay() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based; day 1 is used so the set can't roll into the next month,
        // and a February in a leap year gives 29.
        calendar.set(year, month - 1, 1);
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The day range is cut only when both year and month equal a bound's year and month.
        day = fill(npDay, year == startYear && month == startMonth ? startDay : 1,
                year == endYear && month == endMonth ? endDay : last, day);
    }

    /** 滚轮显示 from..to, 选中 selected(超出范围取边界), 返回选中值 */
    private int fill(NumberPicker picker, int from, int to, int selected) {
        // From 3 to 12 gives 10 entries, "03" to "12".
        String[] values = new String[to - from + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = twoDigits(from + i);
        }
        // Displayed values are cleared before the new min and max are set, so the old array is
        // never paired with a different range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // A selection outside the range snaps to the nearest bound, so day 31 in a 1..28 range
        // becomes 28; the wheel index is its offset from from.
        selected = Math.min(Math.max(selected, from), to);
        picker.setValue(selected - from);
        return selected;
    }

    private static String twoDigits(int value) {
        // Pads single digits, so 5 becomes "05"; years are long enough to pass through unchanged.
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // newVal is a wheel index, not a value, so the number is read back from the displayed
        // string.
        String value = picker.getDisplayedValues()[newVal];
        if (picker == npYear) {
            year = Integer.parseInt(value);
            // fillMonth also refills the days, so a year change can clamp both month and day.
            fillMonth();
            if (onWheelListener != null) {
                // Listeners get the wheel index and shown text after the lower wheels have been
                // refilled.
                onWheelListener.onYearWheeled(newVal, value);
            }
        } else if (picker == npMonth) {
            month = Integer.parseInt(value);
            fillDay();
            if (onWheelListener != null) {
                onWheelListener.onMonthWheeled(newVal, value);
            }
        } else {
            day = Integer.parseInt(value);
            if (onWheelListener != null) {
                onWheelListener.onDayWheeled(newVal, value);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both cancel and ok close the dialog; only ok reports the date.
        dialog.dismiss();
        if (v.getId() == R.id.tv_picker_ok && onDatePickListener != null) {
            onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    public interface OnYearMonthDayPickListener {

        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {

        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
