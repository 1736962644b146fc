/*
 * Holds one log entry with a log id, a person id and type, a creation time, an order-application
 * id and the log text, all with plain accessors.
 */
package com.dravitor.exercisefitboss.bean;

public class LogsBean {


    /**
     * personId : 1
     * personType : 1
     * createTime : 1464335509000
     * orderapplyId : 1
     */

    private int orderapplyLogId;
    private int personId;
    private int personType;
    /**
     * createTime must be long: the sample 1464335509000 is larger than the int maximum 2147483647.
     */
    private long createTime;
    private int orderapplyId;
    /**
     * orderapplyLogId and logContent do not appear in the sample keys; when absent they stay 0 and
     * null.
     */
    private String logContent;

    public int getOrderapplyLogId() {
        return orderapplyLogId;
    }

    public void setOrderapplyLogId(int orderapplyLogId) {
        this.orderapplyLogId = orderapplyLogId;
    }

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public int getPersonType() {
        return personType;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getOrderapplyId() {
        return orderapplyId;
    }

    public void setOrderapplyId(int orderapplyId) {
        this.orderapplyId = orderapplyId;
    }

    public String getLogContent() {
        return logContent;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }
}
