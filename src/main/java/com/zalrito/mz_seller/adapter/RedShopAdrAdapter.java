/*
 * Shows one vlayout row with a dealer's name and full address, taken from the RedStateDealerInfo
 * given to the constructor. The address is a plain concatenation of province, city, area and
 * detail address with no separators. When the info has no dealer, the row keeps its inflated
 * texts.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.RedStateDealerInfo;

/**
 * 领红包
 */

public class RedShopAdrAdapter extends DelegateAdapter.Adapter<RedShopAdrAdapter.TbHeadViewHolder> {

    private Context context;
    /**
     * Read on every bind, so changes to this object appear when the row is rebound. It must be
     * non-null, because onBindViewHolder calls getDealer on it directly.
     */
    private RedStateDealerInfo mRedStateDealerInfo;

    public RedShopAdrAdapter(Context context, RedStateDealerInfo redStateDealerInfo) {
        mRedStateDealerInfo = redStateDealerInfo;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    @Override
    public TbHeadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_red_address, parent, false);
        return new TbHeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TbHeadViewHolder holder, int position) {
        RedStateDealerInfo.DealerBean dealerInfo = mRedStateDealerInfo.getDealer();
        if (dealerInfo != null) {
            String dealerName = dealerInfo.getName();
            String province = dealerInfo.getProvince();
            String city = dealerInfo.getCity();
            String area = dealerInfo.getArea();
            String detailaddress = dealerInfo.getDetailaddress();
            holder.tvDealerName.setText(dealerName);
            // The parts are joined directly. By Java string concatenation, a null part appears as
            // the text "null".
            holder.tvShopAddress.setText(province+city+area+detailaddress);

        }


    }

    @Override
    public int getItemCount() {
        // Fixed at one row, the address card.
        return 1;
    }

    public class TbHeadViewHolder extends RecyclerView.ViewHolder {

        TextView tvShopAddress;
        TextView tvDealerName;

        public TbHeadViewHolder(View itemView) {
            super(itemView);
            tvDealerName = itemView.findViewById(R.id.tv_dealer_name);
            tvShopAddress = itemView.findViewById(R.id.tv_shop_address);
        }
    }

}
