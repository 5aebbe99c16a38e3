/*
 * Shows the seller's payout accounts as cards: position 0 is the bank card and position 1 is
 * Alipay, with masked numbers taken from a DealerWinfo. The row count comes from the size of the
 * money list, but the content comes only from the dealer info, so positions beyond 1 bind nothing.
 * Taps on the add and change buttons are forwarded to a CardClickListener when one is set.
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

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.DealerWinfo;

import java.util.List;

public class MineCardListAdapter extends RecyclerView.Adapter<MineCardListAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<String> mMoneyList;
    private CardClickListener mOnclickListener;
    /**
     * Source of both account numbers; it is read on every bind, so it must be non-null.
     */
    private DealerWinfo  mDealerInfo;

    public MineCardListAdapter(Context context, List<String> moneyList, DealerWinfo dealerInfo) {

        this.mContext = context;
        this.mMoneyList = moneyList;
        this.mDealerInfo=dealerInfo;

        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {

        View view = inflater.inflate(R.layout.item_mine_card, arg0, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String bankNum = mDealerInfo.getBankNum();
        String aliPayNumber=mDealerInfo.getAliPayNumber();

        // The bank card row shows neither the add icon nor the change button.
        if (position == 0) {
            holder.tvCardType.setText("银行卡");
            holder.llCardBg.setBackgroundResource(R.drawable.shape_mine_card_orange);
            holder.ivAdd.setVisibility(View.GONE);
            holder.tvChange.setVisibility(View.GONE);
            //银行卡
            if (!TextUtils.isEmpty(bankNum) && bankNum.length() > 6) {
                String bankstart = bankNum.substring(0, 4);
                String bankend = bankNum.substring(bankNum.length() - 4, bankNum.length());
                holder.tvNumber.setText(bankstart + "***" + bankend);
            }

            holder.ivCardLogo.setBackgroundResource(R.drawable.bg_user_card);
            // Reports position 0 to onChangeCardClick.
            holder.tvChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnclickListener != null) {
                        mOnclickListener.onChangeCardClick(position);
                    }
                }
            });
        } else if (position == 1) {
            holder.tvCardType.setText("绑定支付宝");
            holder.llCardBg.setBackgroundResource(R.drawable.shape_mine_card_blue);
            //支付宝
            if (!TextUtils.isEmpty(aliPayNumber) && aliPayNumber != null) {
                holder.ivAdd.setVisibility(View.GONE);
                holder.tvChange.setVisibility(View.VISIBLE);
                // Masks from 6 characters up, e.g. "abcdef" becomes "abcd***cdef". A shorter,
                // non-empty number leaves the text unchanged.
                if (!TextUtils.isEmpty(aliPayNumber) && aliPayNumber.length() >= 6) {
                    String aliStart = aliPayNumber.substring(0, 4);
                    String aliEnd = aliPayNumber.substring(aliPayNumber.length() - 4, aliPayNumber.length());
                    holder.tvNumber.setText(aliStart + "***" + aliEnd);
                }

            } else {
                holder.ivAdd.setVisibility(View.VISIBLE);
                holder.tvChange.setVisibility(View.GONE);
            }
            holder.ivCardLogo.setBackgroundResource(R.drawable.bg_card_ali);
            // The add icon calls onAddAliClick, and the change button calls onChangeAliClick with
            // position 1.
            holder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnclickListener != null) {
                        mOnclickListener.onAddAliClick();
                    }
                }
            });

            holder.tvChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnclickListener != null) {
                        mOnclickListener.onChangeAliClick(position);
                    }
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // Both branches give the list size, so the list must be non-null.
        return (mMoneyList.size() == 0) ? 0 : mMoneyList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout llCardBg;
        ImageView ivCardLogo;
        ImageView ivAdd;
        TextView tvCardType;
        TextView tvNumber;
        TextView tvChange;

        public MyViewHolder(View itemView) {
            super(itemView);

            llCardBg=(RelativeLayout)itemView.findViewById(R.id.ll_card_bg);
            ivCardLogo = (ImageView) itemView.findViewById(R.id.iv_card_logo);
            ivAdd = (ImageView) itemView.findViewById(R.id.iv_add);
            tvCardType = (TextView) itemView.findViewById(R.id.tv_card_type);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            tvChange = (TextView) itemView.findViewById(R.id.tv_change);
        }
    }
    public void setOnCardClickListener(CardClickListener listener) {
        this.mOnclickListener = listener;
    }

    public interface CardClickListener {
        void onAddAliClick();
        void onChangeCardClick(int position);

        void onAddWxClick();

        void onChangeAliClick(int position);

        void onChangeWxClick(int position);
    }
}
