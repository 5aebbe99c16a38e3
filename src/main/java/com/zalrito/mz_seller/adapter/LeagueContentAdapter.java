/*
 * Shows nearby shops as league cards in a RecyclerView, with a logo, name, distance, category,
 * visit count, league count and area for each, and forwards taps on the league button or the whole
 * card to an ItemOnClickListener. setData either replaces the list or appends a page to it and
 * then redraws every row. setPositionData swaps in a new list but redraws only one row. Each click
 * handler reads the list through the position captured when the row was bound.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.LeagueNearListInfo;
import com.zalrito.mz_seller.utils.glide.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

public class LeagueContentAdapter extends RecyclerView.Adapter<LeagueContentAdapter.MyHolder> {

    private LayoutInflater inflater;
    private List<LeagueNearListInfo.ResultsBean> list;
    private Context context;
    public ItemOnClickListener itemOnClickListener;
    /**
     * Formats kilometre distances with one decimal and at least one integer digit, e.g. 1234 m
     * becomes 1.234 and then "1.2".
     */
    private DecimalFormat df = new DecimalFormat("#0.0");

    /**
     * A statu of 1 replaces the list reference; any other value appends to the current list, which
     * must already be non-null or addAll throws. Both paths redraw every row.
     */
    public void setData(List<LeagueNearListInfo.ResultsBean> list, int statu) {
        if (statu == 1) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Only the row at position is redrawn; other rows show the new list's data the next time they
     * are bound.
     */
    public void setPositionData(List<LeagueNearListInfo.ResultsBean> list, int position) {
        this.list = list;
        notifyItemChanged(position);
    }

    public LeagueContentAdapter(Context context, List<LeagueNearListInfo.ResultsBean> list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    public void setOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.contentview_league_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        LeagueNearListInfo.ResultsBean resultsBean = list.get(position);
        String logo = resultsBean.getLogo();
        String signboard = resultsBean.getSignboard();
        //距离
        int juli = list.get(position).getJuli();

        // The signboard image is used when present; the logo is used only when the signboard is
        // null or empty.
        if (TextUtils.isEmpty(signboard)){
            GlideUtils.display(context, holder.ivLogo, logo);
        }else {
            GlideUtils.display(context, holder.ivLogo, signboard);
        }
        holder.tvName.setText(list.get(position).getName());
        // The distance is in metres. From 1000 up it is shown in km, e.g. 1234 becomes "1.2km";
        // below that it is shown as is, e.g. 850 becomes "850m".
        if (juli>=1000){
            // The cast to float comes before the division so the fraction survives; integer
            // division would turn 1234 into 1.
            float distan = (float) juli /1000;
            String distans = df.format(distan);
            holder.tvDistans.setText(distans+"km");
        }else {
            String distans = ""+juli;
            holder.tvDistans.setText(distans+"m");
        }
        holder.tvCategoryText.setText(list.get(position).getClassifyName());
        holder.tvTicket.setText("进店数：" + list.get(position).getViewCount() + "次");
        holder.tvLeagueCount.setText("已有" + list.get(position).getUnionnum() + "联盟");
        holder.tvAdress.setText(list.get(position).getArea());
        // The league button image shows whether this shop is already in a league with the seller.
        if (list.get(position).isIsUnion()) {
            holder.ivLeague.setImageResource(R.drawable.btn_league_yet);
        } else {
            holder.ivLeague.setImageResource(R.drawable.btn_league);
        }
        //联盟的点击事件
        holder.ivLeague.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    // Passes the bound position together with the shop id, its league flag and its
                    // league count.
                    itemOnClickListener.itemLeague(position, list.get(position).getId(), list.get(position).isIsUnion(), list.get(position).getUnionnum());
                }

            }
        });
        //整体View的点击事件
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.itemViewClick(list.get(position).getId(), list.get(position).isIsUnion());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        View llContent;
        ImageView ivLogo;
        TextView tvName;
        TextView tvAdress;
        TextView tvDistans;
        TextView tvCategoryText;
        TextView tvTicket;
        ImageView ivLeague;
        TextView tvLeagueCount;

        public MyHolder(View itemView) {
            super(itemView);
            llContent = itemView.findViewById(R.id.ll_content);
            ivLogo = (ImageView) itemView.findViewById(R.id.iv_logo);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvAdress = (TextView) itemView.findViewById(R.id.tv_adress);
            tvDistans = (TextView) itemView.findViewById(R.id.tv_distans);
            tvTicket = (TextView) itemView.findViewById(R.id.tv_ticket);
            ivLeague = (ImageView) itemView.findViewById(R.id.iv_league);
            tvLeagueCount = (TextView) itemView.findViewById(R.id.tv_league_count);
            tvCategoryText = (TextView) itemView.findViewById(R.id.tv_category_text);
        }
    }

    /**
     * Callbacks for the two tap targets; itemLeague also receives the row position and current
     * league count.
     */
    public interface ItemOnClickListener {
        void itemLeague(int position, int id, boolean isLeague, int leagueCount);

        void itemViewClick(int id, boolean isLeague);
    }
}
