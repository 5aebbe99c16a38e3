/*
 * Connects a PayRedBagActivity to its inflated layout. The constructor looks up seven views by id
 * and stores them in the activity's fields. It also attaches click listeners to three views, and
 * all three forward to the activity's single onClick(View). The three clickable views are kept in
 * private fields so unbind() can detach their listeners before nulling the activity fields and
 * target. The constructor must run on the UI thread once the layout exists, and unbind() works
 * only once per instance.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class PayRedBagActivity_ViewBinding<T extends PayRedBagActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable views tv_pay_red, rl_pay_mz and rl_pay_ali, in that
   * order, so unbind() can remove their listeners.
   */
  private View view2131689931;

  private View view2131689923;

  private View view2131689928;

  @UiThread
  public PayRedBagActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPayMz = Utils.findRequiredViewAsType(source, R.id.tv_pay_mz, "field 'tvPayMz'", TextView.class);
    target.ivMzCheck = Utils.findRequiredViewAsType(source, R.id.iv_mz_check, "field 'ivMzCheck'", ImageView.class);
    target.ivAliCheck = Utils.findRequiredViewAsType(source, R.id.iv_ali_check, "field 'ivAliCheck'", ImageView.class);
    target.tvMzOff = Utils.findRequiredViewAsType(source, R.id.tv_mz_off, "field 'tvMzOff'", TextView.class);
    // tv_pay_red is both a field and a click source, so it is fetched once as a plain View and
    // then cast, rather than looked up with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_pay_red, "field 'tvPayRed' and method 'onClick'");
    target.tvPayRed = Utils.castView(view, R.id.tv_pay_red, "field 'tvPayRed'", TextView.class);
    view2131689931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_pay_mz and rl_pay_ali have no field in the activity and are bound only through their
    // listeners; the activity tells the three click sources apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_pay_mz, "method 'onClick'");
    view2131689923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_ali, "method 'onClick'");
    view2131689928 = view;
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
    // target is nulled at the end of unbind(), so a second call throws here instead of touching
    // cleared views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.customToolBar = null;
    target.tvPayMoney = null;
    target.tvPayMz = null;
    target.ivMzCheck = null;
    target.ivAliCheck = null;
    target.tvMzOff = null;
    target.tvPayRed = null;

    view2131689931.setOnClickListener(null);
    view2131689931 = null;
    view2131689923.setOnClickListener(null);
    view2131689923 = null;
    view2131689928.setOnClickListener(null);
    view2131689928 = null;

    this.target = null;
  }
}
