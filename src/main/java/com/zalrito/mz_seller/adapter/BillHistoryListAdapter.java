/*
 * Shows billing history as an expandable list: each group is one HistoryNewInfo period with its
 * total, and each child is one day's total and transaction count. getGroupCount, getChildrenCount,
 * getGroup and getChild index straight into the list and each group's days list, so those lists
 * must stay in step with what the view expects. Group and child views reuse their holders through
 * the view tag. Tapping a child row sends that day's property list and settle date to the
 * registered OnMpClickListener.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.HistoryNewInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 历史账单列表适配器
 */
public class BillHistoryListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<HistoryNewInfo> mHistoryList;
    private OnMpClickListener mListener;
    private DecimalFormat df = new DecimalFormat("0.00");

    public BillHistoryListAdapter(Context context, List<HistoryNewInfo> historyList) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mHistoryList = historyList;
    }


    @Override
    public int getGroupCount() {
        return mHistoryList.size();
    }

    /**
     * Only swaps the list reference; the list view must be notified of a data change before it
     * redraws with the new data.
     */
    public void setData(List<HistoryNewInfo> datas) {
        mHistoryList = datas;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mHistoryList.get(groupPosition).getDays().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mHistoryList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mHistoryList.get(groupPosition).getDays().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, so the same index in a new data set gets the same id.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in the tag is reused, which avoids repeated findViewById calls.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bill_history_list, parent, false);
            groupViewHolder.tvDay = (TextView) convertView.findViewById(R.id.tv_day);
            groupViewHolder.tvTotal = (TextView) convertView.findViewById(R.id.tv_total);
            groupViewHolder.headView = (View) convertView.findViewById(R.id.view_head);
            groupViewHolder.rlDate = (RelativeLayout) convertView.findViewById(R.id.rl_date);
            groupViewHolder.ivToggle = (ImageView) convertView.findViewById(R.id.iv_toggle);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        HistoryNewInfo historyBill = mHistoryList.get(groupPosition);
        String monthMoney = df.format(historyBill.getAllMoney());
        groupViewHolder.tvTotal.setText(monthMoney);
        // The first group always gets the fixed current-month label and no top head view,
        // regardless of its settle date.
        if (groupPosition == 0) {
            groupViewHolder.headView.setVisibility(View.GONE);
            groupViewHolder.tvDay.setText("本月");
        } else {
            String settleDate = historyBill.getSettleDate();
            // For a yyyyMMdd-style string, characters 4 and 5 are the month, so "03" displays as
            // "03" plus the month suffix. Strings of five characters or fewer leave the recycled
            // label and head-view visibility unchanged.
            if (settleDate.length() > 5) {
                String month = settleDate.substring(4, 6);
                groupViewHolder.headView.setVisibility(View.VISIBLE);
                groupViewHolder.tvDay.setText(month + "月");
            }
        }
        // The arrow and row background follow the expanded state on every bind, so recycled views
        // never keep a stale state.
        if (isExpanded) {
            groupViewHolder.ivToggle.setImageResource(R.drawable.bg_up_arrow);
            groupViewHolder.rlDate.setBackgroundColor(Color.parseColor("#F5F5F5"));
        } else {
            groupViewHolder.ivToggle.setImageResource(R.drawable.bg_down_arrow);
            groupViewHolder.rlDate.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        return convertView;
    }

    static class GroupViewHolder {
        TextView tvDay;
        TextView tvTotal;
        RelativeLayout rlDate;
        ImageView ivToggle;
        View headView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // When the list is null or empty, nothing is bound and the incoming convertView is
        // returned as is.
        if (mHistoryList != null && mHistoryList.size() >= 1) {
            List<HistoryNewInfo.DaysBean> dayBills = mHistoryList.get(groupPosition).getDays();
            final HistoryNewInfo.DaysBean dayBillsBean = dayBills.get(childPosition);
            ChildViewHolder childViewHolder;
            if (convertView == null) {
                childViewHolder = new ChildViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history_month_list_child, parent, false);
                childViewHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
                childViewHolder.tvNumber = (TextView) convertView.findViewById(R.id.tv_number);
                childViewHolder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
                childViewHolder.viewLine = (View) convertView.findViewById(R.id.view_line);
                childViewHolder.rlDetail = (RelativeLayout) convertView.findViewById(R.id.rl_detail);
                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) convertView.getTag();
            }
            // The last day in a group hides its divider; every other day shows it.
            if (childPosition == dayBills.size() - 1) {
                childViewHolder.viewLine.setVisibility(View.GONE);
            } else {
                childViewHolder.viewLine.setVisibility(View.VISIBLE);
            }
            if (dayBillsBean != null) {
                double allMoney = dayBillsBean.getAllMoney();
                int allTimes = dayBillsBean.getAllTimes();
                final String settleDate = dayBillsBean.getSettleDate();
                // Reads the month (characters 4–5) and day (characters 6–7) from a yyyyMMdd-style
                // date, so settle dates shorter than eight characters make substring throw.
                String month = settleDate.substring(4, 6);
                String day = settleDate.substring(6, 8);
                childViewHolder.tvDate.setText(month + "月" + day + "日");
                String mMoney = df.format(allMoney);
                childViewHolder.tvMoney.setText(mMoney);
                // Appending "" converts the count to a string, so setText takes it as text rather
                // than as a resource id.
                childViewHolder.tvNumber.setText(allTimes + "");
                final List<HistoryNewInfo.DaysBean.DayPropertyBean> dayPropertyList = dayBillsBean.getDayProperty();
                // The listener is set again on every bind, so a recycled row reports the day it
                // currently shows.
                childViewHolder.rlDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(dayPropertyList, settleDate);
                        }
                    }
                });
            }
        }
        return convertView;
    }

    static class ChildViewHolder {
        TextView tvDate;
        TextView tvNumber;
        TextView tvMoney;
        View viewLine;
        RelativeLayout rlDetail;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface OnMpClickListener {
        void onItemClick(List<HistoryNewInfo.DaysBean.DayPropertyBean> dayPropertyList, String settleDate);
    }

    public void setOnMpClickListener(OnMpClickListener listener) {
        this.mListener = listener;
    }
}
