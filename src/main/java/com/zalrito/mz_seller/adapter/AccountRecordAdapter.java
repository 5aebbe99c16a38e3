/*
 * RecyclerView adapter for withdrawal records. Each row shows a destination label chosen by mode,
 * the amount as "¥" plus two decimals, the apply time, and a state label with its own colour. The
 * divider is hidden on the last row. The list comes from the constructor or setData, and setData
 * does not notify, so the caller must refresh the view.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.AccountRecordInfo;

import java.text.DecimalFormat;
import java.util.List;

public class AccountRecordAdapter extends RecyclerView.Adapter<AccountRecordAdapter.ViewHolder> {


    private LayoutInflater inflater;
    private Context mContext;
    private List<AccountRecordInfo> mAccountRecord;
    /**
     * Always two decimals with at least one integer digit: 3.5 gives "3.50" and 0.456 gives
     * "0.46".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");

    public AccountRecordAdapter(Context context, List<AccountRecordInfo> accountList) {
        mAccountRecord = accountList;
        mContext = context;
        // The inflater is created only for a non-null context, and onCreateViewHolder relies on
        // it.
        if (mContext != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_account_record_reduce, parent, false);
        ViewHolder holder = new ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Hiding the divider on the last row leaves no line under the end of the list.
        if (position == mAccountRecord.size() - 1) {
            holder.bgLine.setVisibility(View.GONE);
        } else {
            holder.bgLine.setVisibility(View.VISIBLE);
        }
        AccountRecordInfo accountRecordInfo = mAccountRecord.get(position);
        int state = accountRecordInfo.getState();
        int mode = accountRecordInfo.getMode();

        // Modes 0 and 1 share the same label; 2 and 3 each have their own.
        if (mode == 1) {
            holder.tvContent.setText("提现到支付宝");
        } else if (mode == 0) {
            holder.tvContent.setText("提现到支付宝");
        } else if (mode == 2) {
            holder.tvContent.setText("提现到微信");
        } else if (mode == 3) {
            holder.tvContent.setText("提现到银行卡");
        }

        double takemoney = accountRecordInfo.getTakemoney();

        String money = df.format(takemoney);

        // For example, a takemoney of 12.5 is shown as "¥12.50".
        holder.tvMoney.setText("¥" + money);
        String handletimeStr = accountRecordInfo.getAppleTimeStr();
        holder.tvDate.setText(handletimeStr);
        // States 1, 2 and 3 each set both a label and a text colour.
        if (state == 1) {
            holder.tvState.setText("进行中");
            holder.tvState.setTextColor(Color.parseColor("#2692FF"));
        }else if(state == 2){
            holder.tvState.setText("提现成功");
            holder.tvState.setTextColor(Color.parseColor("#0BBF74"));
        }else if(state == 3){
            holder.tvState.setText("提现失败");
            holder.tvState.setTextColor(Color.parseColor("#FF3C26"));
        }

    }

    /**
     * Only swaps the reference; call notifyDataSetChanged afterwards for the list to redraw.
     */
    public void setData(List<AccountRecordInfo> businessList) {
        mAccountRecord = businessList;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mAccountRecord == null ? 0 : mAccountRecord.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView tvDate;
        TextView tvState;
        TextView tvContent;
        TextView tvMoney;
        View bgLine;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            bgLine = itemView.findViewById(R.id.view_line);
        }
    }
}
