/*
 * Shows strings as a single-choice list whose highlighted row is set by typeFlag at construction.
 * onBindViewHolder sets each row's text and chooses the white-and-accent or grey colours by
 * comparing the index with checkPosition. A tap refreshes the previous and tapped rows, stores the
 * new index and calls the listener set by setItemClickListener.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrito.mz_seller.R;

import java.util.List;

public class ClassificationFirstAdapter extends RecyclerView.Adapter<ClassificationFirstAdapter.MyHolder> {
    private List<String> contentList;
    private int checkPosition = 0;
    private LayoutInflater inflater;
    private ItemOnClickListener itemOnClickListener = null;

    public ClassificationFirstAdapter(Context context, List<String> contentList,int typeFlag) {
        inflater =  LayoutInflater.from(context);
        this.contentList = contentList;
        // typeFlag is taken directly as the starting highlighted index: 2 highlights the third
        // row, and a value outside the list highlights none.
        checkPosition = typeFlag;
    }

    public void setItemClickListener(ItemOnClickListener listener){
        this.itemOnClickListener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.contentview_classification_rvfirst_item,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.tvContent.setText(contentList.get(position));
        // Each branch sets both background and text colour, because a recycled holder may still
        // carry the other style.
        if (position == checkPosition){
            holder.tvContent.setBackgroundColor(Color.WHITE);
            holder.tvContent.setTextColor(Color.parseColor("#FF4B2D"));
        }else {
            holder.tvContent.setBackgroundColor(Color.parseColor("#F6F4F4"));
            holder.tvContent.setTextColor(Color.parseColor("#4C4A4A"));
        }
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes the previously highlighted row and the tapped one. The new index is
                // stored before the queued rebinds run, so they draw the right highlight.
                notifyItemChanged(checkPosition);
                notifyItemChanged(position);
                checkPosition = position;
                if (itemOnClickListener != null){
                    itemOnClickListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return contentList == null ? 0 : contentList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        TextView tvContent;

        public MyHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_item);
        }
    }

    public interface ItemOnClickListener{
        void itemClick(int position);
    }
}
