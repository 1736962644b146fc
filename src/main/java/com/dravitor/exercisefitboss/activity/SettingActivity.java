/*
 * Handles taps on the settings screen. One row opens AsWeActivity, an image flips between two
 * drawables, one row runs the logout flow, and a text view opens LoginActivity. ButterKnife binds
 * the fields and sends clicks to onClick. Logout reads and clears the "loginStatus" value kept by
 * MyApplication, closes the activities tracked by AppManager and starts the login screen.
 */
package com.dravitor.exercisefitboss.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.AppManager;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.MyApplication;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.im_messswitch)
    ImageView im_messswitch;
    @BindView(R.id.rl_aswe)
    RelativeLayout rl_aswe;
    @BindView(R.id.exit_login)
    RelativeLayout exit_login;
    @BindView(R.id.tv_outlogin)
    TextView tv_outlogin;
    /**
     * Records which drawable the switch image was last given: 1 after off1, 0 after on1. Starting
     * at 0, the first tap shows off1 and the second shows on1. The value lives only in this
     * instance, so it resets to 0 when the activity is recreated.
     */
    int switchState = 0;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_setting);
        // Binding looks views up in the content view, so it must follow setContentView; calling it
        // earlier would find no views.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    @OnClick({R.id.rl_aswe, R.id.im_messswitch, R.id.exit_login, R.id.tv_outlogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_aswe:
                startActivity(new Intent(SettingActivity.this, AsWeActivity.class));
                break;
            case R.id.im_messswitch:
                // Example: with switchState 0 a tap shows off1 and stores 1; the next tap shows
                // on1 and stores 0.
                if (switchState == 0) {
                    im_messswitch.setImageDrawable(getResources().getDrawable(R.drawable.off1));
                    switchState = 1;
                } else {
                    im_messswitch.setImageDrawable(getResources().getDrawable(R.drawable.on1));
                    switchState = 0;
                }
                break;
            case R.id.exit_login:
                exitLogin();
                break;
            case R.id.tv_outlogin:
                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * When the stored flag is false, no dialog appears and nothing changes.
     */
    private void exitLogin() {
        // 仅在已登录时弹出退出确认框
        boolean loginStatus = MyApplication.getInstance().getBooleanValue("loginStatus");
        if (loginStatus) {
            Dialog dialog = new AlertDialog.Builder(SettingActivity.this)
                    .setTitle("退出登录")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The flag is cleared before the screens close, so a later exitLogin
                            // call finds it false and shows no dialog.
                            MyApplication.getInstance().saveValue("loginStatus", false);
                            dialog.dismiss();

                            tv_outlogin.setText("登录/注册");
                            showToast("退出登录成功");
                            // This screen finishes, then every activity AppManager tracks is
                            // closed, and only then LoginActivity is started from this context.
                            finish();
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                        }

                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling only closes the dialog; the login flag stays true.
                            dialog.dismiss();

                        }
                    })
                    .create();
            dialog.show();
        }
    }
}
