/*
 * Connects the two @BindView fields of StuNotCourseFragment to views in the inflated layout and
 * clears them again on unbind; findRequiredViewAsType fails when a required id is absent or of
 * another type.
 */
package com.dravitor.exercisefitboss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravitor.exercisefitboss.R;

public class StuNotCourseFragment_ViewBinding<T extends StuNotCourseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StuNotCourseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvStuNotClass = Utils.findRequiredViewAsType(source, R.id.rv_stu_not_class, "field 'rvStuNotClass'", RecyclerView.class);
    target.refresh_rv = Utils.findRequiredViewAsType(source, R.id.refresh_rv, "field 'refresh_rv'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvStuNotClass = null;
    target.refresh_rv = null;

    this.target = null;
  }
}
