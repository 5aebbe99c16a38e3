/*
 * Fills FoodsOnlineFragment's refresh layout, list and empty-view fields from the views with
 * matching ids under a root view, and nulls them again on unbind.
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

public class FoodsOnlineFragment_ViewBinding<T extends FoodsOnlineFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FoodsOnlineFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
        // quoted field name tells which lookup failed.
        target.trFoodsOnline = Utils.findRequiredViewAsType(source, R.id.tr_foods_online, "field 'trFoodsOnline'", TwinklingRefreshLayout.class);
        target.rvFoodsOnline = Utils.findRequiredViewAsType(source, R.id.rv_foods_online, "field 'rvFoodsOnline'", RecyclerView.class);
        target.llNobaby = Utils.findRequiredViewAsType(source, R.id.ll_nobaby, "field 'llNobaby'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.trFoodsOnline = null;
        target.rvFoodsOnline = null;
        target.llNobaby = null;

        this.target = null;
    }
}
