/*
 * Connects RedBagManageActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view by id, casts it to the field's type and stores it in the
 * target. Clicks on rl_description and tv_create_red go to target.onClick through a debouncing
 * listener. unbind undoes all of this and may be called only once.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class RedBagManageActivity_ViewBinding<T extends RedBagManageActivity> implements Unbinder {
  protected T target;

  /**
   * The two click views are kept so unbind can detach their listeners; rl_description is also a
   * field, while tv_create_red is only a click source.
   */
  private View view2131689914;

  private View view2131689940;

  @UiThread
  public RedBagManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or has
    // another type, so a layout mismatch fails at bind time.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.trRedBag = Utils.findRequiredViewAsType(source, R.id.tr_red_bag, "field 'trRedBag'", TwinklingRefreshLayout.class);
    target.rvRedBag = Utils.findRequiredViewAsType(source, R.id.rv_red_bag, "field 'rvRedBag'", RecyclerView.class);
    target.llNobaby = Utils.findRequiredViewAsType(source, R.id.ll_nobaby, "field 'llNobaby'", LinearLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvTotalViewCount = Utils.findRequiredViewAsType(source, R.id.tv_totalViewCount, "field 'tvTotalViewCount'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.rl_description, "field 'rlDescription' and method 'onClick'");
    target.rlDescription = Utils.castView(view, R.id.rl_description, "field 'rlDescription'", RelativeLayout.class);
    view2131689914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_red, "method 'onClick'");
    view2131689940 = view;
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customToolBar = null;
    target.trRedBag = null;
    target.rvRedBag = null;
    target.llNobaby = null;
    target.tvTotalMoney = null;
    target.tvTotalViewCount = null;
    target.rlDescription = null;

    view2131689914.setOnClickListener(null);
    view2131689914 = null;
    view2131689940.setOnClickListener(null);
    view2131689940 = null;

    this.target = null;
  }
}
