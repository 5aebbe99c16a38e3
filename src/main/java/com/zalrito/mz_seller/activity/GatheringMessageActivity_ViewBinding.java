/*
 * Binds GatheringMessageActivity's toolbar and two card inputs by view id, failing with an error
 * that names the field if a view is missing or of another type. unbind clears those references so
 * the activity's views can be released.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class GatheringMessageActivity_ViewBinding<T extends GatheringMessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GatheringMessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.etCardId = null;
    target.etCardName = null;
  }
}
