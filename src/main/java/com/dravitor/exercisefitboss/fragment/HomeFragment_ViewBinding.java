/*
 * Wires a HomeFragment's views to its fields, routes their clicks to its onClick, and undoes all
 * of it on unbind. The constructor looks up each id in the source view and casts it to the field's
 * widget type. For clickable views it also keeps a private reference and attaches a debouncing
 * listener that forwards to target.onClick. unbind must run once after construction: it nulls the
 * target's fields, detaches the listeners through the kept references and clears target, so a
 * second call throws.
 */
package com.dravitor.exercisefitboss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravitor.exercisefitboss.R;

/**
 * Typed on T so the same binding serves HomeFragment or any subclass of it; every lookup writes
 * into fields of that one target.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind reads a null value here as proof it has
   * already run.
   */
  protected T target;

  /**
   * Each of these private view fields keeps one clickable view so unbind can remove its listener;
   * the target's own fields are nulled first, so these are the only references left for that step.
   */
  private View view2131689918;

  private View view2131689920;

  private View view2131689921;

  private View view2131689922;

  private View view2131689923;

  private View view2131689925;

  private View view2131689926;

  private View view2131689928;

  private View view2131689929;

  private View view2131689930;

  private View view2131689937;

  private View view2131689942;

  private View view2131689935;

  private View view2131689916;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable lookup; each value is stored in its own field before the variable
    // is overwritten by the next lookup.
    View view;
    // Clickable views take two steps, a plain lookup and then castView, so the same untyped View
    // can be kept for cleanup while the typed one goes to the target field.
    view = Utils.findRequiredView(source, R.id.tv_broadcast, "field 'tvBroadcast' and method 'onClick'");
    target.tvBroadcast = Utils.castView(view, R.id.tv_broadcast, "field 'tvBroadcast'", TextView.class);
    view2131689918 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, so the fragment has to tell the sources
        // apart by the View it receives, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_qiandao, "field 'tvHomeQiandao' and method 'onClick'");
    target.tvHomeQiandao = Utils.castView(view, R.id.tv_home_qiandao, "field 'tvHomeQiandao'", TextView.class);
    view2131689920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The progress bar is clickable too and reports to the same onClick as the buttons.
    view = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar' and method 'onClick'");
    target.progressBar = Utils.castView(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view2131689921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prob_day, "field 'probDay' and method 'onClick'");
    target.probDay = Utils.castView(view, R.id.prob_day, "field 'probDay'", TextView.class);
    view2131689922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prob_endday, "field 'probEndday' and method 'onClick'");
    target.probEndday = Utils.castView(view, R.id.prob_endday, "field 'probEndday'", TextView.class);
    view2131689923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which looks up and casts in one
    // call, and keep no private reference because unbind has no listener to remove from them.
    target.viewCenterHorizontal = Utils.findRequiredViewAsType(source, R.id.view_centerHorizontal, "field 'viewCenterHorizontal'", Space.class);
    view = Utils.findRequiredView(source, R.id.bt_getInto, "field 'btGetInto' and method 'onClick'");
    target.btGetInto = Utils.castView(view, R.id.bt_getInto, "field 'btGetInto'", Button.class);
    view2131689925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_getleave, "field 'btGetleave' and method 'onClick'");
    target.btGetleave = Utils.castView(view, R.id.bt_getleave, "field 'btGetleave'", Button.class);
    view2131689926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewCenterHorizontal2 = Utils.findRequiredViewAsType(source, R.id.view_centerHorizontal2, "field 'viewCenterHorizontal2'", Space.class);
    view = Utils.findRequiredView(source, R.id.bt_pTcacher, "field 'btPTcacher' and method 'onClick'");
    target.btPTcacher = Utils.castView(view, R.id.bt_pTcacher, "field 'btPTcacher'", Button.class);
    view2131689928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shopping, "field 'btShopping' and method 'onClick'");
    target.btShopping = Utils.castView(view, R.id.bt_shopping, "field 'btShopping'", Button.class);
    view2131689929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCours = Utils.findRequiredViewAsType(source, R.id.tv_cours, "field 'tvCours'", TextView.class);
    target.tvYetyuyue = Utils.findRequiredViewAsType(source, R.id.tv_yetyuyue, "field 'tvYetyuyue'", TextView.class);
    // Layout containers are bound like buttons, so a tap anywhere inside this row reaches onClick
    // with the row itself as the view.
    view = Utils.findRequiredView(source, R.id.rl_class_reservation, "field 'rlClassReservation' and method 'onClick'");
    target.rlClassReservation = Utils.castView(view, R.id.rl_class_reservation, "field 'rlClassReservation'", RelativeLayout.class);
    view2131689930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHomeToday = Utils.findRequiredViewAsType(source, R.id.iv_home_today, "field 'ivHomeToday'", ImageView.class);
    target.tvYetclass = Utils.findRequiredViewAsType(source, R.id.tv_yetclass, "field 'tvYetclass'", TextView.class);
    target.tvNotclass = Utils.findRequiredViewAsType(source, R.id.tv_notclass, "field 'tvNotclass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_schedule, "field 'rlSchedule' and method 'onClick'");
    target.rlSchedule = Utils.castView(view, R.id.rl_schedule, "field 'rlSchedule'", RelativeLayout.class);
    view2131689937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_member_qiandao is bound as a field only and gets no listener from this class.
    target.rl_member_qiandao = Utils.findRequiredViewAsType(source, R.id.rl_member_qiandao, "field 'rl_member_qiandao'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_group, "field 'bt_group' and method 'onClick'");
    target.bt_group = Utils.castView(view, R.id.bt_group, "field 'bt_group'", Button.class);
    view2131689942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_coach_plan, "field 'bt_coach_plan' and method 'onClick'");
    target.bt_coach_plan = Utils.castView(view, R.id.bt_coach_plan, "field 'bt_coach_plan'", Button.class);
    view2131689935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_scan, "field 'iv_home_scan' and method 'onClick'");
    target.iv_home_scan = Utils.castView(view, R.id.iv_home_scan, "field 'iv_home_scan'", ImageView.class);
    view2131689916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.space_coach_plan = Utils.findRequiredViewAsType(source, R.id.space_coach_plan, "field 'space_coach_plan'", Space.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDatetime'", TextView.class);
    target.tvYetclassnum = Utils.findRequiredViewAsType(source, R.id.tv_yetclassnum, "field 'tvYetclassnum'", TextView.class);
    target.tvWeishangmun = Utils.findRequiredViewAsType(source, R.id.tv_weishangmun, "field 'tvWeishangmun'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, or the fragment fields and listeners set above
   * would stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the view fields are null by then, so continuing
    // would fail on the first setOnClickListener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields drops its references to views of a layout that may be thrown
    // away, so those views can be garbage collected.
    target.tvBroadcast = null;
    target.tvHomeQiandao = null;
    target.progressBar = null;
    target.probDay = null;
    target.probEndday = null;
    target.viewCenterHorizontal = null;
    target.btGetInto = null;
    target.btGetleave = null;
    target.viewCenterHorizontal2 = null;
    target.btPTcacher = null;
    target.btShopping = null;
    target.tvCours = null;
    target.tvYetyuyue = null;
    target.rlClassReservation = null;
    target.ivHomeToday = null;
    target.tvYetclass = null;
    target.tvNotclass = null;
    target.rlSchedule = null;
    target.rl_member_qiandao = null;
    target.bt_group = null;
    target.bt_coach_plan = null;
    target.iv_home_scan = null;
    target.space_coach_plan = null;
    target.tvDatetime = null;
    target.tvYetclassnum = null;
    target.tvWeishangmun = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds target and would otherwise keep the fragment reachable from the view.
    view2131689918.setOnClickListener(null);
    view2131689918 = null;
    view2131689920.setOnClickListener(null);
    view2131689920 = null;
    view2131689921.setOnClickListener(null);
    view2131689921 = null;
    view2131689922.setOnClickListener(null);
    view2131689922 = null;
    view2131689923.setOnClickListener(null);
    view2131689923 = null;
    view2131689925.setOnClickListener(null);
    view2131689925 = null;
    view2131689926.setOnClickListener(null);
    view2131689926 = null;
    view2131689928.setOnClickListener(null);
    view2131689928 = null;
    view2131689929.setOnClickListener(null);
    view2131689929 = null;
    view2131689930.setOnClickListener(null);
    view2131689930 = null;
    view2131689937.setOnClickListener(null);
    view2131689937 = null;
    view2131689942.setOnClickListener(null);
    view2131689942 = null;
    view2131689935.setOnClickListener(null);
    view2131689935 = null;
    view2131689916.setOnClickListener(null);
    view2131689916 = null;

    // Cleared last, so the null check at the top rejects any later call.
    this.target = null;
  }
}
