/*
 * Binds views for DetailsFundsActivity: the constructor looks up the toolbar, refresh layout, list
 * and empty hint by id and assigns them to the activity's fields, with findRequiredViewAsType
 * checking each one is present and of the expected type. unbind sets those fields back to null and
 * drops the activity reference.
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

public class DetailsFundsActivity_ViewBinding<T extends DetailsFundsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DetailsFundsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.trFunds = Utils.findRequiredViewAsType(source, R.id.tr_funds, "field 'trFunds'", TwinklingRefreshLayout.class);
    target.rvFunds = Utils.findRequiredViewAsType(source, R.id.rv_funds, "field 'rvFunds'", RecyclerView.class);
    target.llNobaby = Utils.findRequiredViewAsType(source, R.id.ll_nobaby, "field 'llNobaby'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customToolBar = null;
    target.trFunds = null;
    target.rvFunds = null;
    target.llNobaby = null;

    this.target = null;
  }
}
