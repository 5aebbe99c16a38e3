/*
 * Binds the toolbar of DiscountDesActivity by id in the constructor, and unbind sets that field
 * back to null and clears the target reference.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class DiscountDesActivity_ViewBinding<T extends DiscountDesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DiscountDesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if the bindings were already cleared, so unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customToolBar = null;

    this.target = null;
  }
}
