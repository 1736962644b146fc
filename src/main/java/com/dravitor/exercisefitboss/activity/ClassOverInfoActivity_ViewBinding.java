/*
 * Binds ClassOverInfoActivity's view fields and its two clickable views to a view hierarchy, and
 * later undoes that binding. The constructor finds each view by id in source, checks its type and
 * stores it on target. The submit button and bt_add_view each get a debouncing listener that
 * forwards to target.onClick. Both of those views are also kept in fields so that unbind can
 * detach their listeners. unbind nulls every field it set, removes both listeners and then drops
 * target, so a second call throws.
 */
package com.dravitor.exercisefitboss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.view.RedStarView;

public class ClassOverInfoActivity_ViewBinding<T extends ClassOverInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the bt_class_osubmit view so unbind can remove its listener later.
   */
  private View view2131689633;

  /**
   * Holds the bt_add_view view for the same reason. No field of target receives this view, so this
   * is the only reference kept to it.
   */
  private View view2131689628;

  @UiThread
  public ClassOverInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view has another type, and the quoted text
    // names the field in that error.
    target.ivYcPortraint = Utils.findRequiredViewAsType(source, R.id.iv_yc_portraint, "field 'ivYcPortraint'", SimpleDraweeView.class);
    target.tvYcName = Utils.findRequiredViewAsType(source, R.id.tv_yc_name, "field 'tvYcName'", TextView.class);
    target.startView = Utils.findRequiredViewAsType(source, R.id.start_view, "field 'startView'", RedStarView.class);
    target.tvPutong = Utils.findRequiredViewAsType(source, R.id.tv_putong, "field 'tvPutong'", TextView.class);
    target.tvYishang = Utils.findRequiredViewAsType(source, R.id.tv_yishang, "field 'tvYishang'", TextView.class);
    target.ivClass = Utils.findRequiredViewAsType(source, R.id.iv_class, "field 'ivClass'", ImageView.class);
    target.imPhone = Utils.findRequiredViewAsType(source, R.id.im_phone, "field 'imPhone'", ImageView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.yetCourseTime = Utils.findRequiredViewAsType(source, R.id.yet_course_time, "field 'yetCourseTime'", TextView.class);
    target.tvKechengrizhi = Utils.findRequiredViewAsType(source, R.id.tv_kechengrizhi, "field 'tvKechengrizhi'", TextView.class);
    target.etPingjiaContext = Utils.findRequiredViewAsType(source, R.id.et_pingjia_context, "field 'etPingjiaContext'", EditText.class);
    // Fetched as a plain View first, so the same object can be cast to Button for the field and
    // also receive the listener below.
    view = Utils.findRequiredView(source, R.id.bt_class_osubmit, "field 'btClassOsubmit' and method 'onClick'");
    target.btClassOsubmit = Utils.castView(view, R.id.bt_class_osubmit, "field 'btClassOsubmit'", Button.class);
    view2131689633 = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click and then calls doClick. Both
    // views share target.onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llClassLog = Utils.findRequiredViewAsType(source, R.id.ll_classlog, "field 'llClassLog'", LinearLayout.class);
    // Only the click listener is bound here, and no field of target is set.
    view = Utils.findRequiredView(source, R.id.bt_add_view, "method 'onClick'");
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
    // target is nulled at the end of this method, so a second unbind fails here instead of
    // clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivYcPortraint = null;
    target.tvYcName = null;
    target.startView = null;
    target.tvPutong = null;
    target.tvYishang = null;
    target.ivClass = null;
    target.imPhone = null;
    target.tvClass = null;
    target.ivCourse = null;
    target.yetCourseTime = null;
    target.tvKechengrizhi = null;
    target.etPingjiaContext = null;
    target.btClassOsubmit = null;
    target.llClassLog = null;

    // The listeners capture target, so they are removed before the view references are dropped.
    view2131689633.setOnClickListener(null);
    view2131689633 = null;
    view2131689628.setOnClickListener(null);
    view2131689628 = null;

    this.target = null;
  }
}
