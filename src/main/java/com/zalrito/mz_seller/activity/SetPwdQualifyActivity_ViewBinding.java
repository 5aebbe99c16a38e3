/*
 * Butter Knife binding that finds the toolbar, password field and keypad by id in the given root
 * view and assigns them to SetPwdQualifyActivity's fields. unbind clears them and may run only
 * once.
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

public class SetPwdQualifyActivity_ViewBinding<T extends SetPwdQualifyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SetPwdQualifyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so these ids
    // must match activity_set_pwd_qualify.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.act_set_qualify_pwd_tool_bar, "field 'toolBar'", CustomToolBar.class);
    target.payEditText = Utils.findRequiredViewAsType(source, R.id.qualify_pay_editText, "field 'payEditText'", PayEditText.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.aualify_pay_keyboardView, "field 'keyboard'", Keyboard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.payEditText = null;
    target.keyboard = null;

    this.target = null;
  }
}
