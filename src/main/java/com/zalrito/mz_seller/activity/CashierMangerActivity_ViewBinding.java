/*
 * Connects CashierMangerActivity's annotated fields to views in the given layout, and routes taps
 * on the add-clerk view to the activity's onClick. The constructor fails if any required view is
 * missing. unbind clears the fields and the listener, and throws if it is called a second time.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CashierMangerActivity_ViewBinding<T extends CashierMangerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View view2131689816;

  @UiThread
  public CashierMangerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.trCashier = Utils.findRequiredViewAsType(source, R.id.tr_cashier_manager, "field 'trCashier'", TwinklingRefreshLayout.class);
    target.rvCashier = Utils.findRequiredViewAsType(source, R.id.rv_cashier_manager, "field 'rvCashier'", RecyclerView.class);
    target.llNobaby = Utils.findRequiredViewAsType(source, R.id.ll_nobaby, "field 'llNobaby'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_clerk, "method 'onClick'");
    view2131689816 = view;
    // Butter Knife's DebouncingOnClickListener ignores repeated taps that arrive in quick
    // succession before forwarding one to onClick.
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
    // target is nulled at the end of this method, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customToolBar = null;
    target.trCashier = null;
    target.rvCashier = null;
    target.llNobaby = null;

    view2131689816.setOnClickListener(null);
    view2131689816 = null;

    this.target = null;
  }
}
