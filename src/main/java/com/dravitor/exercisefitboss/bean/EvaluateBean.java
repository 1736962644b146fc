/*
 * Data holder for one evaluation: a name, the content text, a commName and the time it was made.
 */
package com.dravitor.exercisefitboss.bean;

/**
 * 课程评价
 */
public class EvaluateBean {

    private String name;
    private String content;
    /**
     * 评价时间, 毫秒
     */
    private Long ctime;
    private String commName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * ctime is a boxed Long, so it is null when never set, and unboxing it into a long then throws
     * a NullPointerException.
     */
    public Long getCtime() {
        return ctime;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }
}
