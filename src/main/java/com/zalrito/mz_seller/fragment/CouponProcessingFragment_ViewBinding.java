/*
 * Attaches the refresh layout, list and empty-state view from a CouponProcessingFragment's layout
 * to its @BindView fields. unbind() sets them back to null, so the fragment's callbacks can use
 * these fields only while the binding is active.
 */
package com.zalrito.mz_seller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CouponProcessingFragment_ViewBinding<T extends CouponProcessingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CouponProcessingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or its view has another type,
    // and it names the quoted field in the error.
    target.trCouponProcessing = Utils.findRequiredViewAsType(source, R.id.tr_coupon_processing, "field 'trCouponProcessing'", TwinklingRefreshLayout.class);
    target.rvCouponProcessing = Utils.findRequiredViewAsType(source, R.id.rv_coupon_processing, "field 'rvCouponProcessing'", RecyclerView.class);
    target.llNobaby = Utils.findRequiredViewAsType(source, R.id.ll_nobaby, "field 'llNobaby'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws instead of passing quietly. The null target stored at the end is
    // what marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.trCouponProcessing = null;
    target.rvCouponProcessing = null;
    target.llNobaby = null;

    this.target = null;
  }
}
