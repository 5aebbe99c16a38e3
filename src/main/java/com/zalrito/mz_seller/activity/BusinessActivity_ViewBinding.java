/*
 * Connects a BusinessActivity to four views found by id in a source view, and clears them again on
 * unbind. The constructor fills the toolbar, refresh layout, list and empty-state layout fields in
 * one pass. unbind nulls the same fields and drops the target reference, so the two must run in
 * that order and unbind only once.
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

public class BusinessActivity_ViewBinding<T extends BusinessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BusinessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.trBusiness = Utils.findRequiredViewAsType(source, R.id.tr_business, "field 'trBusiness'", TwinklingRefreshLayout.class);
    target.rvBusiness = Utils.findRequiredViewAsType(source, R.id.rv_business, "field 'rvBusiness'", RecyclerView.class);
    target.llNobaby = Utils.findRequiredViewAsType(source, R.id.ll_nobaby, "field 'llNobaby'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.customToolBar = null;
    target.trBusiness = null;
    target.rvBusiness = null;
    target.llNobaby = null;

    this.target = null;
  }
}
