/*
 * Binds the four views that RedRecipientsActivity uses, looking each up by id in the given root
 * view, and clears them again on unbind.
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

public class RedRecipientsActivity_ViewBinding<T extends RedRecipientsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RedRecipientsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the view is missing or has another type; the quoted field name is
    // used in that error message.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.trRedBag = Utils.findRequiredViewAsType(source, R.id.tr_red_bag, "field 'trRedBag'", TwinklingRefreshLayout.class);
    target.rvRedBag = Utils.findRequiredViewAsType(source, R.id.rv_red_bag, "field 'rvRedBag'", RecyclerView.class);
    target.llNobaby = Utils.findRequiredViewAsType(source, R.id.ll_nobaby, "field 'llNobaby'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customToolBar = null;
    target.trRedBag = null;
    target.rvRedBag = null;
    target.llNobaby = null;

    this.target = null;
  }
}
