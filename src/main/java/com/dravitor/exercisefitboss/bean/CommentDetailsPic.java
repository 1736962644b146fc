/*
 * Holds one image URL string for a single picture in a comment.
 */
package com.dravitor.exercisefitboss.bean;

/**
 * 评论中的一张图片
 */
public class CommentDetailsPic {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
