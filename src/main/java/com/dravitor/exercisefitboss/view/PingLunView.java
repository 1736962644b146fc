/*
 * Shows one text string inside an inflated item layout; the string is passed to the constructor
 * and set once.
 */
package com.dravitor.exercisefitboss.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravitor.exercisefitboss.R;

public class PingLunView extends LinearLayout {

    private TextView tv_itext_pinglun;

    /**
     * Only this constructor fills the view; the two XML constructors skip initView and leave it
     * empty.
     */
    public PingLunView(Context context, String textContext) {
        super(context);
        initView(context, textContext);
    }
    public PingLunView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PingLunView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context, String textContext) {
        setOrientation(VERTICAL);

        // A null parent drops the root's own layout parameters, so addView gives it vertical
        // LinearLayout defaults: matching width, wrapping height.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pinglun_info_add, null);

        tv_itext_pinglun = view.findViewById(R.id.tv_itext_pinglun);

        tv_itext_pinglun.setText(textContext);

        addView(view);
    }

}
