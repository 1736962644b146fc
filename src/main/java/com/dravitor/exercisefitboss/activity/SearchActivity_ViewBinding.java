/*
 * Connects SearchActivity's fields and its OK click to the views in its layout, and undoes all of
 * that on unbind.
 */
package com.dravitor.exercisefitboss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravitor.exercisefitboss.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View tvVenueSearchOkView;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout.
    target.etVenueSearch = Utils.findRequiredViewAsType(source, R.id.et_venue_search, "field 'etVenueSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_venue_search_ok, "field 'tvVenueSearchOk' and method 'onClick'");
    target.tvVenueSearchOk = Utils.castView(view, R.id.tv_venue_search_ok, "field 'tvVenueSearchOk'", TextView.class);
    tvVenueSearchOkView = view;
    // The debouncing listener drops a repeat click that arrives right after the first one, then
    // forwards the click to the activity's onClick.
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
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etVenueSearch = null;
    target.tvVenueSearchOk = null;

    // Removing the listener drops its reference to target.
    tvVenueSearchOkView.setOnClickListener(null);
    tvVenueSearchOkView = null;

    this.target = null;
  }
}
