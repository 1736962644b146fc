/*
 * Plain LinearLayout subclass with no added behaviour; each of its three constructors only
 * forwards to the matching LinearLayout constructor, so it can be declared in XML layouts.
 */
package com.dravitor.exercisefitboss.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ClassLogView extends LinearLayout {
    public ClassLogView(Context context) {
        super(context);
    }

    public ClassLogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassLogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
