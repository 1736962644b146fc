/*
 * RatingBar subclass with no added behaviour; all three constructors just forward to RatingBar, so
 * it inflates and acts like the stock widget.
 */
package com.dravitor.exercisefitboss.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class MyRatingBar extends RatingBar {
    public MyRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRatingBar(Context context) {
        super(context);
    }
}
