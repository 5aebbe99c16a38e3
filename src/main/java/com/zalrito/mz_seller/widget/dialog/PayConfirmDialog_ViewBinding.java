/*
 * Binds the views of a PayConfirmDialog's layout into its fields, sends clicks on the close view
 * to the dialog's onClick, and undoes both in unbind. The constructor needs the dialog's root view
 * as source so every id lookup succeeds. unbind clears the three fields, removes the close
 * listener and drops the target, so calling unbind a second time throws.
 */
package com.zalrito.mz_seller.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.Keyboard;
import com.zalrito.mz_seller.widget.PayEditText;

public class PayConfirmDialog_ViewBinding<T extends PayConfirmDialog> implements Unbinder {
  protected T target;

  /**
   * Keeps the close view so unbind can detach its click listener; set to null once that is done.
   */
  private View view2131690352;

  @UiThread
  public PayConfirmDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.confirmMoney = Utils.findRequiredViewAsType(source, R.id.pop_pay_confirm_money, "field 'confirmMoney'", TextView.class);
    target.payEditText = Utils.findRequiredViewAsType(source, R.id.pop_pay_editText, "field 'payEditText'", PayEditText.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.pop_pay_keyboard, "field 'keyboard'", Keyboard.class);
    view = Utils.findRequiredView(source, R.id.pop_pay_confirm_close, "method 'onClick'");
    view2131690352 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // handled, so a double tap reaches onClick once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirmMoney = null;
    target.payEditText = null;
    target.keyboard = null;

    view2131690352.setOnClickListener(null);
    view2131690352 = null;

    this.target = null;
  }
}
