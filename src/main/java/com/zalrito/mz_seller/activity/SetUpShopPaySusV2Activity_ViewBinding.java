/*
 * ButterKnife-style binder that looks up the toolbar in the given root view and stores it in the
 * activity's customToolBar field, then clears that field on unbind so the binding cannot outlive
 * the view.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class SetUpShopPaySusV2Activity_ViewBinding<T extends SetUpShopPaySusV2Activity> implements Unbinder {
  protected T target;

  @UiThread
  public SetUpShopPaySusV2Activity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing or wrongly typed ct_toobar view makes this lookup throw, so the layout must
    // contain a CustomToolBar with that id.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customToolBar = null;

    this.target = null;
  }
}
