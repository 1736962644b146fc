/*
 * Plain mutable holder for one record's id, name, status and two times, with a getter and setter
 * for each field and no other logic.
 */
package com.dravitor.exercisefitboss.bean;

public class ReservedTimeBean {

    /**
     * This is a boxed Long, so it is null until set, while oaDowntime is kept as a String and oaId
     * is an int that reads 0 when unset.
     */
    private Long oaUptime;
    private String commName;
    private int oaId;
    private String oaDowntime;
    private String status;

    public Long getOaUptime() {
        return oaUptime;
    }

    public void setOaUptime(Long oaUptime) {
        this.oaUptime = oaUptime;
    }

    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public int getOaId() {
        return oaId;
    }

    public void setOaId(int oaId) {
        this.oaId = oaId;
    }

    public String getOaDowntime() {
        return oaDowntime;
    }

    public void setOaDowntime(String oaDowntime) {
        this.oaDowntime = oaDowntime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
