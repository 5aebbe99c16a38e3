/*
 * Looks up the four views WxInComeListActivity needs by id in the given root and stores them in
 * its fields. unbind clears them again, and only one unbind is allowed per binding.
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

public class WxInComeListActivity_ViewBinding<T extends WxInComeListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WxInComeListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.trWxIncome = Utils.findRequiredViewAsType(source, R.id.tr_wx_income, "field 'trWxIncome'", TwinklingRefreshLayout.class);
    target.rvWxIncomeList = Utils.findRequiredViewAsType(source, R.id.rv_wx_income_list, "field 'rvWxIncomeList'", RecyclerView.class);
    target.llNobaby = Utils.findRequiredViewAsType(source, R.id.ll_nobaby, "field 'llNobaby'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customToolBar = null;
    target.trWxIncome = null;
    target.rvWxIncomeList = null;
    target.llNobaby = null;

    // Dropping the target releases the activity and marks this binding as used up.
    this.target = null;
  }
}
