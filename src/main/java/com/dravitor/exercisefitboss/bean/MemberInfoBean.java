/*
 * Holds a member profile together with mClass, a list of QuanYiBean entries, as private fields,
 * each with one getter and one setter. Body measures keep their units inside strings, while id and
 * gender are ints.
 */
package com.dravitor.exercisefitboss.bean;

import java.util.List;

/**
 * fastjson fills this class through its setters (setmBirth for the key mBirth, ...), so the
 * m-prefixed names of fields and accessors must keep matching the JSON keys.
 */
public class MemberInfoBean {

    /**
     * mWeight : 100kg
     * afId : 1121
     * mBirth : 2018-01-20
     * mId : 1
     * mHeight : 160cm
     * mGender : 0
     * mTWeight : -40kg
     * mClass : list of QuanYiBean
     */

    private String mWeight;
    /**
     * afId is text even though the sample shows 1121, so it must be compared as a string.
     */
    private String afId;
    private String mBirth;
    private String mTel;
    private int mId;
    private String mHeight;
    private String mMotto;
    /**
     * mGender is an int, so a missing key reads as 0, the same as the sample's explicit 0.
     */
    private int mGender;
    private String mNickname;
    /**
     * mWeight, mHeight and mTWeight keep units in the text ("100kg", "160cm", "-40kg"), so
     * arithmetic needs the unit stripped first: "-40kg" without "kg" parses to -40.
     */
    private String mTWeight;
    private String mPhoto;
    private String mBackImg;
    private String mCardNum;
    private String mName;
    /**
     * mOrgName, mTel, mMotto and the other keys outside the sample stay null when absent.
     */
    private String mOrgName;
    /**
     * mClass stays null when the key is missing and is empty for an empty array; each element is
     * bound as a QuanYiBean.
     */
    private List<QuanYiBean> mClass;

    /**
     * Accessors keep the lower-case m (getmBirth), so JavaBeans naming gives the property mBirth,
     * matching the field and key; getMBirth would name MBirth instead.
     */
    public String getmBirth() {
        return mBirth;
    }

    public void setmBirth(String mBirth) {
        this.mBirth = mBirth;
    }

    public String getAfId() {
        return afId;
    }

    public void setAfId(String afId) {
        this.afId = afId;
    }

    public String getmNickname() {
        return mNickname;
    }

    public void setmNickname(String mNickname) {
        this.mNickname = mNickname;
    }

    public String getmHeight() {
        return mHeight;
    }

    public void setmHeight(String mHeight) {
        this.mHeight = mHeight;
    }

    public String getmMotto() {
        return mMotto;
    }

    public void setmMotto(String mMotto) {
        this.mMotto = mMotto;
    }

    public String getmCardNum() {
        return mCardNum;
    }

    public void setmCardNum(String mCardNum) {
        this.mCardNum = mCardNum;
    }

    public String getmWeight() {
        return mWeight;
    }

    public void setmWeight(String mWeight) {
        this.mWeight = mWeight;
    }

    public String getmTel() {
        return mTel;
    }

    public void setmTel(String mTel) {
        this.mTel = mTel;
    }

    public int getmGender() {
        return mGender;
    }

    public void setmGender(int mGender) {
        this.mGender = mGender;
    }

    public String getmTWeight() {
        return mTWeight;
    }

    public void setmTWeight(String mTWeight) {
        this.mTWeight = mTWeight;
    }

    public String getmOrgName() {
        return mOrgName;
    }

    public void setmOrgName(String mOrgName) {
        this.mOrgName = mOrgName;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public String getmBackImg() {
        return mBackImg;
    }

    public void setmBackImg(String mBackImg) {
        this.mBackImg = mBackImg;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmPhoto() {
        return mPhoto;
    }

    public void setmPhoto(String mPhoto) {
        this.mPhoto = mPhoto;
    }

    public List<QuanYiBean> getmClass() {
        return mClass;
    }

    public void setmClass(List<QuanYiBean> mClass) {
        this.mClass = mClass;
    }
}
