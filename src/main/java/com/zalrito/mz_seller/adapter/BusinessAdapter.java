/*
 * Lists partner shops in a RecyclerView, showing each one's image, coupon terms, area with
 * distance, category, name and visit count. onBindViewHolder turns each
 * UnionDealerInfo.ResultsBean into display text and wires two click targets to the registered
 * OnUnionClickListener. The row area reports the shop id and coordinates; the state label reports
 * the position and the same id. setData only swaps the list, so the owner must trigger a refresh
 * for the change to appear.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.UnionDealerInfo;

import java.text.DecimalFormat;
import java.util.List;

public class BusinessAdapter extends RecyclerView.Adapter<BusinessAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<UnionDealerInfo.ResultsBean> mBusinessList;
    /**
     * Formats kilometre distances to at most one decimal place, with at least one integer digit.
     */
    private DecimalFormat df = new DecimalFormat("#0.0");
    private OnUnionClickListener mListener;

    public BusinessAdapter(Context context, List<UnionDealerInfo.ResultsBean> businessList) {
        mBusinessList = businessList;
        mContext = context;
        // The inflater is created only when a context is given, and onCreateViewHolder relies on
        // it.
        if (mContext != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public BusinessAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mine_business, parent, false);
        ViewHolder holder = new ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The final row hides its bottom divider; every other row shows it.
        if (position == mBusinessList.size() - 1) {
            holder.bgLine.setVisibility(View.GONE);
        } else {
            holder.bgLine.setVisibility(View.VISIBLE);
        }
        UnionDealerInfo.ResultsBean resultsBean = mBusinessList.get(position);
        final int unionId = resultsBean.getId();
        String dealerlogo = resultsBean.getLogo();
        String signboard = resultsBean.getSignboard();
        int viewCount = resultsBean.getViewCount();
        String name = resultsBean.getName();
        String area = resultsBean.getArea();
        final int id = resultsBean.getId();
        String classifyName = resultsBean.getClassifyName();
        final String lat = resultsBean.getLat();
        final String lng = resultsBean.getLng();
        int usecondition = resultsBean.getUsecondition();
        int juli = resultsBean.getJuli();
        int parvalue = resultsBean.getParvalue();
        // The signboard image is preferred, and the logo is used only when the signboard is null
        // or empty. Both load with full disk caching and show the placeholder while loading.
        if (TextUtils.isEmpty(signboard)) {
            Glide.with(mContext).load(dealerlogo).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.bg_loading_fail).into(holder.ivShopLogo);
        } else {
            Glide.with(mContext).load(signboard).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.bg_loading_fail).into(holder.ivShopLogo);
        }
        // A usecondition of 0 means the coupon has no minimum spend. Otherwise the text pairs the
        // threshold with the discount, e.g. usecondition 100 and parvalue 10 give "满100减10".
        if (usecondition == 0) {
            holder.tvShopCoupon.setText("无门槛" + parvalue + "元");
        } else {
            holder.tvShopCoupon.setText("满" + usecondition + "减" + parvalue);
        }
        // Distances of 1000 or more are shown in kilometres, e.g. 1530 becomes 1.53 and then
        // "1.5km"; smaller values are shown as whole metres, e.g. "850m".
        if (juli >= 1000) {
            float distan = juli / 1000.0f;
            String distans = df.format(distan);
            holder.tvShopQu.setText(area + " " + distans + "km");
        } else {
            String distans = juli + "";
            holder.tvShopQu.setText(area + " " + distans + "m");
        }
        holder.tvShopType.setText(classifyName);
        holder.tvShopName.setText(name);
        holder.tvIncome.setText("进店数：" + viewCount + "次");
        holder.rlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDetailClick(id, lat, lng);
                }
            }
        });
        // position is captured at bind time, so the listener receives the index the row had when
        // it was last bound.
        holder.tvShopState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position, unionId);
                }
            }
        });
    }

    public void setData(List<UnionDealerInfo.ResultsBean> businessList) {
        mBusinessList = businessList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a null list never reaches onBindViewHolder.
        return mBusinessList == null ? 0 : mBusinessList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlDetail;
        TextView tvIncome;
        ImageView ivShopLogo;
        TextView tvShopQu;
        TextView tvShopCoupon;
        TextView tvShopName;
        TextView tvShopType;
        TextView tvShopState;
        View bgLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ivShopLogo = (ImageView) itemView.findViewById(R.id.iv_shop_logo);
            tvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tvShopType = (TextView) itemView.findViewById(R.id.tv_shop_type);
            tvShopQu = (TextView) itemView.findViewById(R.id.tv_shop_qu);
            tvIncome = (TextView) itemView.findViewById(R.id.tv_income);
            tvShopState = (TextView) itemView.findViewById(R.id.tv_shop_business_state);
            tvShopCoupon = (TextView) itemView.findViewById(R.id.tv_shop_coupon);
            rlDetail = (RelativeLayout) itemView.findViewById(R.id.rl_detail);
            bgLine = itemView.findViewById(R.id.bg_line);
        }
    }

    public interface OnUnionClickListener {
        void onItemClick(int position, int unionId);

        void onDetailClick(int id, String lat, String lng);
    }

    public void setOnUnionClickListener(OnUnionClickListener listener) {
        this.mListener = listener;
    }
}
