/*
 * Receives the text entered in the comment dialog when its ok button is tapped.
 */
package com.dravitor.exercisefitboss.widgets;

/**
 * 评论输入完成的回调
 */
public interface OnPinglunInforCompleted {
    void inputPinglunInforCompleted(String context);
}
