/*
 * Pairs an int type with either a MemmberListBean or a String. The constructor used decides which
 * content field is filled, and the other stays null until its setter is called.
 */
package com.dravitor.exercisefitboss.bean;

public class newMemberListBean {
    private int type;
    private MemmberListBean contentList;
    private String contentStr;

    public newMemberListBean(int type, MemmberListBean contentList) {
        this.type = type;
        this.contentList = contentList;
    }
    /**
     * No constructor takes both contents, so a caller that needs both must call a setter
     * afterwards.
     */
    public newMemberListBean(int type, String contentStr) {
        this.type = type;
        this.contentStr = contentStr;
    }
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public MemmberListBean getContentList() {
        return contentList;
    }
    public void setContentList(MemmberListBean contentList) {
        this.contentList = contentList;
    }
    public String getContentStr() {
        return contentStr;
    }
    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }
}
