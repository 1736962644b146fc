/*
 * StarView whose filled count is set from code; setStarNum stores the count and redraws.
 */
package com.dravitor.exercisefitboss.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可以设置星数的StarView（教练等级）
 */
public class StarView2 extends StarView {

    public StarView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
        invalidate();
    }
}
