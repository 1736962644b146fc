/*
 * Holds one record's names, phone, type fields, times, image, ids and status as a plain mutable
 * object, with a getter and setter for each field and no other logic. Times come in two forms:
 * cUpTime and cDownTime are strings, while oaUpTime is a Long.
 */
package com.dravitor.exercisefitboss.bean;

public class TNotCourseBean {

    private String commName;
    /**
     * pId, oaId and commId are primitives, so an unset value reads as 0 rather than null.
     */
    private int pId;
    private String status;
    private String tel;
    private String ptName;
    private int oaId;
    private String ptType;
    private String cUpTime;
    private String cDownTime;
    private int commId;
    /**
     * It is boxed, so unlike the int ids it stays null until set.
     */
    private Long oaUpTime;
    private String headImg;
    private String mName;
    private String commType;

    /**
     * Accessor names keep the field's lowercase first letter after get or set, as in getcDownTime,
     * getpId and getmName, so anything that matches properties by accessor name sees those exact
     * spellings.
     */
    public String getcDownTime() {
        return cDownTime;
    }

    public void setcDownTime(String cDownTime) {
        this.cDownTime = cDownTime;
    }

    public String getPtType() {
        return ptType;
    }

    public void setPtType(String ptType) {
        this.ptType = ptType;
    }

    public String getPtName() {
        return ptName;
    }

    public void setPtName(String ptName) {
        this.ptName = ptName;
    }

    public String getcUpTime() {
        return cUpTime;
    }

    public void setcUpTime(String cUpTime) {
        this.cUpTime = cUpTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public Long getOaUpTime() {
        return oaUpTime;
    }

    public void setOaUpTime(Long oaUpTime) {
        this.oaUpTime = oaUpTime;
    }

    public String getCommType() {
        return commType;
    }

    public void setCommType(String commType) {
        this.commType = commType;
    }

    public int getCommId() {
        return commId;
    }

    public void setCommId(int commId) {
        this.commId = commId;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getpId() {
        return pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public int getOaId() {
        return oaId;
    }

    public void setOaId(int oaId) {
        this.oaId = oaId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
