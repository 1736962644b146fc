/*
 * Holds one class record as plain fields, each with one getter and one setter and no logic of its
 * own. Times and status are kept as text, while the three ids are ints.
 */
package com.dravitor.exercisefitboss.bean;

/**
 * fastjson fills this class through its setters, so renaming a setter silently leaves its field
 * unset. The c/p-prefixed setter names (setcUpTime, setpId) are what match the JSON keys.
 */
public class ClassRecordBean {
    /**
     * cDownTime and cUpTime stay as raw strings, unlike the Long oaUpTime in MNotCourseBean, so
     * any time arithmetic has to parse them first.
     */
    private String cDownTime;
    private String headImg;
    private String cUpTime;
    private String commType;
    private String commName;
    private String ptName;
    /**
     * The int ids commId, oaId and pId read 0 when their key is absent, so a real 0 can't be told
     * apart from a missing value.
     */
    private int commId;
    private int oaId;
    private int pId;
    private String tel;
    /**
     * status is text, so checks must compare strings such as "0" with equals rather than test a
     * number.
     */
    private String status;

    public String getcDownTime() {
        return cDownTime;
    }

    public void setcDownTime(String cDownTime) {
        this.cDownTime = cDownTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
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

    public String getPtName() {
        return ptName;
    }

    public void setPtName(String ptName) {
        this.ptName = ptName;
    }

    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public int getpId() {
        return pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getcUpTime() {
        return cUpTime;
    }

    public void setcUpTime(String cUpTime) {
        this.cUpTime = cUpTime;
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
