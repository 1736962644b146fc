/*
 * Connects the member login and registration screen to the member login and register models,
 * passing itself as the callback that turns their results into view actions.
 */
package com.dravitor.exercisefitboss.model;

import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.model.interfac.LoginView;
import com.dravitor.exercisefitboss.model.interfac.OnLoginInterface;

public class LoginPresenter implements  OnLoginInterface{
    private LoginView loginView;
    private LoginImple loginImple;
    private RegisterModelImple registerModelImple;

    public LoginPresenter(LoginView loginView) {
        this.loginView = loginView;
        this.loginImple = new LoginImple();
        this.registerModelImple = new RegisterModelImple();
    }

    public void register() {
        // Reads the phone number, password and verification code from the view at call time, so
        // the view must be filled in before this runs.
        registerModelImple.register(loginView.getPhoneNumber(), loginView.getPassWord(),loginView.getCode(), this);

    }


    public void login() {
        loginImple.login(loginView.getLoginName(), loginView.getPassWord(),this);
    }

    public void getCode() {
        registerModelImple.getCode(loginView.getLoginName());
    }


    @Override
    public void loginSucceed() {
        // A loginRole of false marks a member session, and the coach presenter writes true for the
        // same key.
        MyApplication.getInstance().saveValue("loginRole",false);
        MyApplication.getInstance().saveValue("loginStatus",true);
        loginView.showToast("登录成功", 0);
        loginView.startActivity();
    }

    @Override
    public void loginFailure() {
        loginView.showToast("帐号密码不正确", 5);
    }

    @Override
    public void loginWIFIFailure() {
        loginView.showToast("访问网络失败", 5);
    }

    @Override
    public void registerSucceed() {
        loginView.showToast("注册成功",0);
        // After registering, the view is sent to its login step instead of the main screen.
        loginView.LoginActivity();
    }

    @Override
    public void registerFailure(String text) {
        loginView.showToast(text, 1);
    }


}
