/*
 * Wires a TNotClassInfoActivity to its layout. The constructor looks up each required view in the
 * source hierarchy, casts it and stores it in the matching target field. Clicks on the
 * cancel-class button, the phone icon and the add-view button are routed to the target's onClick
 * through a debouncing listener. Those three clickable views are also kept in private fields so
 * that unbind can detach their listeners later. unbind clears every target field, every listener
 * and then the target itself, so it can run only once per binding; a second call throws
 * IllegalStateException.
 */
package com.dravitor.exercisefitboss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravitor.exercisefitboss.R;

public class TNotClassInfoActivity_ViewBinding<T extends TNotClassInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener from this view; the two view fields below
   * serve the same purpose for the other clickable views.
   */
  private View view2131689863;

  private View view2131689622;

  private View view2131689628;

  @UiThread
  public TNotClassInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivYcPortraint = Utils.findRequiredViewAsType(source, R.id.iv_yc_portraint, "field 'ivYcPortraint'", ImageView.class);
    target.tvYishang = Utils.findRequiredViewAsType(source, R.id.tv_yishang, "field 'tvYishang'", TextView.class);
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    // A clickable view is fetched as a plain View first, so the same reference can be cast into
    // the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.bt_cancel_class, "field 'btCancelClass' and method 'onClick'");
    target.btCancelClass = Utils.castView(view, R.id.bt_cancel_class, "field 'btCancelClass'", Button.class);
    view2131689863 = view;
    // The debouncing listener ignores further clicks until its re-enable step has run on the main
    // thread, so rapid taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.bt_add_view, "field 'btAddView' and method 'onClick'");
    target.btAddView = Utils.castView(view, R.id.bt_add_view, "field 'btAddView'", Button.class);
    view2131689628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This is reached on a second unbind, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivYcPortraint = null;
    target.tvYishang = null;
    target.ivCourse = null;
    target.btCancelClass = null;
    target.llClassLog = null;
    target.tvYcName = null;
    target.tvPutong = null;
    target.imPhone = null;
    target.ivClass = null;
    target.tvClass = null;
    target.yetCourseTime = null;
    target.btAddView = null;

    // Removing the listeners drops the anonymous classes' captured target, so these views no
    // longer reference the activity.
    view2131689863.setOnClickListener(null);
    view2131689863 = null;
    view2131689622.setOnClickListener(null);
    view2131689622 = null;
    view2131689628.setOnClickListener(null);
    view2131689628 = null;

    this.target = null;
  }
}
