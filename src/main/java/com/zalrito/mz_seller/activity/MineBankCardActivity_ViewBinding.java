/*
 * Binds the two view fields of MineBankCardActivity. The constructor looks up the toolbar and the
 * card list by id in the source view and assigns them to the target. unbind nulls both fields and
 * drops the target, so a second unbind throws.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class MineBankCardActivity_ViewBinding<T extends MineBankCardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineBankCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if no view has this id or the view is not of the given type; the quoted name appears
    // in that message.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.rvMineCard = Utils.findRequiredViewAsType(source, R.id.rv_mine_card, "field 'rvMineCard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customToolBar = null;
    target.rvMineCard = null;

    this.target = null;
  }
}
