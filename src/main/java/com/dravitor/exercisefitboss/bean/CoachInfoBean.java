/*
 * Holds one coach profile as private fields, each with one getter and one setter; the JSON sample
 * above shows the expected keys and value shapes. Height, weight and birth date arrive as strings,
 * while id, gender and level are ints.
 */
package com.dravitor.exercisefitboss.bean;

/**
 * {
 * "cId": 1,
 * "oId": 55,
 * "cName": "啦啦啦",
 * "cNickname": "哈哈哈哈",
 * "cPhoto": null,
 * "cGender": 1,
 * "cHeight": "120",
 * "cWeight": "120",
 * "cBirth": "20161016",
 * "cMotto": "工欲善其事必先利其器",
 * "cLevel": 3
 * }
 */

public class CoachInfoBean {
    /**
     * Under JavaBeans naming, getCWeight names a property CWeight with a capital C, while
     * getcBackImg and getOrgName name cBackImg and orgName. A mapper that matches keys through
     * accessors sees the two spellings differently, so renaming either style changes which key
     * binds.
     */
    private String cWeight;
    private String cName;
    private String cNickname;
    private String cTel;
    /**
     * cPhoto is null in the sample, so readers must handle a missing photo.
     */
    private String cPhoto;
    private int cGender;
    private String cMotto;
    private String cHeight;
    private int cId;
    private int cLevel;
    /**
     * cBirth is an eight-digit string such as "20161016", not a date object, and needs parsing
     * before any date arithmetic.
     */
    private String cBirth;
    private String cBackImg;
    private String orgName;

    public String getcBackImg() {
        return cBackImg;
    }

    public void setcBackImg(String cBackImg) {
        this.cBackImg = cBackImg;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCWeight() {
        return cWeight;
    }

    public void setCWeight(String cWeight) {
        this.cWeight = cWeight;
    }

    public String getCName() {
        return cName;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public String getCNickname() {
        return cNickname;
    }

    public void setCNickname(String cNickname) {
        this.cNickname = cNickname;
    }

    public String getCTel() {
        return cTel;
    }

    public void setCTel(String cTel) {
        this.cTel = cTel;
    }

    public String getCPhoto() {
        return cPhoto;
    }

    public void setCPhoto(String cPhoto) {
        this.cPhoto = cPhoto;
    }

    public int getCGender() {
        return cGender;
    }

    public void setCGender(int cGender) {
        this.cGender = cGender;
    }

    public String getCMotto() {
        return cMotto;
    }

    public void setCMotto(String cMotto) {
        this.cMotto = cMotto;
    }

    public String getCHeight() {
        return cHeight;
    }

    public void setCHeight(String cHeight) {
        this.cHeight = cHeight;
    }

    public int getCId() {
        return cId;
    }

    public void setCId(int cId) {
        this.cId = cId;
    }

    public int getCLevel() {
        return cLevel;
    }

    public void setCLevel(int cLevel) {
        this.cLevel = cLevel;
    }

    public String getCBirth() {
        return cBirth;
    }

    public void setCBirth(String cBirth) {
        this.cBirth = cBirth;
    }
}
