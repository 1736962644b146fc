/*
 * View binding for ShopingDetailNoPicActivity. The constructor finds each required view in source
 * by id, casts it and stores it in the target's field, and gives tv_buy and rl_shoucang debounced
 * click listeners that call target.onClick. unbind reverses this: it nulls every field, removes
 * both listeners and drops the target, so a second call throws IllegalStateException.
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

public class ShopingDetailNoPicActivity_ViewBinding<T extends ShopingDetailNoPicActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from this view later.
   */
  private View tvBuyView;

  private View rlShoucangView;

  @UiThread
  public ShopingDetailNoPicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the exception thrown when
    // the id is missing from source.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    // DebouncingOnClickListener stops rapid repeated taps from each reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_realpirce = Utils.findRequiredViewAsType(source, R.id.tv_realpirce, "field 'tv_realpirce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shoucang, "field 'rl_shoucang' and method 'onClick'");
    target.rl_shoucang = Utils.castView(view, R.id.rl_shoucang, "field 'rl_shoucang'", LinearLayout.class);
    rlShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv_goodsname = Utils.findRequiredViewAsType(source, R.id.tv_goodsname, "field 'tv_goodsname'", TextView.class);
    target.tv_orgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tv_orgname'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    target.tv_vatime = Utils.findRequiredViewAsType(source, R.id.tv_vatime, "field 'tv_vatime'", TextView.class);
    target.tv_totalhour = Utils.findRequiredViewAsType(source, R.id.tv_totalhour, "field 'tv_totalhour'", TextView.class);
    target.tv_totaltimes = Utils.findRequiredViewAsType(source, R.id.tv_totaltimes, "field 'tv_totaltimes'", TextView.class);
    target.im_heart = Utils.findRequiredViewAsType(source, R.id.im_heart, "field 'im_heart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields and listeners were cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBuy = null;
    target.tv_realpirce = null;
    target.rl_shoucang = null;
    target.ll = null;
    target.tv_goodsname = null;
    target.tv_orgname = null;
    target.tv_stock = null;
    target.tv_vatime = null;
    target.tv_totalhour = null;
    target.tv_totaltimes = null;
    target.im_heart = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the released target.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    rlShoucangView.setOnClickListener(null);
    rlShoucangView = null;

    this.target = null;
  }
}
