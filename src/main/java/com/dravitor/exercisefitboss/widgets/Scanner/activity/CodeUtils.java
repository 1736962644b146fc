/*
 * Defines the bundle keys and result codes a scan result travels with, and decodes a QR code from
 * an image file. analyzeBitmap first reads the file's bounds, then chooses a sample size and
 * decodes the shrunken bitmap. It reports through AnalyzeCallback on the calling thread: success
 * with the bitmap and text, or failure when the file can't be decoded or holds no readable code.
 */
package com.dravitor.exercisefitboss.widgets.Scanner.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * 二维码扫描结果的键值及图片解析
 */
public class CodeUtils {

    /**
     * Keys and success value CaptureActivity puts into its result bundle.
     */
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    /**
     * 解析图片文件中的二维码
     */
    public static void analyzeBitmap(String path, AnalyzeCallback analyzeCallback) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // 长边缩到 800 左右
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 800);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            analyzeCallback.onAnalyzeFailed();
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // The stride equals the width, so rows are packed one after another as ARGB ints.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            String result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
            analyzeCallback.onAnalyzeSuccess(bitmap, result);
        } catch (ReaderException e) {
            analyzeCallback.onAnalyzeFailed();
        }
    }

    /**
     * 图片解析回调
     */
    public interface AnalyzeCallback {

        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
