/*
 * Animation that turns a view about the vertical axis from fromDegrees to toDegrees, pivoting on
 * centerX, centerY, while moving it along the z axis. With reverse set, the depth grows from 0 to
 * depthZ; otherwise it shrinks from depthZ to 0.
 */
package com.dravitor.exercisefitboss.widgets;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕Y轴的3D翻转动画，reverse为true时逐渐远离，否则逐渐靠近
 */
public class Rotate3d extends Animation {

    private final float fromDegrees, toDegrees, centerX, centerY, depthZ;
    private final boolean reverse;
    /**
     * Reused every frame; save and restore keep one frame's translate and rotate from adding onto
     * the next.
     */
    private final Camera camera = new Camera();

    public Rotate3d(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.translate(0f, 0f, reverse ? depthZ * interpolatedTime : depthZ * (1f - interpolatedTime));
        // Linear in time: 0 to 90 degrees at interpolatedTime 0.5 gives 45.
        camera.rotateY(fromDegrees + (toDegrees - fromDegrees) * interpolatedTime);
        camera.getMatrix(matrix);
        camera.restore();
        // 以(centerX, centerY)为中心旋转
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
