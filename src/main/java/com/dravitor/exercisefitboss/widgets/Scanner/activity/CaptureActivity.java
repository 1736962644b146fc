/*
 * Full-screen camera preview that decodes QR codes from preview frames and finishes with the
 * decoded text as its result. The camera is opened in onResume and released in onPause, while the
 * surface callbacks track hasSurface. Preview starts from whichever of the two events comes
 * second, so either order works. Frames arrive one at a time through one-shot callbacks: each
 * failed decode re-arms the callback for the next frame, and a success stores RESULT_TYPE and
 * RESULT_STRING in the result intent and finishes.
 */
package com.dravitor.exercisefitboss.widgets.Scanner.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * 二维码扫描页: 相机预览逐帧解析, 解析成功后带结果返回
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private SurfaceView surfaceView;
    private Camera camera;
    /**
     * Read in onResume and used to interpret each frame's bytes.
     */
    private Camera.Size previewSize;
    /**
     * True between surfaceCreated and surfaceDestroyed; it lets onResume start the preview when
     * the surface already exists.
     */
    private boolean hasSurface;
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_capture);
    }

    @Override
    protected void initView() {
        surfaceView = (SurfaceView) findViewById(R.id.sv_capture);
        surfaceView.getHolder().addCallback(this);
        // The back text is handled in onClick below.
        findViewById(R.id.tv_capture_back).setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Opening fails when the camera is busy or absent; the page then shows a toast and
            // closes.
            camera = Camera.open();
        } catch (RuntimeException e) {
            showToast("无法打开相机");
            finish();
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // Continuous picture focus is set only when the camera lists it as supported.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        previewSize = parameters.getPreviewSize();
        // 竖屏显示
        camera.setDisplayOrientation(90);
        // Armed before the preview starts, so the first frame after start triggers a decode.
        camera.setOneShotPreviewCallback(this);
        if (hasSurface) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The callback is cleared before stopping and releasing; nulling the field keeps
            // surfaceCreated from starting a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void startPreview() {
        try {
            // An IOException is only printed, and the preview then stays off.
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * 预览帧(NV21, 前 width*height 字节为亮度)解析二维码, 未解析出则等下一帧
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Treats the first width*height bytes of the NV21 frame as luminance, over the whole frame
        // with no crop and no horizontal mirroring.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width,
                previewSize.height, 0, 0, previewSize.width, previewSize.height, false);
        try {
            // HybridBinarizer turns luminance into black and white; decode throws a
            // ReaderException when no code is found or it can't be read.
            String result = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, result);
            setResult(RESULT_OK, new Intent().putExtras(bundle));
            finish();
        } catch (ReaderException e) {
            // Re-arming happens only on failure, so frames stop being decoded once a code is read.
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_capture_back) {
            finish();
        }
    }
}
