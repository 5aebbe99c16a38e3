/*
 * Wraps a nested vertical RecyclerView as a single vlayout section. Its one row holds
 * rv_recommend, and every bind builds a new RedRecoomendDetAdapter over the current recommendation
 * list. The list's full size is passed along as the total shown in that adapter's footer. setData
 * only swaps the list reference, so new data appears when this row is next bound.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.NearDealerRecommandInfo;

import java.util.List;

public class RedRecommendAdapter extends DelegateAdapter.Adapter<RedRecommendAdapter.TbHighViewHolder> {

    private Context context;
    private List<NearDealerRecommandInfo> mRecList;

    private RedClickListener mClickListener;

    public RedRecommendAdapter(Context context, List<NearDealerRecommandInfo> recList) {
        this.context = context;
        mRecList = recList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    @Override
    public TbHighViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_red_recommend, parent, false);
        return new TbHighViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TbHighViewHolder holder, int position) {
        // The full size is passed even though the nested adapter shows at most two products, so
        // its footer can report the total count. This call needs mRecList to be non-null.
        int RecListsize = mRecList.size();
        // A new layout manager and a new adapter are created on every bind, replacing whatever the
        // recycled holder's inner list held.
        LinearLayoutManager tmanager = new LinearLayoutManager(context);
        tmanager.setOrientation(LinearLayoutManager.VERTICAL);
        RedRecoomendDetAdapter redPersonAdapter = new RedRecoomendDetAdapter(context,mRecList, RecListsize);
        holder.rvRecommend.setLayoutManager(tmanager);
        holder.rvRecommend.setAdapter(redPersonAdapter);

    }

    public void setData(List<NearDealerRecommandInfo> recList) {
        mRecList = recList;
    }

    @Override
    public int getItemCount() {
            // Fixed at one row; the nested list lays out the individual items.
            return 1;
    }

    public void setOnRedClickListener(RedClickListener listener) {
        mClickListener = listener;
    }

    public class TbHighViewHolder extends RecyclerView.ViewHolder {

        RecyclerView rvRecommend;

        public TbHighViewHolder(View itemView) {
            super(itemView);
            rvRecommend = itemView.findViewById(R.id.rv_recommend);

        }

    }

    public interface RedClickListener {
        void onPersonClick(int position);
    }

}
