package com.dravitor.exercisefitboss.bean;

/**
 * fastjson maps through the setters, and the c-prefixed setters must keep matching the JSON keys shown below.
 */
public class List1Bean {

    /**
     * cName : 吕布
     * cPhoto : http://qwerty
     * cGender : 1
     * cMotto : 设计一点东西
     * cId : 4
     * cLevel : 5
     */

    private String cName;
    private String cPhoto;
    /**
     * cGender and cLevel are ints and default to 0 if the key is missing.
     */
    private int cGender;
    private String cMotto;
    private int cId;
    private int cLevel;

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String getcPhoto() {
        return cPhoto;
    }

    public void setcPhoto(String cPhoto) {
        this.cPhoto = cPhoto;
    }

    public int getcGender() {
        return cGender;
    }

    public void setcGender(int cGender) {
        this.cGender = cGender;
    }

    public String getcMotto() {
        return cMotto;
    }

    public void setcMotto(String cMotto) {
        this.cMotto = cMotto;
    }

    public int getcId() {
        return cId;
    }

    public void setcId(int cId) {
        this.cId = cId;
    }

    public int getcLevel() {
        return cLevel;
    }

    public void setcLevel(int cLevel) {
        this.cLevel = cLevel;
    }
}
