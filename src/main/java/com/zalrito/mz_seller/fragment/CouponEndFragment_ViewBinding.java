/*
 * Connects the three view fields of a CouponEndFragment to views in its inflated layout and later
 * releases them. The constructor finds each id under source and casts it, failing if a view is
 * missing or has another type. unbind nulls the fields and the target once.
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

public class CouponEndFragment_ViewBinding<T extends CouponEndFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CouponEndFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.trCouponEnd = Utils.findRequiredViewAsType(source, R.id.tr_coupon_end, "field 'trCouponEnd'", TwinklingRefreshLayout.class);
    target.rvCouponEnd = Utils.findRequiredViewAsType(source, R.id.rv_coupon_end, "field 'rvCouponEnd'", RecyclerView.class);
    target.llNobaby = Utils.findRequiredViewAsType(source, R.id.ll_nobaby, "field 'llNobaby'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.trCouponEnd = null;
    target.rvCouponEnd = null;
    target.llNobaby = null;

    this.target = null;
  }
}
