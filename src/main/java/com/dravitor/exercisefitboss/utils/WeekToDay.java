/*
 * Builds a week of consecutive date strings from a start date.
 */
package com.dravitor.exercisefitboss.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WeekToDay {

    /**
     * 从date(yyyy-MM-dd)起连续7天的日期, 第一个是date本身
     */
    public static String[] getStringDate(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(format.parse(date));
        String[] days = new String[7];
        for (int i = 0; i < 7; i++) {
            days[i] = format.format(cal.getTime());
            // Calendar.add rolls over month and year ends, so a start on a month's last day
            // continues with the 1st of the next month.
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
