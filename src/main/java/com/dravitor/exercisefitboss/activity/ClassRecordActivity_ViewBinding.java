/*
 * Binds ClassRecordActivity's RecyclerView and SwipeRefreshLayout fields to views found by id in
 * source, and fails if either view is absent or has another type. unbind nulls both fields and
 * then target, so calling it twice throws IllegalStateException.
 */
package com.dravitor.exercisefitboss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravitor.exercisefitboss.R;

public class ClassRecordActivity_ViewBinding<T extends ClassRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recyclerView, "field 'rl_recyclerView'", RecyclerView.class);
    target.sr_refresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'sr_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_recyclerView = null;
    target.sr_refresh = null;

    this.target = null;
  }
}
