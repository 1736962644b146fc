/*
 * Screen contract for login and registration: show toasts, switch screens, and return the entered
 * name, login name, password, phone number and code.
 */
package com.dravitor.exercisefitboss.model.interfac;

/**
 * 登录和注册界面
 */
public interface LoginView {

    void showToast(String msg, int x);

    /**
     * 进入主界面
     */
    void startActivity();

    /**
     * 回到登录界面
     */
    void LoginActivity();

    String getName();

    String getLoginName();

    String getPassWord();

    String getPhoneNumber();

    String getCode();
}
