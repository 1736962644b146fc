/*
 * Holds one entry with product and order ids, a boxed Long up time, names, a phone number, a head
 * image and status text, each with one getter and one setter.
 */
package com.dravitor.exercisefitboss.bean;

public class MNotCourseBean {

    /**
     * ptType : 1
     * pId : 280
     * oaUpTime : 1516347400000
     * commName : 私教试课
     * commType : 1
     * commId : 280
     * status : 0
     * oaId : 18
     */

    private String tel;
    private String ptType;
    /**
     * pId and commId are separate ints even though both are 280 in the sample; code should read
     * the one it means.
     */
    private int pId;
    /**
     * oaUpTime is a boxed Long, so it is null when the key is missing, and unboxing it into a long
     * then throws NullPointerException; its sample 1516347400000 also needs more than an int.
     */
    private Long oaUpTime;
    private String commName;
    private String ptName;
    private String commType;
    private int commId;
    /**
     * Status and ptType are strings in Java even though the example shows numbers; fastjson converts
     * them into text.
     */
    private String status;
    private int oaId;
    /**
     * tel, ptName and headImg do not appear in the sample keys; when absent they remain null.
     */
    private String headImg;

    public int getOaId() {
        return oaId;
    }

    public void setOaId(int oaId) {
        this.oaId = oaId;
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

    public String getPtType() {
        return ptType;
    }

    public void setPtType(String ptType) {
        this.ptType = ptType;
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

    /**
     * getpId keeps the lower-case p, so its JavaBeans property name is pId, the same as the field
     * and key.
     */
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
