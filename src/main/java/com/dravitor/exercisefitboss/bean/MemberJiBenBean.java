/*
 * Holds thirteen member fields, which are MemberInfoBean's fields without afId, mOrgName and
 * mClass, with the same accessor names. The two classes share no type, so moving data between them
 * means copying field by field.
 */
package com.dravitor.exercisefitboss.bean;

public class MemberJiBenBean {
    /**
     * mWeight : 100kg
     * mBirth : 2018-01-20
     * mId : 1
     * mHeight : 160cm
     * mGender : 0
     * mTWeight : -40kg
     */

    private String mWeight;
    /**
     * mBirth is text with dashes, like "2018-01-20", unlike the eight-digit dates in QuanYiBean.
     */
    private String mBirth;
    private String mTel;
    /**
     * mId and mGender are ints and read 0 when their keys are missing.
     */
    private int mId;
    private String mHeight;
    private String mMotto;
    private int mGender;
    private String mNickname;
    /**
     * mWeight, mHeight and mTWeight keep units in the text ("100kg", "160cm", "-40kg"), so numbers
     * must be parsed out before use.
     */
    private String mTWeight;
    private String mPhoto;
    private String mBackImg;
    private String mCardNum;
    private String mName;

    /**
     * The lower-case m in getmBirth and the other accessors keeps JavaBeans property names equal
     * to the field names.
     */
    public String getmBirth() {
        return mBirth;
    }

    public void setmBirth(String mBirth) {
        this.mBirth = mBirth;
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

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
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

    public String getmPhoto() {
        return mPhoto;
    }

    public void setmPhoto(String mPhoto) {
        this.mPhoto = mPhoto;
    }

    public String getmTWeight() {
        return mTWeight;
    }

    public void setmTWeight(String mTWeight) {
        this.mTWeight = mTWeight;
    }
}
