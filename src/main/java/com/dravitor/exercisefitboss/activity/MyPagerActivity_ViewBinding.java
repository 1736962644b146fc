/*
 * Wires a MyPagerActivity's view fields to the views of a layout, and sends taps on seven image
 * views to the activity's onClick. The constructor looks up each required view by resource id
 * inside source and assigns it to the matching target field. For the seven clickable views it also
 * keeps the view in a private field and attaches a debouncing listener. unbind undoes all of this:
 * it nulls every target field, detaches those seven listeners and forgets the target, so it works
 * only once per binding instance and only after the constructor has finished.
 */
package com.dravitor.exercisefitboss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.view.CustScrollView;

/**
 * The type parameter lets a subclass of MyPagerActivity reuse this binding. Every assignment goes
 * through target, so the bound fields and onClick must be reachable from this package.
 */
public class MyPagerActivity_ViewBinding<T extends MyPagerActivity> implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Each of these seven fields holds one clickable image view so that unbind can remove its
   * listener. view2131689740 holds im_goname, and the rest follow in declaration order:
   * im_gonicheng, im_gosex, im_goheight, im_goweight, im_gomubiaotizhong and im_gogexingqianming.
   */
  private View view2131689740;

  private View view2131689743;

  private View view2131689752;

  private View view2131689759;

  private View view2131689761;

  private View view2131689764;

  private View view2131689771;

  /**
   * Runs on the UI thread. Each required lookup throws, naming the field in its message, if source
   * lacks the id or the view has another class. The layout must therefore contain all 29 ids bound
   * here.
   */
  @UiThread
  public MyPagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable for each clickable view. It carries the view from the untyped lookup to the
    // cast into the field and then to the listener setup.
    View view;
    target.rl_membercarknumb = Utils.findRequiredViewAsType(source, R.id.rl_membercarknumb, "field 'rl_membercarknumb'", RelativeLayout.class);
    target.rl_venue = Utils.findRequiredViewAsType(source, R.id.rl_venue, "field 'rl_venue'", RelativeLayout.class);
    target.rl_targerweight = Utils.findRequiredViewAsType(source, R.id.rl_targerweight, "field 'rl_targerweight'", RelativeLayout.class);
    target.rl_technical = Utils.findRequiredViewAsType(source, R.id.rl_technical, "field 'rl_technical'", RelativeLayout.class);
    target.space_pager = Utils.findRequiredViewAsType(source, R.id.space_pager, "field 'space_pager'", Space.class);
    target.im_star = Utils.findRequiredViewAsType(source, R.id.im_star, "field 'im_star'", ImageView.class);
    // The field name scrollView differs from its id, so the description string names the field.
    // That string is the text a failed lookup reports.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_mypager_coach, "field 'scrollView'", CustScrollView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl_head_mypager, "field 'rl'", RelativeLayout.class);
    target.imagebackgroud = Utils.findRequiredViewAsType(source, R.id.imagerbackgroud, "field 'imagebackgroud'", SimpleDraweeView.class);
    target.im_head = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'im_head'", SimpleDraweeView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_nikname = Utils.findRequiredViewAsType(source, R.id.tv_nikname, "field 'tv_nikname'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_cardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tv_cardnum'", TextView.class);
    target.tv_org = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tv_org'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_targerweight = Utils.findRequiredViewAsType(source, R.id.tv_targerweight, "field 'tv_targerweight'", TextView.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    // Clickable views are found untyped first so the same View can be cast into the field and also
    // given the listener. The description mentions onClick too, because a missing view breaks both
    // bindings.
    view = Utils.findRequiredView(source, R.id.im_goname, "field 'im_goname' and method 'onClick'");
    target.im_goname = Utils.castView(view, R.id.im_goname, "field 'im_goname'", ImageView.class);
    view2131689740 = view;
    // The debouncing listener drops a tap that arrives while an earlier debounced tap is still
    // pending, then calls doClick. All seven listeners forward to the same target.onClick, which
    // must tell them apart by the view's id. The anonymous class captures target, so each view
    // keeps a reference to the activity until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_gonicheng, "field 'im_gonicheng' and method 'onClick'");
    target.im_gonicheng = Utils.castView(view, R.id.im_gonicheng, "field 'im_gonicheng'", ImageView.class);
    view2131689743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_gosex, "field 'im_gosex' and method 'onClick'");
    target.im_gosex = Utils.castView(view, R.id.im_gosex, "field 'im_gosex'", ImageView.class);
    view2131689752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_goheight, "field 'im_goheight' and method 'onClick'");
    target.im_goheight = Utils.castView(view, R.id.im_goheight, "field 'im_goheight'", ImageView.class);
    view2131689759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_goweight, "field 'im_goweight' and method 'onClick'");
    target.im_goweight = Utils.castView(view, R.id.im_goweight, "field 'im_goweight'", ImageView.class);
    view2131689761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_gomubiaotizhong, "field 'im_gomubiaotizhong' and method 'onClick'");
    target.im_gomubiaotizhong = Utils.castView(view, R.id.im_gomubiaotizhong, "field 'im_gomubiaotizhong'", ImageView.class);
    view2131689764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_gogexingqianming, "field 'im_gogexingqianming' and method 'onClick'");
    target.im_gogexingqianming = Utils.castView(view, R.id.im_gogexingqianming, "field 'im_gogexingqianming'", ImageView.class);
    view2131689771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_sex is bound after the clickable views. Each lookup is independent, so this order does
    // not change the result.
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all 29 bound fields so the activity stops referring to the views after unbinding.
    target.rl_membercarknumb = null;
    target.rl_venue = null;
    target.rl_targerweight = null;
    target.rl_technical = null;
    target.space_pager = null;
    target.im_star = null;
    target.scrollView = null;
    target.rl = null;
    target.imagebackgroud = null;
    target.im_head = null;
    target.tv_name1 = null;
    target.tv_name2 = null;
    target.tv_nikname = null;
    target.tv_tel = null;
    target.tv_cardnum = null;
    target.tv_org = null;
    target.tv_birthday = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.tv_targerweight = null;
    target.tv_signature = null;
    target.im_goname = null;
    target.im_gonicheng = null;
    target.im_gosex = null;
    target.im_goheight = null;
    target.im_goweight = null;
    target.im_gomubiaotizhong = null;
    target.im_gogexingqianming = null;
    target.tv_sex = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // captured target. This relies on the constructor having filled these fields, since a null
    // field here would throw.
    view2131689740.setOnClickListener(null);
    view2131689740 = null;
    view2131689743.setOnClickListener(null);
    view2131689743 = null;
    view2131689752.setOnClickListener(null);
    view2131689752 = null;
    view2131689759.setOnClickListener(null);
    view2131689759 = null;
    view2131689761.setOnClickListener(null);
    view2131689761 = null;
    view2131689764.setOnClickListener(null);
    view2131689764 = null;
    view2131689771.setOnClickListener(null);
    view2131689771 = null;

    // Cleared last so that the guard above rejects any later unbind call.
    this.target = null;
  }
}
