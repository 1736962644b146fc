/*
 * Binds a TYetClassInfoActivity to its layout. The constructor resolves each required view by id,
 * casts it and stores it in the target's field, and only the phone icon gets a debouncing click
 * listener that forwards to onClick. unbind nulls every bound field, detaches that listener and
 * then clears the target, so a second call throws IllegalStateException.
 */
package com.dravitor.exercisefitboss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravitor.exercisefitboss.R;

public class TYetClassInfoActivity_ViewBinding<T extends TYetClassInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the phone icon's listener.
   */
  private View view2131689622;

  @UiThread
  public TYetClassInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivYcPortraint = Utils.findRequiredViewAsType(source, R.id.iv_yc_portraint, "field 'ivYcPortraint'", ImageView.class);
    target.tvYishang = Utils.findRequiredViewAsType(source, R.id.tv_yishang, "field 'tvYishang'", TextView.class);
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.llClassLog = Utils.findRequiredViewAsType(source, R.id.ll_classlog, "field 'llClassLog'", LinearLayout.class);
    target.tvYcName = Utils.findRequiredViewAsType(source, R.id.tv_yc_name, "field 'tvYcName'", TextView.class);
    target.tvPutong = Utils.findRequiredViewAsType(source, R.id.tv_putong, "field 'tvPutong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_phone, "field 'imPhone' and method 'onClick'");
    target.imPhone = Utils.castView(view, R.id.im_phone, "field 'imPhone'", ImageView.class);
    view2131689622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivClass = Utils.findRequiredViewAsType(source, R.id.iv_class, "field 'ivClass'", ImageView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.yetCourseTime = Utils.findRequiredViewAsType(source, R.id.yet_course_time, "field 'yetCourseTime'", TextView.class);
    target.tvEvaluateContext = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_context, "field 'tvEvaluateContext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This is reached on a repeated unbind, because the target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivYcPortraint = null;
    target.tvYishang = null;
    target.ivCourse = null;
    target.llClassLog = null;
    target.tvYcName = null;
    target.tvPutong = null;
    target.imPhone = null;
    target.ivClass = null;
    target.tvClass = null;
    target.yetCourseTime = null;
    target.tvEvaluateContext = null;

    // Detaching the listener releases the captured target, so the view no longer references the
    // activity.
    view2131689622.setOnClickListener(null);
    view2131689622 = null;

    this.target = null;
  }
}
