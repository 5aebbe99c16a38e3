/*
 * Connects OtherMoneyActivity's annotated view fields to the views found by ID in the given root,
 * and routes clicks on tv_take to the activity's onClick. The constructor must run before the
 * activity touches those fields. unbind reverses every assignment and detaches the click listener,
 * and it may be called only once.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class OtherMoneyActivity_ViewBinding<T extends OtherMoneyActivity> implements Unbinder {
  protected T target;

  private View tvTakeView;

  @UiThread
  public OtherMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the ID is missing from the
    // layout or the view has a different type.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.trOtherMoney = Utils.findRequiredViewAsType(source, R.id.tr_other_money, "field 'trOtherMoney'", TwinklingRefreshLayout.class);
    target.rvOtherMoney = Utils.findRequiredViewAsType(source, R.id.rv_other_money, "field 'rvOtherMoney'", RecyclerView.class);
    target.llNobaby = Utils.findRequiredViewAsType(source, R.id.ll_nobaby, "field 'llNobaby'", LinearLayout.class);
    target.tvTakeMoney = Utils.findRequiredViewAsType(source, R.id.tv_take_money, "field 'tvTakeMoney'", TextView.class);
    target.tvLimitMoney = Utils.findRequiredViewAsType(source, R.id.tv_limit_money, "field 'tvLimitMoney'", TextView.class);
    target.tvAccumulativeMoney = Utils.findRequiredViewAsType(source, R.id.tv_accumulative_money, "field 'tvAccumulativeMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_take, "method 'onClick'");
    tvTakeView = view;
    // DebouncingOnClickListener collapses rapid repeated taps so onClick does not fire twice for
    // one burst.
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customToolBar = null;
    target.trOtherMoney = null;
    target.rvOtherMoney = null;
    target.llNobaby = null;
    target.tvTakeMoney = null;
    target.tvLimitMoney = null;
    target.tvAccumulativeMoney = null;

    // Clearing the listener drops the view's reference to the activity held through the anonymous
    // listener.
    tvTakeView.setOnClickListener(null);
    tvTakeView = null;

    this.target = null;
  }
}
