/*
 * One cell of a weekly timetable. It records its day and time slot, flags for whether it can be
 * tapped, is selected or is already booked, and the on-screen rectangle set through setPoint. Two
 * day fields differ only in letter case: weekday is the int day index behind getWeekday, and
 * weekDay is the date text behind getWeekDay.
 */
package com.dravitor.exercisefitboss.bean;

/**
 * 选择时间表中的一个时间格子
 */
public class SelectTimeInfoBean {

    /**
     * 第几天, 1-7
     */
    private int weekday;
    /**
     * 日期, 如 "05.12"
     */
    private String weekDay;
    /**
     * 第几个时间段, 1-24
     */
    private int fromClassNum;
    /**
     * Reads 0 until set, like every int field in this class.
     */
    private int classNumLen;
    private String time;
    private String nextTime;
    /**
     * 可以点击
     */
    private boolean click;
    /**
     * 已选中
     */
    private boolean move2;
    /**
     * 已预约
     */
    private boolean setBackground;
    private int state;
    /**
     * 格子在界面上的坐标
     */
    private int fromX;
    /**
     * fromX/fromY and toX/toY are the two corners of the cell. They can only be set together
     * through setPoint, so a caller cannot update one corner alone.
     */
    private int fromY;
    private int toX;
    private int toY;

    public int getWeekday() {
        return weekday;
    }

    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public int getFromClassNum() {
        return fromClassNum;
    }

    public void setFromClassNum(int fromClassNum) {
        this.fromClassNum = fromClassNum;
    }

    public int getClassNumLen() {
        return classNumLen;
    }

    public void setClassNumLen(int classNumLen) {
        this.classNumLen = classNumLen;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNextTime() {
        return nextTime;
    }

    public void setNextTime(String nextTime) {
        this.nextTime = nextTime;
    }

    /**
     * The boolean getters use the is prefix, so the booked flag reads as isSetBackground and its
     * setter is setSetBackground.
     */
    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isMove2() {
        return move2;
    }

    public void setMove2(boolean move2) {
        this.move2 = move2;
    }

    public boolean isSetBackground() {
        return setBackground;
    }

    public void setSetBackground(boolean setBackground) {
        this.setBackground = setBackground;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setPoint(int fromX, int fromY, int toX, int toY) {
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    public int getFromX() {
        return fromX;
    }

    public int getFromY() {
        return fromY;
    }

    public int getToX() {
        return toX;
    }

    public int getToY() {
        return toY;
    }
}
