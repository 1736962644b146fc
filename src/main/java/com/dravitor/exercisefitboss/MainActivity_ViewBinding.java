/*
 * Binds MainActivity's annotated view fields: the constructor looks up each view by id inside the
 * source view and assigns it to the target's matching field. unbind clears all seven fields and
 * drops the target reference, so the binding can be released only once.
 */
package com.dravitor.exercisefitboss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravitor.exercisefitboss.view.CustomViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the given field when the id is absent from
    // the layout or the view is not of the expected class, so a layout mismatch surfaces at bind
    // time instead of later.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", CustomViewPager.class);
    target.rbTabWork = Utils.findRequiredViewAsType(source, R.id.rb_tab_work, "field 'rbTabWork'", RadioButton.class);
    target.rbTabMassage = Utils.findRequiredViewAsType(source, R.id.rb_tab_massage, "field 'rbTabMassage'", RadioButton.class);
    target.rbTabMine = Utils.findRequiredViewAsType(source, R.id.rb_tab_mine, "field 'rbTabMine'", RadioButton.class);
    target.rgTabBottom = Utils.findRequiredViewAsType(source, R.id.rg_tab_bottom, "field 'rgTabBottom'", RadioGroup.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpContent = null;
    target.rbTabWork = null;
    target.rbTabMassage = null;
    target.rbTabMine = null;
    target.rgTabBottom = null;
    target.llBar = null;
    target.activityMain = null;

    // Dropping the reference lets the activity be collected and marks this binding as spent.
    this.target = null;
  }
}
