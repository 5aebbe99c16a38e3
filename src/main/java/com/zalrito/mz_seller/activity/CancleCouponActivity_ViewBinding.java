/*
 * Binds CancleCouponActivity's annotated fields to views found by id in a source view, and routes
 * clicks on three views to the activity's onClick. Each click view is kept in its own field so
 * that unbind can later remove its listener. unbind then nulls every bound field and the target,
 * and a second unbind throws.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class CancleCouponActivity_ViewBinding<T extends CancleCouponActivity> implements Unbinder {
  protected T target;

  /**
   * These three references exist only so that unbind can detach the listeners set in the
   * constructor.
   */
  private View tvUsedDataClickView;
  private View tvCommitClickView;
  private View ivScaleClickView;

  @UiThread
  public CancleCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.tvCouponCondition = Utils.findRequiredViewAsType(source, R.id.tv_coupon_condition, "field 'tvCouponCondition'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    // The divider is bound as a plain View, so no cast is needed.
    target.vielIne = Utils.findRequiredView(source, R.id.view_line, "field 'vielIne'");
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvLimitNum = Utils.findRequiredViewAsType(source, R.id.tv_limit_num, "field 'tvLimitNum'", TextView.class);
    target.tvAllnum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllnum'", TextView.class);
    View view;
    // One lookup serves both the field and the click target. The description names both, so a
    // missing view reports which member needed it.
    view = Utils.findRequiredView(source, R.id.tv_used_data, "field 'tvUsedData' and method 'onClick'");
    target.tvUsedData = Utils.castView(view, R.id.tv_used_data, "field 'tvUsedData'", TextView.class);
    tvUsedDataClickView = view;
    // Forwards to the activity's single onClick, which dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding them, so a double tap
    // does not open the end confirmation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlMen = Utils.findRequiredViewAsType(source, R.id.rl_men, "field 'rlMen'", RelativeLayout.class);
    target.tvReta = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvReta'", TextView.class);
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    // The scale icon has a click handler but no field, so it is looked up but never cast or stored
    // on the target.
    view = Utils.findRequiredView(source, R.id.iv_scale, "method 'onClick'");
    ivScaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks bindings as already cleared. This guard also stops the listener fields
    // from being used after they were nulled.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.customToolBar = null;
    target.tvCouponCondition = null;
    target.tvCouponMoney = null;
    target.vielIne = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.tvLimitNum = null;
    target.tvAllnum = null;
    target.tvUsedData = null;
    target.tvCommit = null;
    target.rlMen = null;
    target.tvReta = null;
    target.tvCouponType = null;

    // Listeners are removed before the references are dropped, so views that outlive the activity
    // no longer call back into it.
    tvUsedDataClickView.setOnClickListener(null);
    tvUsedDataClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
    ivScaleClickView.setOnClickListener(null);
    ivScaleClickView = null;

    this.target = null;
  }
}
