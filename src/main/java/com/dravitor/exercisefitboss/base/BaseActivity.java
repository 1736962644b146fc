/*
 * Base for the app's activities. onCreate registers the activity with AppManager and then calls
 * the three hooks in a fixed order, so a subclass can find views in setContentView and use them in
 * initView and processLogic. onDestroy removes the registration again. It also offers a short
 * toast and one loading dialog per activity, created on first use.
 */
package com.dravitor.exercisefitboss.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

/**
 * 所有页面的基类: onCreate 依次调用 setContentView(), initView(), processLogic().
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private ProgressDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView();
        initView();
        processLogic();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops AppManager from holding on to a destroyed activity.
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }

    /** 设置布局 */
    protected abstract void setContentView();

    /** 初始化控件 */
    protected abstract void initView();

    /** 业务逻辑, 加载数据 */
    protected abstract void processLogic();

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** 显示加载中 */
    public void showLoadAnimate() {
        // Created on the first call and reused after that, so repeated calls show the same dialog.
        if (loadDialog == null) {
            loadDialog = new ProgressDialog(this);
            loadDialog.setMessage("加载中...");
        }
        loadDialog.show();
    }

    /** 关闭加载中 */
    public void didmissLoadAnimate() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }
}
