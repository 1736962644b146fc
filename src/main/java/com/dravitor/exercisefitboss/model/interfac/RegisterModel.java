/*
 * Registration contract: register with a phone number, password and code, or request a code for a
 * number.
 */
package com.dravitor.exercisefitboss.model.interfac;

/**
 * 注册
 */
public interface RegisterModel {

    void register(String phoneNumber, String passWord, String code, OnLoginInterface register);

    void getCode(String tel);
}
