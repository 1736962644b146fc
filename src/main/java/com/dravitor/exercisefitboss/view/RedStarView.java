/*
 * Star rating, drawn in red, that follows touch: the touch x picks one of five equal cells, and
 * the stars up to that cell are filled.
 */
package com.dravitor.exercisefitboss.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 评价用的红色星星，点第几颗就亮几颗
 */
public class RedStarView extends StarView {

    public RedStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        starColor = 0xFFFF3B30;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Width 500 and x 230: 230*5/500 = 2.3, truncated to 2, plus 1 gives 3 stars; the clamp
        // keeps touches past either edge within 1 to 5.
        int num = (int) (event.getX() * 5 / getWidth()) + 1;
        starNum = Math.max(1, Math.min(5, num));
        invalidate();
        return true;
    }

    public int getStarNum() {
        return starNum;
    }
}
