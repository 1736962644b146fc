/*
 * Draws five five-pointed stars in a row, each centred in one fifth of the width. The first
 * starNum are filled with starColor and the rest with light grey. Subclasses change starNum and
 * starColor, and the requested size is 16dp per star.
 */
package com.dravitor.exercisefitboss.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 五角星评分，前starNum颗为实心
 */
public class StarView extends View {

    /**
     * Count of filled stars: 0 or less fills none, and 5 or more fills all.
     */
    protected int starNum;
    protected int starColor = 0xFFFFB400;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 默认每颗星16dp
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        // resolveSize lets an exact or smaller size from the parent win; at density 2 the
        // requested size is 160 by 32 px.
        setMeasuredDimension(resolveSize(size * 5, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 5f;
        // 45% of the smaller of cell width and height, so each star fits its cell with a margin.
        float radius = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < 5; i++) {
            float cx = cell * i + cell / 2;
            float cy = getHeight() / 2f;
            path.reset();
            for (int k = 0; k < 10; k++) {
                // Ten points 36 degrees apart, starting straight up at -90 degrees, alternating
                // the outer radius with an inner radius of 40% of it.
                double angle = Math.PI / 5 * k - Math.PI / 2;
                float r = k % 2 == 0 ? radius : radius * 0.4f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (k == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            paint.setColor(i < starNum ? starColor : 0xFFDDDDDD);
            canvas.drawPath(path, paint);
        }
    }
}
