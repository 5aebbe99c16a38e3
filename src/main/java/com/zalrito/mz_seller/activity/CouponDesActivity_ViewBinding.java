/*
 * Butter Knife view binding for CouponDesActivity: the constructor finds the ct_toobar view in the
 * source hierarchy and stores it in the activity's customToolBar field, and unbind clears that
 * field and drops the held target.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class CouponDesActivity_ViewBinding<T extends CouponDesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CouponDesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customToolBar = null;

    this.target = null;
  }
}
