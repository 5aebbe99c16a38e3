/*
 * Connects the toolbar, refresh layout, list and empty view of UsedInfoActivity to its fields, and
 * clears them again in unbind. Each view is looked up by id in source and cast to the field's
 * type. ButterKnife's findRequiredViewAsType throws when a view is missing or has another type.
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

public class UsedInfoActivity_ViewBinding<T extends UsedInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UsedInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.trUsedCoupon = Utils.findRequiredViewAsType(source, R.id.tr_used_coupon, "field 'trUsedCoupon'", TwinklingRefreshLayout.class);
    target.rvUsedCoupon = Utils.findRequiredViewAsType(source, R.id.rv_used_coupon, "field 'rvUsedCoupon'", RecyclerView.class);
    target.llNoBaby = Utils.findRequiredViewAsType(source, R.id.ll_nobaby, "field 'llNoBaby'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here, since the first call clears target; the view fields are nulled
    // so the activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customToolBar = null;
    target.trUsedCoupon = null;
    target.rvUsedCoupon = null;
    target.llNoBaby = null;

    this.target = null;
  }
}
