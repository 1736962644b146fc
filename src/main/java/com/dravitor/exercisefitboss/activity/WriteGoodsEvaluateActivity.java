/*
 * Lets the user tap an image slot to open a bottom dialog offering the photo album, the camera or
 * cancel, and launches the matching system activity for a result. onClick serves both the
 * @OnClick-bound im_selectpic and the three dialog buttons. showdialog registers this activity as
 * the listener for those buttons after building the dialog. Results come back through
 * onActivityResult, keyed by the two request codes.
 */
package com.dravitor.exercisefitboss.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;

/**
 * 文件描述：    添加评论页
 */
public class WriteGoodsEvaluateActivity extends BaseActivity {

    /**
     * The request codes let onActivityResult tell an album pick (1) from a camera capture (2).
     */
    private int REQUEST_CODE_PICK_IMAGE = 1;
    private int REQUEST_CODE_CAPTURE_CAMEIA = 2;
    @BindView(R.id.im_selectpic)
    ImageView im_selectpic;
    private Dialog dialog;
    private Button bt_photos;
    private Button bt_photograph;
    private Button bt_cancel;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_writegoodsevaluate);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.im_selectpic})
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.im_selectpic:
                // A new dialog and new buttons are built on each tap of the image.
                showdialog();
                break;
            case R.id.bt_photos://获取相册图片
                intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                break;
            case R.id.bt_photograph://调用照相机获取相片
                // The camera is launched only when external storage reports MEDIA_MOUNTED.
                // Otherwise a toast asks the user to check the SD card.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, REQUEST_CODE_CAPTURE_CAMEIA);
                } else {
                    Toast.makeText(WriteGoodsEvaluateActivity.this, "请确认已插入SD卡", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_cancel:
                // dialog is assigned only in showdialog, and this button exists only inside that
                // dialog.
                dialog.cancel();
                break;
            default:
                break;
        }

    }

    private void showdialog() {
        // Inflated with a null parent because the dialog provides the window that holds it.
        View view = getLayoutInflater().inflate(R.layout.photo_choose_dialog, null);
        bt_photos = (Button) view.findViewById(R.id.bt_photos);
        bt_photograph = (Button) view.findViewById(R.id.bt_photograph);
        bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
        dialog = new Dialog(WriteGoodsEvaluateActivity.this, R.style.transparentFrameWindowStyle2);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // With x at 0 and y set to the display height, the window is pushed toward the bottom edge
        // of the screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置窗口属性
        dialog.onWindowAttributesChanged(wl);
        // Touching outside the dialog dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Listeners are attached to the buttons of the dialog just created, so each new dialog's
        // buttons report to this activity's onClick.
        bt_photos.setOnClickListener(WriteGoodsEvaluateActivity.this);//获取相册图片
        bt_photograph.setOnClickListener(WriteGoodsEvaluateActivity.this);//调用照相机获取相片
        bt_cancel.setOnClickListener(WriteGoodsEvaluateActivity.this);//取消
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 取消选择或拍照时没有返回数据
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            data.getData();
        } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA) {
            data.getData();
        }

    }
}
