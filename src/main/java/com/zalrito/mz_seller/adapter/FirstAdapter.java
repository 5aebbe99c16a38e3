/*
 * Shows top-level category names as a single-selection list. checkPosition holds the selected row
 * and starts from the constructor's typeFlag. Binding paints that row white with red text and
 * hides its divider, and paints every other row grey with a visible divider. Tapping a row's text
 * moves the selection, asks RecyclerView to redraw the old and new rows, and then reports the
 * position to the optional ItemOnClickListener.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.CategoryInfo;

import java.util.List;

public class FirstAdapter extends RecyclerView.Adapter<FirstAdapter.MyHolder> {
    private LayoutInflater inflater;
    private List<CategoryInfo> contentList;
    /**
     * Index of the highlighted row; a value outside the list's range leaves every row
     * unhighlighted.
     */
    private int checkPosition;
    private ItemOnClickListener itemOnClickListener = null;
    public FirstAdapter(Context context, List<CategoryInfo> contentList, int typeFlag) {
        inflater = LayoutInflater.from(context);
        this.contentList = contentList;
        this.checkPosition = typeFlag;
    }
    public void setItemClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = inflater.inflate(R.layout.category_one_item, parent, false);
        return new MyHolder(view);
    }
    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        CategoryInfo categoryInfo = contentList.get(position);
        String name = categoryInfo.getName();
        holder.tvContent.setText(name);
        if (position == checkPosition) {
            holder.llContent.setBackgroundColor(Color.WHITE);
            holder.viewLine.setVisibility(View.GONE);
            holder.tvContent.setTextColor(Color.parseColor("#FF4B2D"));
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.llContent.setBackgroundColor(Color.parseColor("#F6F4F4"));
            holder.tvContent.setTextColor(Color.parseColor("#4C4A4A"));
        }
        // A new listener is set on every bind so that it captures the position of this bind.
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both notify calls only schedule a rebind, so when the rows are redrawn
                // checkPosition already holds the new value. Tapping row 3 while row 1 is selected
                // repaints row 1 grey and row 3 white. Tapping the selected row notifies it twice
                // and changes nothing on screen.
                notifyItemChanged(checkPosition);
                notifyItemChanged(position);
                checkPosition = position;
                if (itemOnClickListener != null) {
                    itemOnClickListener.itemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        View viewLine;
        LinearLayout llContent;
        public MyHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_item);
            viewLine = itemView.findViewById(R.id.view);
            llContent = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
    /**
     * Callback for a tapped category, given its adapter position.
     */
    public interface ItemOnClickListener {
        void itemClick(int position);
    }
}
