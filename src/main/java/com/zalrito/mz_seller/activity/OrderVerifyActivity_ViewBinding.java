/*
 * Connects OrderVerifyActivity to its layout: the constructor looks up the menu, no-network panel
 * and toolbar by id, assigns them to the activity's fields, and routes clicks on the retry view to
 * onClick through a debouncing listener. unbind clears those fields and that listener.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.zalrito.mz_seller.widget.DropDownMenu;

public class OrderVerifyActivity_ViewBinding<T extends OrderVerifyActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listener from the retry view.
   */
  private View view2131689871;

  @UiThread
  public OrderVerifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ddmMenu = Utils.findRequiredViewAsType(source, R.id.drop_menu, "field 'ddmMenu'", DropDownMenu.class);
    target.llNonet = Utils.findRequiredViewAsType(source, R.id.ll_nonet, "field 'llNonet'", LinearLayout.class);
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    view = Utils.findRequiredView(source, R.id.tv_try_agin, "method 'onClick'");
    view2131689871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ddmMenu = null;
    target.llNonet = null;
    target.customToolBar = null;

    view2131689871.setOnClickListener(null);
    view2131689871 = null;

    this.target = null;
  }
}
