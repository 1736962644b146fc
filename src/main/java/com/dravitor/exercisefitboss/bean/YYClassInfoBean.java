/*
 * Holds the details of one booked class as two lists: logs of LogsBean and evaluate of
 * EvaluateBean. Each list is null until its setter is called, and each getter returns the stored
 * list itself.
 */
package com.dravitor.exercisefitboss.bean;

import java.util.List;

/**
 * 预约课程详情: 打卡日志和评价
 */
public class YYClassInfoBean {

    private List<LogsBean> logs;
    private List<EvaluateBean> evaluate;

    public List<LogsBean> getLogs() {
        return logs;
    }

    public void setLogs(List<LogsBean> logs) {
        this.logs = logs;
    }

    public List<EvaluateBean> getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(List<EvaluateBean> evaluate) {
        this.evaluate = evaluate;
    }
}
