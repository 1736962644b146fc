/*
 * Holds one comment's user name and its list of picture entries. attachments is public and has
 * only a setter, so readers use the field directly.
 */
package com.dravitor.exercisefitboss.bean;

import java.util.List;

/**
 * 评论详情中的一条评论
 */
public class CommentDetailsItem {

    private String userName;
    public List<CommentDetailsPic> attachments;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAttachments(List<CommentDetailsPic> attachments) {
        this.attachments = attachments;
    }
}
