/*
 * Connects ManagementVipActivity's annotated view fields to the views of its layout and clears
 * them again. The constructor looks up each id in the source view and writes the typed view into
 * the target's field; unbind sets those fields to null and drops the target.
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

public class ManagementVipActivity_ViewBinding<T extends ManagementVipActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ManagementVipActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from the layout,
    // so all four views must exist in it.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.trManagementVip = Utils.findRequiredViewAsType(source, R.id.tr_management_vip, "field 'trManagementVip'", TwinklingRefreshLayout.class);
    target.rvManagementVip = Utils.findRequiredViewAsType(source, R.id.rv_management_vip, "field 'rvManagementVip'", RecyclerView.class);
    target.llNobaby = Utils.findRequiredViewAsType(source, R.id.ll_nobaby, "field 'llNobaby'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once; a second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customToolBar = null;
    target.trManagementVip = null;
    target.rvManagementVip = null;
    target.llNobaby = null;

    this.target = null;
  }
}
