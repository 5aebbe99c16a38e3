/*
 * Connects TodayDetailsActivity's refresh layout, recycler view, toolbar and empty-state layout to
 * views in a layout, and detaches them again.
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

public class TodayDetailsActivity_ViewBinding<T extends TodayDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TodayDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type. A missing id
    // or a wrong type throws, and the message names the field.
    target.trBillList = Utils.findRequiredViewAsType(source, R.id.tr_bill_list, "field 'trBillList'", TwinklingRefreshLayout.class);
    target.rvBillList = Utils.findRequiredViewAsType(source, R.id.rv_bill_list, "field 'rvBillList'", RecyclerView.class);
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.llNobaby = Utils.findRequiredViewAsType(source, R.id.ll_nobaby, "field 'llNobaby'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity's own null checks, such as the one in showErrorTip, see
    // that its views are gone.
    target.trBillList = null;
    target.rvBillList = null;
    target.customToolBar = null;
    target.llNobaby = null;

    // Clearing target makes any second unbind throw at the check above.
    this.target = null;
  }
}
