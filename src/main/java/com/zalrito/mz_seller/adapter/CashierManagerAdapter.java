/*
 * Shows a list of cashiers in a RecyclerView, followed by one extra footer row. getItemCount
 * reports the list size plus one, and getItemViewType gives that last index the bottom type, so
 * onCreateViewHolder inflates the footer layout there and the head layout at every data index.
 * onBindViewHolder fills only head rows, from the CashierInfo at the same index. It passes taps on
 * rows other than the first to the listener set through setOnRemoveClickListener. setData only
 * swaps the list reference and makes no notify call.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.CashierInfo;
import com.zalrito.mz_seller.widget.CircleImageView;

import java.util.List;

public class CashierManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for cashier rows; every index below the list size gets it.
     */
    private static final int ITEM_TYPE_HEAD = 0;
    /**
     * View type for the single footer row, whose index equals the list size.
     */
    private static final int ITEM_TYPE_BOTTOM = 1;
    private Context mContext;
    private List<CashierInfo> mCashierlist;
    private OnRemoveClickListener mOnclickListener;
    private LayoutInflater inflater;

    /**
     * Keeps the given list reference rather than a copy, so changes made to that list appear on
     * the next bind. The inflater is created only when a context is passed in.
     */
    public CashierManagerAdapter(Context context, List<CashierInfo> cashierlist) {
        this.mContext = context;
        this.mCashierlist = cashierlist;
        if (mContext != null){
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE_HEAD) {
            // Head rows use the cashier item layout, and the footer uses its own layout below,
            // with nothing bound to it later.
            View view = inflater.inflate(R.layout.item_cashier_manager_head, parent, false);
            holder = new HeadViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_cashier_manager_bottom, parent, false);
            holder = new BottomViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        // Only head rows carry data; a footer holder passes through with nothing bound.
        if (holder instanceof  HeadViewHolder) {
            // For a head holder the index is always below the list size, because getItemViewType
            // gives the footer type only at index size. The get call below therefore stays in
            // range.
            if (position != mCashierlist.size()) {
                // The last cashier hides its divider. With three cashiers, index 2 hides it and
                // indexes 0 and 1 show it. Both branches set visibility because holders are
                // recycled.
                if (position == mCashierlist.size() -1){
                    ((HeadViewHolder) holder). viewLine.setVisibility(View.GONE);
                } else {
                    ((HeadViewHolder) holder). viewLine.setVisibility(View.VISIBLE);
                }
                final CashierInfo cashierInfo = mCashierlist.get(position);
                String signboard = cashierInfo.getSignboard();
                String phone = cashierInfo.getPhone();
                final String cashierName = cashierInfo.getCashierName();
                // Name and id are final so that the click listener below can capture the values of
                // this binding.
                final int cashierId = cashierInfo.getCashierId();
                        ((HeadViewHolder) holder).tvClerkPhone.setText(phone);
                        // Loads the signboard image with Glide, caching on disk, and shows the
                        // fail drawable when loading fails.
                        Glide.with(mContext)
                                .load(signboard)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.mipmap.bg_loading_fail)
                                .into(((HeadViewHolder) holder).ivShopIcon);
                        ((HeadViewHolder) holder).tvClerkName.setText(cashierName);
                        // Row 0 is shown as the manager and gets no click listener; every other
                        // row shows the nameplate and reports clicks. Row 0 clears any listener a
                        // recycled holder had from an earlier binding.
                        if (position == 0){
                            ((HeadViewHolder) holder).tvClerkManager.setVisibility(View.VISIBLE);
                            ((HeadViewHolder) holder).tvNameplate.setVisibility(View.GONE);
                            ((HeadViewHolder) holder).rlCashier.setOnClickListener(null);
                        } else {
                            ((HeadViewHolder) holder).tvClerkManager.setVisibility(View.GONE);
                            ((HeadViewHolder) holder).tvNameplate.setVisibility(View.VISIBLE);
                            ((HeadViewHolder) holder).rlCashier.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (mOnclickListener != null){
                                        // Reports the position captured when the row was bound,
                                        // together with that row's name and id.
                                        mOnclickListener.onItemClick(position,cashierName,cashierId);
                                    }
                                }
                            });
                        }

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With two cashiers, indexes 0 and 1 are head rows and index 2 is the footer.
        return position == mCashierlist.size() ? ITEM_TYPE_BOTTOM : ITEM_TYPE_HEAD;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even the footer; an empty list gives just the
        // footer.
        return mCashierlist == null ? 0 : mCashierlist.size() + 1;

    }

    public void setData(List<CashierInfo> cashierlist){
        this.mCashierlist = cashierlist;
    }

    public void setOnRemoveClickListener(OnRemoveClickListener listener){
        this.mOnclickListener = listener;
    }
    /**
     * Holds the views of one cashier row, looked up once by id when the holder is created.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivShopIcon;
        TextView tvClerkName;
        TextView tvNameplate;
        TextView tvClerkPhone;
        TextView tvClerkManager;
        RelativeLayout rlCashier;
        View viewLine;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ivShopIcon = (CircleImageView) itemView.findViewById(R.id.iv_shop_icon);
            tvClerkName = (TextView) itemView.findViewById(R.id.tv_clerk_name);
            tvNameplate = (TextView) itemView.findViewById(R.id.tv_nameplate);
            tvClerkPhone = (TextView) itemView.findViewById(R.id.tv_clerk_phone);
            tvClerkManager = (TextView) itemView.findViewById(R.id.tv_clerk_manager);
            rlCashier = (RelativeLayout) itemView.findViewById(R.id.rl_cashier);
            viewLine = itemView.findViewById(R.id.view_line);
        }
    }

    /**
     * Footer row with no views to bind.
     */
    public class BottomViewHolder extends  RecyclerView.ViewHolder{
        public BottomViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callback for taps on any cashier row except index 0, with the row index, cashier name and
     * cashier id.
     */
    public interface OnRemoveClickListener{
        void onItemClick(int position,String cashierName,int cashierId);
    }
}
