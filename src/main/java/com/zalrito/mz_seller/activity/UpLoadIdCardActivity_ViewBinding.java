/*
 * Binds and releases the four views of UpLoadIdCardActivity. The constructor finds each required
 * ID in the root view, casts it and stores it in the matching field; unbind sets those fields to
 * null, then clears the target so a second call throws IllegalStateException.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class UpLoadIdCardActivity_ViewBinding<T extends UpLoadIdCardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UpLoadIdCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.iv_positive, "field 'ivPositive'", ImageView.class);
    target.ivNegative = Utils.findRequiredViewAsType(source, R.id.iv_negative, "field 'ivNegative'", ImageView.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etId'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customToolBar = null;
    target.ivPositive = null;
    target.ivNegative = null;
    target.etId = null;

    this.target = null;
  }
}
