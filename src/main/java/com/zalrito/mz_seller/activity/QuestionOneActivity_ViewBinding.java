/*
 * Binds the toolbar and two text views of a QuestionOneActivity into its fields in the constructor
 * and nulls them in unbind(); no click listeners are attached.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class QuestionOneActivity_ViewBinding<T extends QuestionOneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionOneActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error message.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.tvFast = Utils.findRequiredViewAsType(source, R.id.tv_fast, "field 'tvFast'", TextView.class);
    target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind(), so a second call throws here instead of clearing
    // fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.customToolBar = null;
    target.tvFast = null;
    target.tvLock = null;

    this.target = null;
  }
}
