/*
 * Shows a list of CrossBillListInfo entries as rows with a time, a fixed type label and an amount.
 * The list comes from the constructor or from setData. RecyclerView asks getItemCount for the size
 * and calls onCreateViewHolder to inflate a row, whose ViewHolder constructor looks up the views.
 * It then calls onBindViewHolder to fill that row from the entry at its position.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.CrossBillListInfo;

import java.util.List;

public class OtherMoneyAdapter extends RecyclerView.Adapter<OtherMoneyAdapter.ViewHolder>{

    private List<CrossBillListInfo> mCrossBillList;
    private LayoutInflater inflater;
    private Context mContext;

    public OtherMoneyAdapter(Context context,List<CrossBillListInfo> crossBillList) {
        mCrossBillList = crossBillList;
        mContext = context;
        // The inflater is created only for a non-null context, and onCreateViewHolder uses it, so
        // a context is needed before any row is created.
        if (mContext != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_other_money, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        //注册Butter Knife
        ButterKnife.bind(holder, itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Hides the divider on the last row only; with 3 entries, position 2 hides it while
        // positions 0 and 1 show it.
        if (position == mCrossBillList.size() - 1) {
            holder.bgLine.setVisibility(View.GONE);
        } else {
            holder.bgLine.setVisibility(View.VISIBLE);
        }
        CrossBillListInfo crossBillListInfo = mCrossBillList.get(position);
        String createTime = crossBillListInfo.getCreateTime();
        double discountMoney = crossBillListInfo.getHandlePrice();
        crossBillListInfo.getCtegoryText();
        // replace swaps every "T" for a space; when no "T" is present, the time view is not set
        // here.
        if (createTime.contains("T")) {
            String time = createTime.replace("T", " ");
            holder.tvCreatTime.setText(time);
        }
        holder.tvType.setText("跨界收益");
        // Concatenating a double uses Java's default formatting, so 12.5 shows as "¥ 12.5" and 10
        // shows as "¥ 10.0".
        holder.tvMoney.setText("¥ "+discountMoney);
    }

    /**
     * 设置跨界账单数据
     *
     * @param crossBillList
     */
    public void setData(List<CrossBillListInfo> crossBillList) {
        // Only swaps the list reference; the caller must notify the adapter for the rows to
        // redraw.
        mCrossBillList = crossBillList;
    }

    @Override
    public int getItemCount() {
        return mCrossBillList == null ? 0 : mCrossBillList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View bgLine;

        TextView tvCreatTime;
        TextView tvType;
        TextView tvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCreatTime = (TextView) itemView.findViewById(R.id.tv_create_time);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            bgLine = itemView.findViewById(R.id.bg_line);
        }
    }
}
