/*
 * Binds and releases the four views of TodayIncomeActivity. The constructor looks up each ID in
 * the given root view and assigns the cast view to the matching field;
 * Utils.findRequiredViewAsType fails if one is missing. unbind sets the same fields back to null
 * and then drops its own target.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TodayIncomeActivity_ViewBinding<T extends TodayIncomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TodayIncomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.trBillList = Utils.findRequiredViewAsType(source, R.id.tr_bill_list, "field 'trBillList'", TwinklingRefreshLayout.class);
    target.rvBillList = Utils.findRequiredViewAsType(source, R.id.rv_bill_list, "field 'rvBillList'", RecyclerView.class);
    target.llNobaby = Utils.findRequiredViewAsType(source, R.id.ll_nobaby, "field 'llNobaby'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customToolBar = null;
    target.trBillList = null;
    target.rvBillList = null;
    target.llNobaby = null;

    this.target = null;
  }
}
