/*
 * ButterKnife-style binder for the business-hours screen. It fills the toolbar, the two clickable
 * rows and their two labels from the root view, and nulls all five on unbind.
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

public class ShopBusinessHoursActivity_ViewBinding<T extends ShopBusinessHoursActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopBusinessHoursActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws when its id is missing. The typed ones also throw when the view
    // is of the wrong class, so the layout must supply all five.
    target.bar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'bar'", CustomToolBar.class);
    // The rows are bound as plain Views because the activity only attaches click listeners to
    // them.
    target.rlDay = Utils.findRequiredView(source, R.id.rl_day, "field 'rlDay'");
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.rlHouse = Utils.findRequiredView(source, R.id.rl_house, "field 'rlHouse'");
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Binding is one-shot: after unbind clears target, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bar = null;
    target.rlDay = null;
    target.tvDay = null;
    target.rlHouse = null;
    target.tvHouse = null;

    this.target = null;
  }
}
