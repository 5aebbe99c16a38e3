/*
 * Binds HistoryIncomeActivity's toolbar, expandable list and two status panels by view id, and
 * wires the retry view to the activity's onClick. Each lookup fails with an error naming the field
 * or method if the view is missing or of the wrong type.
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
import com.zalrito.mz_seller.widget.ElongGradle.SExpandableListView;

public class HistoryIncomeActivity_ViewBinding<T extends HistoryIncomeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener installed on the retry view.
   */
  private View tvTryAgin;

  @UiThread
  public HistoryIncomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.exHistoryList = Utils.findRequiredViewAsType(source, R.id.ex_history_list, "field 'exHistoryList'", SExpandableListView.class);
    target.llNoBaby = Utils.findRequiredViewAsType(source, R.id.ll_nobaby, "field 'llNoBaby'", LinearLayout.class);
    target.llNonet = Utils.findRequiredViewAsType(source, R.id.ll_nonet, "field 'llNonet'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_try_agin, "method 'onClick'");
    tvTryAgin = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // sends a single retry.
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
    this.target = null;

    target.customToolBar = null;
    target.exHistoryList = null;
    target.llNoBaby = null;
    target.llNonet = null;

    // Removing the listener stops the retry view from reaching the activity through target after
    // unbind.
    tvTryAgin.setOnClickListener(null);
    tvTryAgin = null;
  }
}
