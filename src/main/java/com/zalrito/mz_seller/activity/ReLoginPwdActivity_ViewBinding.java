/*
 * Binds ReLoginPwdActivity's toolbar and three password fields by id, and puts a click listener on
 * the commit view that forwards to target.onClick. unbind clears the fields, removes that listener
 * and drops the target; a second unbind throws.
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

public class ReLoginPwdActivity_ViewBinding<T extends ReLoginPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same commit view.
   */
  private View view2131689752;

  @UiThread
  public ReLoginPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.etOldPw = Utils.findRequiredViewAsType(source, R.id.et_old_pw, "field 'etOldPw'", EditText.class);
    target.etNewPwOne = Utils.findRequiredViewAsType(source, R.id.et_new_pw_one, "field 'etNewPwOne'", EditText.class);
    target.etNewPwTwo = Utils.findRequiredViewAsType(source, R.id.et_new_pw_two, "field 'etNewPwTwo'", EditText.class);
    view2131689752 = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    // DebouncingOnClickListener ignores repeat taps in quick succession, which keeps a double tap
    // on commit from submitting twice.
    view2131689752.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customToolBar = null;
    target.etOldPw = null;
    target.etNewPwOne = null;
    target.etNewPwTwo = null;

    // Removing the listener stops the commit view from holding the target through the anonymous
    // class.
    view2131689752.setOnClickListener(null);
    view2131689752 = null;

    this.target = null;
  }
}
