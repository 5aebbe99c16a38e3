/*
 * Butter Knife binding for ForgetEtPwdActivity: it fills the activity's toolbar, both password
 * fields, the code field, the code button and the phone field from the view tree. Clicks on the
 * code button and the commit button both go to the same onClick, which tells them apart by view
 * id. unbind clears those fields and listeners and can run only once.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class ForgetEtPwdActivity_ViewBinding<T extends ForgetEtPwdActivity> implements Unbinder {
  protected T target;

  /**
   * The code button, kept so unbind can remove its listener; the same view is also set as
   * tvClickCode.
   */
  private View view2131689820;

  /**
   * The commit button, held only to remove its listener on unbind.
   */
  private View view2131689752;

  @UiThread
  public ForgetEtPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.etNewPwOne = Utils.findRequiredViewAsType(source, R.id.et_new_pw_one, "field 'etNewPwOne'", EditText.class);
    target.etNewPwTwo = Utils.findRequiredViewAsType(source, R.id.et_new_pw_two, "field 'etNewPwTwo'", EditText.class);
    target.etVerifiactionCode = Utils.findRequiredViewAsType(source, R.id.et_verifiaction_code, "field 'etVerifiactionCode'", EditText.class);
    // The code button is both a bound field and a click target, so it is looked up once as a View
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_click_code, "field 'tvClickCode' and method 'onClick'");
    target.tvClickCode = Utils.castView(view, R.id.tv_click_code, "field 'tvClickCode'", TextView.class);
    view2131689820 = view;
    // Debounced listeners ignore quick repeat taps, so one tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'etCustomerPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view2131689752 = view;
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
    // Throws on a second call because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customToolBar = null;
    target.etNewPwOne = null;
    target.etNewPwTwo = null;
    target.etVerifiactionCode = null;
    target.tvClickCode = null;
    target.etCustomerPhone = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into
    // the activity.
    view2131689820.setOnClickListener(null);
    view2131689820 = null;
    view2131689752.setOnClickListener(null);
    view2131689752 = null;

    this.target = null;
  }
}
