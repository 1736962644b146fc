/*
 * Connects VenueBindingActivity to its layout. The constructor looks up refresh_rv and
 * rvVenueBindingView in the source view, stores them in the target's fields and routes clicks on
 * the RecyclerView to target.onClick. unbind clears those fields and the click listener, and it
 * can run only once.
 */
package com.dravitor.exercisefitboss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravitor.exercisefitboss.R;

public class VenueBindingActivity_ViewBinding<T extends VenueBindingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View view2131689869;

  @UiThread
  public VenueBindingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.refresh_rv = Utils.findRequiredViewAsType(source, R.id.refresh_rv, "field 'refresh_rv'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rv_venue_binding, "field 'rvVenueBindingView' and method 'onClick'");
    target.rvVenueBindingView = Utils.castView(view, R.id.rv_venue_binding, "field 'rvVenueBindingView'", RecyclerView.class);
    view2131689869 = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one before
    // calling doClick.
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
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refresh_rv = null;
    target.rvVenueBindingView = null;

    view2131689869.setOnClickListener(null);
    view2131689869 = null;

    this.target = null;
  }
}
