/*
 * Lists the seller's members below a header row that shows the count of new members. Position 0 is
 * always the header, and position p shows member p-1, so the item count is the list size plus one.
 * A content row masks the phone number, shows the join date, and shows a "new" tag when that date
 * equals today's date string, which is taken once when the adapter is built. The avatar is loaded
 * with Glide.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.ViplistInfo;
import com.zalrito.mz_seller.utils.TimeUtils;
import com.zalrito.mz_seller.widget.CircleImageView;

import java.util.List;

public class ManagementVipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ViplistInfo.ResultsBean> mVipnewList;
    private OnVipClickListener mListener;
    private LayoutInflater inflater;
    /**
     * Captured once at construction, so an adapter that stays alive past midnight still compares
     * against the earlier day.
     */
    private String currentData = TimeUtils.getCurrentData();
    private static final int HEAD_VIEWTYPE = 0;
    private static final int CONTENT_VIEWTYPE = 1;
    /**
     * Number shown in the header row.
     */
    private int mVipNew;

    public ManagementVipAdapter(Context context, List<ViplistInfo.ResultsBean> vipnewList,int vipNew) {
        this.mContext = context;
        this.mVipnewList = vipnewList;
        mVipNew = vipNew;
        // The inflater is created only when a context is given, and onCreateViewHolder depends on
        // it.
        if (mContext != null) {
            this.inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == HEAD_VIEWTYPE) {
            View HeadItemView = inflater.inflate(R.layout.item_management_vip_head, parent, false);
            holder = new HeadViewHolder(HeadItemView);
        } else {
            View BottomItemView = inflater.inflate(R.layout.item_management_vip_content, parent, false);
            holder = new ContentItemHolder(BottomItemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentItemHolder) {
            // Because the header shifts everything by one, position == size is the last member
            // row, and its divider is hidden. With 3 members, rows 1 and 2 keep the line and row 3
            // hides it.
            if (position == mVipnewList.size()) {
                ((ContentItemHolder) holder).viewLine.setVisibility(View.GONE);
            } else {
                ((ContentItemHolder) holder).viewLine.setVisibility(View.VISIBLE);
            }

            // Subtract 1 to skip the header row.
            ViplistInfo.ResultsBean resultsBean = mVipnewList.get(position -1);
            String nickName = resultsBean.getNickName();
            String phone = resultsBean.getPhone();
            String headImg = resultsBean.getHeadImg();
            String creatTime = resultsBean.getTime();

            // Only 11-character numbers are masked: indices 3 to 6 become '*', so "12345678901"
            // becomes "123****8901". Other lengths leave the phone text as it was.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < phone.length(); i++) {
                    char c = phone.charAt(i);
                    if (i >= 3 && i <= 6) {
                        sb.append('*');
                    } else {
                        sb.append(c);
                    }
                }
                ((ContentItemHolder) holder).tvVipPhone.setText(sb.toString());
            }
            // The join time is cut at the first space and the part before it is kept as the date.
            // If the time has no space, neither the tag nor the date is set. The time must be
            // non-null.
            if (creatTime.contains(" ")) {
                String times = creatTime.substring(0, creatTime.indexOf(" "));
                if (TextUtils.equals(times, currentData)) {
                    ((ContentItemHolder) holder).tvNewViptag.setVisibility(View.VISIBLE);
                } else {
                    ((ContentItemHolder) holder).tvNewViptag.setVisibility(View.GONE);
                }
                ((ContentItemHolder) holder).tvVipCreateTime.setText("加入时间："+times);
            }
            ((ContentItemHolder) holder).tvVipNickname.setText(nickName);
            // Caches the avatar on disk and shows the loading-failure image if it cannot be
            // loaded.
            Glide.with(mContext).load(headImg).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.bg_loading_fail).into(((ContentItemHolder) holder).ivVipImage);
        } else if (holder instanceof HeadViewHolder){
            ((HeadViewHolder) holder).tvNewVipNum.setText(""+mVipNew);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header; every other position is a member row.
        int viewType = HEAD_VIEWTYPE;
        switch (position) {
            case 0:
                viewType = HEAD_VIEWTYPE;
                break;

            default:
                viewType = CONTENT_VIEWTYPE;
                break;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Always one more than the member count, for the header; the list must be non-null.
        return mVipnewList.size() + 1;
    }

    public class ContentItemHolder extends RecyclerView.ViewHolder {

        TextView tvVipNickname;
        TextView tvVipPhone;
        TextView tvVipCreateTime;
        CircleImageView ivVipImage;
        TextView tvNewViptag;
        View viewLine;

        public ContentItemHolder(View itemView) {
            super(itemView);
            ivVipImage = (CircleImageView) itemView.findViewById(R.id.iv_vip_image);
            tvVipNickname = (TextView) itemView.findViewById(R.id.tv_vip_nickname);
            tvVipPhone = (TextView) itemView.findViewById(R.id.tv_vip_phone);
            tvNewViptag = (TextView) itemView.findViewById(R.id.tv_new_vip_tag);
            tvVipCreateTime=(TextView)itemView.findViewById(R.id.tv_vip_reate_time);
            viewLine = itemView.findViewById(R.id.bg_line);
        }
    }

    public class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView tvNewVipNum;

        public HeadViewHolder(View itemView) {
            super(itemView);
            tvNewVipNum = (TextView) itemView.findViewById(R.id.tv_new_vip_num);

        }
    }

    public void setOnVipClickListener(OnVipClickListener listener) {
        mListener = listener;
    }

    public interface OnVipClickListener {
        void CallClicklistener();

    }

    /**
     * Replaces the list without notifying, so rows change only after a notify call follows.
     */
    public void setData(List<ViplistInfo.ResultsBean> vipnewList) {
        this.mVipnewList = vipnewList;
    }
}
