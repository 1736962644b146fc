/*
 * Runs the login screen, where a container holds two login panels, rl1 (coachView) and rl2
 * (memberView), each with its own venue, user name and password fields. Tapping a switch icon or
 * label flips the container in two half-turns: applyRotation turns it to the side, DisplayNextView
 * posts SwapViews when that ends, and showView swaps the panels and turns the new one back. The
 * index field decides which fields getLoginName and getPassWord read. The two login buttons check
 * venue, name and password before calling LoginPresenter or LoginPresenterTea. Picking a venue
 * opens a bottom dialog for a QR scan or manual binding, and the returned name fills both venue
 * fields.
 */
package com.dravitor.exercisefitboss.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravitor.exercisefitboss.MainActivity;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.AppManager;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.model.LoginPresenter;
import com.dravitor.exercisefitboss.model.LoginPresenterTea;
import com.dravitor.exercisefitboss.model.interfac.LoginView;
import com.dravitor.exercisefitboss.utils.EmptyUtils;
import com.dravitor.exercisefitboss.widgets.Rotate3d;
import com.dravitor.exercisefitboss.widgets.Scanner.activity.CaptureActivity;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 登录activity.
 */

public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.et_login_userName)
    EditText et_login_userName;
    @BindView(R.id.et_login_userPassword)
    EditText et_login_userPassword;
    @BindView(R.id.bt_login_st)
    Button btLoginSt;//会员登录
    @BindView(R.id.bt_login_st2)
    Button btLoginTea;//教练登录
    @BindView(R.id.bt_register)
    TextView btRegister;

    @BindView(R.id.et_login_changguang)
    TextView etLoginChangguang;
    @BindView(R.id.bt_forget_pwd)
    TextView btForgetPwd;
    @BindView(R.id.login_view)
    View loginView;
    @BindView(R.id.iv_qiehuan)
    ImageView ivQiehuan;
    @BindView(R.id.tv_qiehuan)
    TextView tvQiehuan;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view_line0)
    View viewLine0;
    @BindView(R.id.rl1)
    RelativeLayout coachView;
    @BindView(R.id.iv_qiehuan2)
    ImageView ivQiehuan2;
    @BindView(R.id.tv_qiehuan2)
    TextView tvQiehuan2;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.view_line02)
    View viewLine02;
    @BindView(R.id.rl2)
    RelativeLayout memberView;
    @BindView(R.id.et_login_userName2)
    EditText etLoginUserName2;
    @BindView(R.id.et_login_userPassword2)
    EditText etLoginUserPassword2;
    @BindView(R.id.et_login_changguang2)
    TextView etLoginChangguang2;
    @BindView(R.id.bt_forget_pwd2)
    TextView btForgetPwd2;
    @BindView(R.id.view_line32)
    View viewLine32;
    @BindView(R.id.view_line3)
    View viewLine3;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.space2)
    Space space2;
    /**
     * Rebuilt on each DialogShow call; the dialog handlers dismiss whichever instance was shown
     * last.
     */
    private Dialog dialog;
    private View inflate;
    private TextView tv_dialog_scan, tv_dialog_binding, tv_dialog_exit;
    private LoginPresenter loginPresenter;
    private LoginPresenterTea loginPresenterTea;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Its start value of 0
     * means the first press always shows the toast.
     */
    private long exitTime = 0;
    @BindView(R.id.container_view)
    FrameLayout containerView;
    /**
     * While 1, the getters read et_login_userName and et_login_userPassword and the next flip ends
     * on coachView. While 0, they read the fields suffixed 2 and the next flip ends on memberView.
     * Every switch tap flips the value.
     */
    private int index = 1;

    @Override
    protected void setContentView() {

    }

    @Override
    protected void initView() {
        loginPresenter = new LoginPresenter(this);
        loginPresenterTea = new LoginPresenterTea(this);


    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and ButterKnife binding happen here, after super.onCreate returns; the
        // setContentView hook above is left empty.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_qiehuan, R.id.tv_qiehuan, R.id.et_login_changguang, R.id.et_login_userName, R.id.et_login_userPassword, R.id.bt_login_st, R.id.login_view, R.id.bt_forget_pwd,
            R.id.bt_register, R.id.iv_qiehuan2, R.id.tv_qiehuan2, R.id.et_login_changguang2, R.id.et_login_userName2, R.id.et_login_userPassword2, R.id.bt_login_st2, R.id.bt_forget_pwd2, R.id.rl1,
            R.id.space})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_qiehuan://切换到教练
                // Worked example: from the start value 1 a tap turns the container from 0 to 90,
                // SwapViews(1) shows coachView, and index becomes 0. The next tap on any switch
                // view turns it from 0 to -90, SwapViews(0) shows memberView, and index returns to
                // 1.
                if (index == 1) {
                    applyRotation(1, 0, 90);
                    index = 0;
                } else {
                    applyRotation(0, 0, -90);
                    index = 1;
                }
                break;
            case R.id.tv_qiehuan:
                if (index == 1) {
                    applyRotation(1, 0, 90);
                    index = 0;
                } else {
                    applyRotation(0, 0, -90);
                    index = 1;
                }
                break;
            // Tapping either venue field opens the venue bottom dialog.
            case R.id.et_login_changguang:
                DialogShow(view);
                break;
            case R.id.bt_login_st://会员登录按钮
                // Checks run in the order venue, name, password. The first empty one shows its
                // toast and stops the login.
                String venueTrim = etLoginChangguang.getText().toString().trim();

                if (EmptyUtils.isEmpty(venueTrim)) {
                    showToast("场馆不能为空");
                } else {
                    // Both login buttons read the name and password of the panel shown.
                    if (EmptyUtils.isEmpty(getLoginName())) {
                        showToast("用户名不能为空");
                    } else {
                        if (EmptyUtils.isEmpty(getPassWord())) {
                            showToast("密码不能为空");
                        } else {
                            loginPresenter.login();
                        }
                    }

                }

                break;
            case R.id.bt_forget_pwd://忘记密码
                startActivity(new Intent(LoginActivity.this, ForgetPWDActivity.class));
                // The login screen is finished when leaving for password recovery or registration,
                // so it is no longer in the back stack behind them.
                finish();
                break;
            case R.id.bt_register://进入注册页面

                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                finish();
                break;


            case R.id.iv_qiehuan2://切换到会员
                if (index == 1) {
                    applyRotation(1, 0, 90);
                    index = 0;
                } else {
                    applyRotation(0, 0, -90);
                    index = 1;
                }
                break;
            case R.id.tv_qiehuan2:
                if (index == 1) {
                    applyRotation(1, 0, 90);
                    index = 0;
                } else {
                    applyRotation(0, 0, -90);
                    index = 1;
                }
                break;
            case R.id.et_login_changguang2:

                DialogShow(view);
                break;
            case R.id.bt_login_st2://教练登录按钮
                // Same order of checks as the other button, but this one reads etLoginChangguang2
                // and ends in LoginPresenterTea.
                String venueTrim2 = etLoginChangguang2.getText().toString().trim();

                if (EmptyUtils.isEmpty(venueTrim2)) {
                    showToast("场馆不能为空");
                } else {

                    if (EmptyUtils.isEmpty(getLoginName())) {
                        showToast("用户名不能为空");
                    } else {
                        if (EmptyUtils.isEmpty(getPassWord())) {
                            showToast("密码不能为空");
                        } else {

                            loginPresenterTea.login();
                        }
                    }

                }


                break;

            // The three dialog items are not in the @OnClick list; they reach this method through
            // the listeners set in DialogShow.
            case R.id.tv_dialog_scan://扫描二维码授权
                Toast.makeText(LoginActivity.this, "二维码扫描绑定", Toast.LENGTH_SHORT).show();
                // 执行获取权限逻辑
                //判断访问摄像头权限
                if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                    Intent intentOrder = new Intent(LoginActivity.this, CaptureActivity.class);
                    startActivityForResult(intentOrder, 111);
                } else {
                    //拍照权限
                    EasyPermissions.requestPermissions(this, "需要请求摄像头权限", 101, Manifest.permission.CAMERA);
                }

                dialog.dismiss();
                break;
            case R.id.tv_dialog_binding://手动选择绑定
                Toast.makeText(LoginActivity.this, "手动选择绑定", Toast.LENGTH_SHORT).show();
                // VenueBindingActivity does not read the boolean venueName extra; the reply carries
                // the chosen name under the same key as a string.
                startActivityForResult(new Intent(this, VenueBindingActivity.class).putExtra("venueName", true), 1);
                dialog.dismiss();
                break;
            case R.id.tv_dialog_exit:
                dialog.dismiss();
                break;


        }
    }

    /**
     * 旋转动画  向左
     */
    private void applyRotation(int position, float start, float end) {
        // Find the center of the container
        final float centerX = containerView.getWidth() / 2.0f;
        final float centerY = containerView.getHeight() / 2.0f;
        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        final Rotate3d rotation = new Rotate3d(start, end, centerX, centerY, 310.0f, true);
        // This first half-turn accelerates over 300 ms. Its listener carries position through to
        // SwapViews, which picks the panel to show.
        rotation.setDuration(300);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new DisplayNextView(position));
        containerView.startAnimation(rotation);
    }

    /**
     * Acts only on the end of the first half-turn, then queues the panel swap.
     */
    private final class DisplayNextView implements Animation.AnimationListener {
        private final int tag;

        private DisplayNextView(int position) {
            tag = position;
        }

        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            // The swap is posted to the container rather than run inside the animation callback,
            // so it happens on a later pass of the main loop.
            containerView.post(new SwapViews(tag));
        }

        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Runnable for the second half-turn; a tag other than 0 or 1 does nothing.
     */
    private final class SwapViews implements Runnable {
        private final int tag;

        public SwapViews(int position) {
            tag = position;
        }

        public void run() {
            // Tag 0 shows memberView and hides coachView; tag 1 does the reverse, each from its
            // matching side angle back to 0.
            if (tag == 0) {
                showView(tag, memberView, coachView, 90, 0);
            } else if (tag == 1) {
                showView(tag, coachView, memberView, -90, 0);
            }
        }
    }

    //主要是旋转baseLayout中的内容

    private void showView(int tag, RelativeLayout showView, RelativeLayout hiddenView, int start_jd, int end_jd) {
        float centerX = showView.getWidth() / 2.0f;
        float centerY = showView.getHeight() / 2.0f;
        final Rotate3d rotation;
        // Before the first layout the panel may report zero size. measure(0, 0) uses unspecified
        // specs so that the centre comes from the measured size instead.
        if ((centerX == 0.0F) || (centerY == 0.0F)) {
            showView.measure(0, 0);
            centerX = showView.getMeasuredWidth() / 2.0f;
            centerY = showView.getMeasuredHeight() / 2.0f;
        }
        // The panels are swapped first, so the second half-turn already shows the new panel as it
        // returns to end_jd.
        hiddenView.setVisibility(View.GONE);
        showView.setVisibility(View.VISIBLE);
        rotation = new Rotate3d(start_jd, end_jd, centerX, centerY, 310.0F, false);

        rotation.setDuration(300L);
        rotation.setInterpolator(new DecelerateInterpolator());
        // The animation runs on the container, not on showView, so the parent of both panels turns
        // and decelerates over 300 ms.
        containerView.startAnimation(rotation);

    }

    /**
     * LoginView callback: finishes this screen before opening MainActivity, so the login page is
     * not left in the back stack.
     */
    @Override
    public void startActivity() {
        finish();//关闭当前的登录页面
        startActivity(new Intent(LoginActivity.this, MainActivity.class));

    }

    @Override
    public void showToast(String string, int x) {

    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getLoginName() {
        // Worked example: with index 1 this reads et_login_userName, and with index 0 it reads
        // etLoginUserName2. getPassWord picks the password field the same way.
        return (index == 1 ? et_login_userName : etLoginUserName2).getText().toString().trim();
    }

    @Override
    public String getPassWord() {
        return (index == 1 ? et_login_userPassword : etLoginUserPassword2).getText().toString().trim();
    }

    @Override
    public String getPhoneNumber() {
        return null;
    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public void LoginActivity() {

    }


    @Override
    protected void onStart() {
        // Each time the screen becomes visible the first name and password fields are cleared; the
        // fields suffixed 2 keep their text.
        super.onStart();
        et_login_userName.setText("");
        et_login_userPassword.setText("");
    }

    /**
     * 显示弹出式的Dialog
     */
    public void DialogShow(View view) {

        // A new Dialog and layout are created on every call, replacing the dialog field and the
        // three item views.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);

        //填充布局
        inflate = LayoutInflater.from(this).inflate(R.layout.login_dialog_bottom, null);
        tv_dialog_scan = (TextView) inflate.findViewById(R.id.tv_dialog_scan);
        tv_dialog_binding = (TextView) inflate.findViewById(R.id.tv_dialog_binding);
        tv_dialog_exit = (TextView) inflate.findViewById(R.id.tv_dialog_exit);

        //设置监听
        tv_dialog_scan.setOnClickListener(this);
        tv_dialog_binding.setOnClickListener(this);
        tv_dialog_exit.setOnClickListener(this);

        //将布局设置给dialog
        dialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20; //设置Dialog距离底部的距离
//       将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框
    }

    //连续按两次返回退出程序
    @Override
    public void onBackPressed() {
        // Worked example: after a toast at 9000 ms, a press at 10500 ms (1500 later) exits. A
        // press at 11500 ms (2500 later) shows the toast again and becomes the new exitTime.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {

            // Exit finishes every activity tracked by AppManager and then kills this process.
            AppManager.getAppManager().finishAllActivity();
            android.os.Process.killProcess(android.os.Process.myPid());
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            System.exit(0);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode. Any OK result with data, from the scanner
        // (111) or the binding screen (1), is treated as a venue reply.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (data != null) {
                    String venueName = data.getStringExtra("venueName");
                    // Both venue fields get the same name, so switching panels keeps the chosen
                    // venue.
                    etLoginChangguang.setText(venueName);
                    etLoginChangguang2.setText(venueName);
                }
                break;

        }
    }
}
