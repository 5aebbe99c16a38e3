/*
 * Displays a bottom sheet listing a dealer's coupons in a RecyclerView and tracks which coupon id
 * is selected. The adapter's click callback overwrites couponsId, and the OK image passes the
 * current couponsId to the listener set through setListener.
 */
package com.zalrito.mz_seller.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.LeagueCouponsAdapter;
import com.zalrito.mz_seller.bean.CouponsByDealerInfo;
import com.zalrito.mz_seller.utils.MeasureUtil;

/**
 * 点击加盟商标签,展示的优惠劵弹框
 */

public class LeagueCouponsDialog extends Dialog {

    private Context context;
    private RecyclerView mRecyclerView;
    private LeagueCouponsAdapter.ItemOnClickListener itemOnClickListener;
    private CouponsByDealerInfo couponsByDealerInfo;
    /**
     * Defaults to the first result's id, and stays 0 when there are no results.
     */
    private int couponsId;

    public LeagueCouponsDialog(@NonNull Context context, CouponsByDealerInfo couponsByDealerInfo) {
        super(context, R.style.dialog_check);
        this.couponsByDealerInfo = couponsByDealerInfo;

        // couponsByDealerInfo itself must be non-null, since it is dereferenced here.
        if (couponsByDealerInfo.getResults() != null
                && couponsByDealerInfo.getResults().size() != 0)
            this.couponsId = couponsByDealerInfo.getResults().get(0).getId();

        setCanceledOnTouchOutside(true);
        // Must be assigned before init, which uses it for the layout manager and adapter.
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_league_coupons, null);
        init(v);
        setContentView(v);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.popupAnimationDownToUp);
        // The width comes from MeasureUtil, so the sheet spans the width it returns.
        params.width = MeasureUtil.getWidth(context);
        dialogWindow.setAttributes(params);


    }

    public void setListener(LeagueCouponsAdapter.ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    private void init(View v) {
        mRecyclerView = (RecyclerView) v.findViewById(R.id.rv_coupons);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // The adapter receives the results list as returned by the bean.
        LeagueCouponsAdapter adapter = new LeagueCouponsAdapter(context, couponsByDealerInfo.getResults(), new LeagueCouponsAdapter.ItemOnClickListener() {
            @Override
            public void itemClick(int id) {
                // Only records the choice; nothing is reported until the OK image is tapped.
                couponsId = id;
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

        //完成选中
        ImageView ivOk = (ImageView) v.findViewById(R.id.iv_ok);
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open after reporting, and nothing happens without a listener.
                if (itemOnClickListener != null)
                    itemOnClickListener.itemClick(couponsId);
            }
        });
    }
}
