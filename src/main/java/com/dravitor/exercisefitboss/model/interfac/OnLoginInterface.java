/*
 * Callbacks for login success, failure or network failure, and for registration success or failure
 * with a message.
 */
package com.dravitor.exercisefitboss.model.interfac;

/**
 * 登录和注册结果的回调
 */
public interface OnLoginInterface {

    void loginSucceed();

    void loginFailure();

    void loginWIFIFailure();

    void registerSucceed();

    void registerFailure(String text);
}
