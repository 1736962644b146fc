/*
 * Binds MyQuanYiActivity's list and its tv_losequanyi text view from a layout, and forwards
 * debounced taps on the text view to the activity's onClick. unbind clears both fields, detaches
 * the listener and forgets the target. A second unbind call throws.
 */
package com.dravitor.exercisefitboss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravitor.exercisefitboss.R;

public class MyQuanYiActivity_ViewBinding<T extends MyQuanYiActivity> implements Unbinder {
  protected T target;

  /**
   * Holds tv_losequanyi so unbind can remove its listener.
   */
  private View view2131689785;

  @UiThread
  public MyQuanYiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lv_quanyi = Utils.findRequiredViewAsType(source, R.id.lv_quanyi, "field 'lv_quanyi'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_losequanyi, "field 'tv_losequanyi' and method 'onClick'");
    target.tv_losequanyi = Utils.castView(view, R.id.tv_losequanyi, "field 'tv_losequanyi'", TextView.class);
    view2131689785 = view;
    // The anonymous listener keeps a reference to target until unbind sets the listener to null.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_quanyi = null;
    target.tv_losequanyi = null;

    view2131689785.setOnClickListener(null);
    view2131689785 = null;

    this.target = null;
  }
}
