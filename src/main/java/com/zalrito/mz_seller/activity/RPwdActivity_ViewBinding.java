/*
 * Binds RPwdActivity's toolbar, password field and keypad to views in source by id and type.
 * unbind nulls all three fields and the target, so the binding no longer holds the activity's
 * views.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.zalrito.mz_seller.widget.Keyboard;
import com.zalrito.mz_seller.widget.PayEditText;

public class RPwdActivity_ViewBinding<T extends RPwdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or its view has another type, so a layout
    // mismatch shows up at bind time.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.act_set_pwd_tool_bar, "field 'toolBar'", CustomToolBar.class);
    target.payEditText = Utils.findRequiredViewAsType(source, R.id.pay_editText, "field 'payEditText'", PayEditText.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.pay_keyboardView, "field 'keyboard'", Keyboard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.payEditText = null;
    target.keyboard = null;

    this.target = null;
  }
}
