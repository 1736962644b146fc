/*
 * Connects CoachEvaluateActivity's annotated fields to views. The constructor looks up the
 * RecyclerView and SwipeRefreshLayout by id in source and assigns them. unbind nulls both fields
 * and drops the target, so the activity's views can be released.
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

public class CoachEvaluateActivity_ViewBinding<T extends CoachEvaluateActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CoachEvaluateActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recyclerView, "field 'rl_recyclerView'", RecyclerView.class);
    target.refresh_rv = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refresh_rv'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_recyclerView = null;
    target.refresh_rv = null;

    this.target = null;
  }
}
