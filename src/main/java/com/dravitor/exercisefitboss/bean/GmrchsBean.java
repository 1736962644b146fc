/*
 * Holds three counters, orderTimes, classTimes and remainHours, as ints with plain accessors.
 */
package com.dravitor.exercisefitboss.bean;

public class GmrchsBean {


    /**
     * orderTimes : 8
     * classTimes : 0
     * remainHours : 0
     */

    private int orderTimes;
    /**
     * Absent keys leave these ints at 0, the same as the sample's explicit 0 for classTimes and
     * remainHours, so zero and missing look alike.
     */
    private int classTimes;
    private int remainHours;

    public int getOrderTimes() {
        return orderTimes;
    }

    public void setOrderTimes(int orderTimes) {
        this.orderTimes = orderTimes;
    }

    public int getClassTimes() {
        return classTimes;
    }

    public void setClassTimes(int classTimes) {
        this.classTimes = classTimes;
    }

    public int getRemainHours() {
        return remainHours;
    }

    public void setRemainHours(int remainHours) {
        this.remainHours = remainHours;
    }
}
