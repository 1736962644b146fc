/*
 * Login contract: takes a name and password and reports the outcome through an OnLoginInterface
 * callback.
 */
package com.dravitor.exercisefitboss.model.interfac;

/**
 * 登录
 */
public interface LoginModel {

    void login(String loginName, String passWord, OnLoginInterface onLogin);
}
