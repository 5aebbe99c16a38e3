/*
 * Connects ShopIntroActivity's toolbar and intro text field to views in a layout, and later
 * detaches them. The constructor fills both fields from the source view and throws if an id is
 * absent or the view has another type. unbind nulls both fields and may run only once.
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

public class ShopIntroActivity_ViewBinding<T extends ShopIntroActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopIntroActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customToolBar = null;
    target.etIntro = null;

    this.target = null;
  }
}
