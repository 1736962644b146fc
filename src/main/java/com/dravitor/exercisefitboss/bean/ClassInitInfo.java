/*
 * Holds where a booked class sits in a timetable: a position index, a start time, a date string
 * and a state. Only the position has both a getter and a setter. startTime and weak can only be
 * written here, and state can only be read, since this class has no setter for it.
 */
package com.dravitor.exercisefitboss.bean;

/**
 * 已预约的课程在时间表中的位置
 */
public class ClassInitInfo {

    /**
     * 在时间格子列表中的下标
     */
    private int startPosition;
    private int startTime;
    /**
     * 日期, 如 "05.12"
     */
    private String weak;
    private int state;

    public int getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setWeak(String weak) {
        this.weak = weak;
    }

    public int getState() {
        return state;
    }
}
