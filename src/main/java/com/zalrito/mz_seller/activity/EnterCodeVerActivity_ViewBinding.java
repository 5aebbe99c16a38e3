/*
 * Butter Knife binding for EnterCodeVerActivity: the constructor finds the toolbar, code field and
 * commit button in the given view tree and routes commit clicks to the activity's onClick, and
 * unbind undoes all of it.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class EnterCodeVerActivity_ViewBinding<T extends EnterCodeVerActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the commit button so unbind can detach its listener.
   */
  private View view2131689752;

  @UiThread
  public EnterCodeVerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.etCouponCode = Utils.findRequiredViewAsType(source, R.id.et_coupon_code, "field 'etCouponCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view2131689752 = view;
    // The debouncing listener drops quick repeat taps, so a double tap sends one check request
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customToolBar = null;
    target.etCouponCode = null;

    view2131689752.setOnClickListener(null);
    view2131689752 = null;

    this.target = null;
  }
}
