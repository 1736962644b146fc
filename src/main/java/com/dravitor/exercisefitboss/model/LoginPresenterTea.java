/*
 * Connects the login screen to the coach login model and reacts to its callbacks by updating the
 * saved session flags and the view.
 */
package com.dravitor.exercisefitboss.model;

import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.model.interfac.LoginView;
import com.dravitor.exercisefitboss.model.interfac.OnLoginInterface;

public class LoginPresenterTea implements OnLoginInterface {
    private LoginImple loginImple;
    private LoginView loginView;
    private LoginImpleTea loginImpleTea;

    public LoginPresenterTea(LoginView loginView) {
        this.loginView = loginView;
        this.loginImpleTea = new LoginImpleTea();
    }


    public void login() {
        // Credentials are read from the view when login is called, and the results arrive later
        // through the methods below.
        loginImpleTea.login(loginView.getLoginName(), loginView.getPassWord(), this);
    }

    @Override
    public void loginSucceed() {
        // A loginRole of true marks a coach session, and the member presenter sets the same key to
        // false.
        MyApplication.getInstance().saveValue("loginRole", true);
        MyApplication.getInstance().saveValue("loginStatus", true);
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
        loginView.showToast("注册成功", 0);
        // Registration success goes straight to the main screen through startActivity.
        loginView.startActivity();
    }

    @Override
    public void registerFailure(String text) {
        loginView.showToast(text, 1);
    }
}
