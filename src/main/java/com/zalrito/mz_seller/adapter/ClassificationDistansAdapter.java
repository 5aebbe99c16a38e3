/*
 * Lists plain strings as a single-choice column with one row highlighted. checkPosition starts at
 * 0, and onBindViewHolder paints the row at that index with a white background and accent text and
 * every other row in grey. A tap refreshes the old and new rows, moves checkPosition and then
 * reports the index to the listener given to setListener.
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

public class ClassificationDistansAdapter extends RecyclerView.Adapter<ClassificationDistansAdapter.MyHolder> {
    private List<String> itemList;
    private LayoutInflater inflater;
    /**
     * Index of the highlighted row; 0 highlights the first row before any tap.
     */
    private int checkPosition = 0;

    public ClassificationDistansAdapter(Context context, List<String> itemList){
        inflater = LayoutInflater.from(context);
        this.itemList = itemList;
    }
    
    public void setListener(ItemOnClickListener listener){
        this.itemOnClickListener = listener;
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        TextView tvItem;

        public MyHolder(View itemView) {
            super(itemView);
            tvItem = (TextView) itemView.findViewById(R.id.tv_item);
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.contentview_classification_rvfirst_item,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Both branches set background and text colour, so a recycled holder never keeps the other
        // style.
        if (position == checkPosition){
            holder.tvItem.setBackgroundColor(Color.WHITE);
            holder.tvItem.setTextColor(Color.parseColor("#FF4B2D"));
        } else {
            holder.tvItem.setBackgroundColor(Color.parseColor("#F6F4F4"));
            holder.tvItem.setTextColor(Color.parseColor("#4C4A4A"));
        }

        holder.tvItem.setText(itemList.get(position));
        holder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinds the old row to drop its highlight and the tapped row to gain it.
                // checkPosition is assigned right after these calls, and the rebinds run on a
                // later layout pass, so both see the new index.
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
        return itemList == null ? 0 : itemList.size();
    }

    public interface ItemOnClickListener{
        void itemClick(int position);
    }
    /**
     * Stays null until setListener is called; until then taps only move the highlight.
     */
    private ItemOnClickListener itemOnClickListener;
}
