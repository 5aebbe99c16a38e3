/*
 * Connects BillFragment's annotated fields to the views in its layout and routes taps on the retry
 * view to its onClick. unbind undoes all of it.
 */
package com.zalrito.mz_seller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class BillFragment_ViewBinding<T extends BillFragment> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can detach the click listener from the retry view.
     */
    private View tryAginView;
    @UiThread
    public BillFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
        target.trBill = Utils.findRequiredViewAsType(source, R.id.tr_bill, "field 'trBill'", TwinklingRefreshLayout.class);
        target.rvMbill = Utils.findRequiredViewAsType(source, R.id.rv_bill, "field 'rvMbill'", RecyclerView.class);
        target.llNobaby = Utils.findRequiredViewAsType(source, R.id.ll_nobaby, "field 'llNobaby'", LinearLayout.class);
        target.llNonet = Utils.findRequiredViewAsType(source, R.id.ll_nonet, "field 'llNonet'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_try_agin, "method 'onClick'");
        tryAginView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so one press reaches onClick once.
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
        // A second unbind throws, because target is set to null at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.customToolBar = null;
        target.trBill = null;
        target.rvMbill = null;
        target.llNobaby = null;
        target.llNonet = null;
        tryAginView.setOnClickListener(null);
        tryAginView = null;

        this.target = null;
    }


}
