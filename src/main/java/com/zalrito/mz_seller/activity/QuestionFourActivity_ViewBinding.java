/*
 * Binds the toolbar of a QuestionFourActivity into its customToolBar field in the constructor and
 * clears it again in unbind(); no listeners are attached.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class QuestionFourActivity_ViewBinding<T extends QuestionFourActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionFourActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if ct_toobar is missing from the layout or has another type,
    // so a layout mismatch fails at bind time rather than later.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind(), so a second call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.customToolBar = null;

    this.target = null;
  }
}
