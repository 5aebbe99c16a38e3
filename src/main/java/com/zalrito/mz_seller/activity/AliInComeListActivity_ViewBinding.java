/*
 * Generated ButterKnife binding that looks up the four views of AliInComeListActivity by id when
 * constructed and writes them into its fields, then sets those fields back to null in unbind. A
 * second unbind throws IllegalStateException, because the first clears target.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class AliInComeListActivity_ViewBinding<T extends AliInComeListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AliInComeListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field names appear in the error raised when a required view is missing or has
    // another type.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.trAliIncomeList = Utils.findRequiredViewAsType(source, R.id.tr_ali_income_list, "field 'trAliIncomeList'", TwinklingRefreshLayout.class);
    target.rvAliIncomeList = Utils.findRequiredViewAsType(source, R.id.rv_ali_income_list, "field 'rvAliIncomeList'", RecyclerView.class);
    target.llNobaby = Utils.findRequiredViewAsType(source, R.id.ll_nobaby, "field 'llNobaby'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customToolBar = null;
    target.trAliIncomeList = null;
    target.rvAliIncomeList = null;
    target.llNobaby = null;

    this.target = null;
  }
}
