/*
 * Pairs an int type with one content value, either a List1Bean or a String, chosen by which
 * constructor is called.
 */
package com.dravitor.exercisefitboss.bean;

public class TypeBean {
    private int type;
    private List1Bean contentList;
    private String contentStr;

    /**
     * Leaves contentStr null, as the String constructor leaves contentList null. There is no
     * no-arg constructor, so every instance starts from one of these two.
     */
    public TypeBean(int type, List1Bean contentList) {
        this.type = type;
        this.contentList = contentList;
    }
    public TypeBean(int type, String contentStr) {
        this.type = type;
        this.contentStr = contentStr;
    }
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public List1Bean getContentList() {
        return contentList;
    }
    public void setContentList(List1Bean contentList) {
        this.contentList = contentList;
    }
    public String getContentStr() {
        return contentStr;
    }
    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }
}
