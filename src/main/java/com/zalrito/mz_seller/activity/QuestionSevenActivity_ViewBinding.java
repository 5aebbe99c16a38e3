/*
 * Connects QuestionSevenActivity to its layout for ButterKnife. The constructor finds the toolbar
 * in source and assigns it to the target's field, and unbind clears that field and drops the
 * target.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class QuestionSevenActivity_ViewBinding<T extends QuestionSevenActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionSevenActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customToolBar = null;

    this.target = null;
  }
}
