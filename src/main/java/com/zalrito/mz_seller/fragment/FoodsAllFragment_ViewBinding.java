/*
 * Attaches the refresh layout, list and empty-state view from a FoodsAllFragment's layout to its
 * @BindView fields. unbind() sets them back to null, so the fragment can use them only between
 * this constructor and unbind().
 */
package com.zalrito.mz_seller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FoodsAllFragment_ViewBinding<T extends FoodsAllFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FoodsAllFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or its view has another type,
    // and it names the quoted field in the error.
    target.trFoodsAll = Utils.findRequiredViewAsType(source, R.id.tr_foods_all, "field 'trFoodsAll'", TwinklingRefreshLayout.class);
    target.rvFoodsAll = Utils.findRequiredViewAsType(source, R.id.rv_foods_all, "field 'rvFoodsAll'", RecyclerView.class);
    target.llNobaby = Utils.findRequiredViewAsType(source, R.id.ll_nobaby, "field 'llNobaby'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws instead of passing quietly. The null target stored at the end marks
    // the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.trFoodsAll = null;
    target.rvFoodsAll = null;
    target.llNobaby = null;

    this.target = null;
  }
}
