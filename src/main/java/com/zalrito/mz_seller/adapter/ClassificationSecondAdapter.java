/*
 * Shows the child categories of one LeagueCategoryInfo as a single-choice list, with a check image
 * and accent text on the selected row. setData swaps in a new child list, resets the selection to
 * the first row and redraws every row. A tap on a row refreshes the old and new rows, moves
 * checkPosition and passes the tapped child's id and name to the listener given to setListener.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.LeagueCategoryInfo;

import java.util.List;

public class ClassificationSecondAdapter extends RecyclerView.Adapter<ClassificationSecondAdapter.MyHolder> {

    /**
     * Index of the checked child; 0 checks the first one, both at construction and after every
     * setData.
     */
    private int checkPosition = 0;
    private Context context;
    private LayoutInflater inflater;
    private ItemOnClickListener itemOnClickListener = null;
    List<LeagueCategoryInfo.ChildListBean> childList;
    public ClassificationSecondAdapter(Context context, List<LeagueCategoryInfo.ChildListBean> childList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.childList = childList;
    }

    /**
     * Selection goes back to index 0 whenever the list changes, since an old index could point
     * past the end of a shorter list or at a different child.
     */
    public void setData(List<LeagueCategoryInfo.ChildListBean> childList){
        this.childList = childList;
        checkPosition = 0;
        notifyDataSetChanged();
    }

    public void setListener(ItemOnClickListener itemOnClickListener){
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.classification_rvsecond_item,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Sets the text colour and the check image visibility in both branches, because holders
        // are recycled.
        if (position == checkPosition){
            holder.tvContent.setTextColor(Color.parseColor("#FF4B2D"));
            holder.ivCheck.setVisibility(View.VISIBLE);
        }else {
            holder.tvContent.setTextColor(Color.parseColor("#4C4A4A"));
            holder.ivCheck.setVisibility(View.GONE);
        }
        holder.tvContent.setText(childList.get(position).getName());
        // The whole row container takes the tap, not just the text.
        holder.llitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redraws the old and new rows. checkPosition is updated before those queued
                // rebinds run, so only the tapped row shows the check.
                notifyItemChanged(checkPosition);
                notifyItemChanged(position);
                checkPosition = position;
                if (itemOnClickListener != null){
                    // Reads id and name from childList when the tap happens, using the position
                    // captured at bind time.
                    itemOnClickListener.itemOnClick(childList.get(position).getId(),childList.get(position).getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return childList == null ? 0 : childList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        TextView tvContent;
        View llitem;
        ImageView ivCheck;

        public MyHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_item);
            llitem =  itemView.findViewById(R.id.ll_item);
            ivCheck = (ImageView)itemView.findViewById(R.id.iv);
        }
    }

    public interface ItemOnClickListener{
        void itemOnClick(int id,String name);
    }
}
