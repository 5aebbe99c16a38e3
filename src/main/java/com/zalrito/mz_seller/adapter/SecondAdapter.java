/*
 * Lists second-level category names and tracks one selected row: the row at checkPosition is drawn
 * in the highlight color and the rest in the normal color. Tapping a row moves the selection,
 * redraws the old and new rows, and reports the row's name, fee rate and category id to the
 * listener. setData replaces the list, resets the selection to the first row and refreshes every
 * row.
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
import com.zalrito.mz_seller.bean.CategoryInfo;

import java.util.List;

public class SecondAdapter extends RecyclerView.Adapter<SecondAdapter.MyHolder> {
    private LayoutInflater inflater;
    private List<CategoryInfo.ItemsBean> childList;
    private Context context;
    private ItemOnClickListener itemOnClickListener = null;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is selected before any tap.
     */
    private int checkPosition = 0;

    public SecondAdapter(Context context, List<CategoryInfo.ItemsBean> childList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.childList = childList;
    }

    public void setData(List<CategoryInfo.ItemsBean> childList) {
        this.childList = childList;
        // Reset because the old index may not exist in the new list, or may point to a different
        // category.
        checkPosition = 0;
        notifyDataSetChanged();
    }

    public void setListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.category_two_item, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Both branches set a color because a recycled holder keeps the color from its earlier
        // position.
        if (position == checkPosition) {
            holder.tvContent.setTextColor(Color.parseColor("#FF4B2D"));
        } else {
            holder.tvContent.setTextColor(Color.parseColor("#4C4A4A"));
        }
        holder.tvContent.setText(childList.get(position).getName());
        // A new click listener is set on every bind and captures this bind's position.
        holder.llitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkPosition still holds the old index here, so that row is scheduled to
                // redraw. The rebinds run later, after checkPosition is updated. For example, with
                // selection 0 and a tap on row 3, row 0 then draws in the normal color and row 3
                // in the highlight color.
                notifyItemChanged(checkPosition);
                notifyItemChanged(position);
                checkPosition = position;
                // The selection moves even when no listener is set.
                if (itemOnClickListener != null) {
                    String name = childList.get(position).getName();
                    double feeRate = childList.get(position).getFeeRate();
                    int categoryId = childList.get(position).getCategoryId();
                    itemOnClickListener.itemOnClick(name, feeRate, categoryId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return childList == null ? 0 : childList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        View llitem;
        TextView tvContent;

        public MyHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_item);
            llitem = (View) itemView.findViewById(R.id.ll_item);

        }
    }

    public interface ItemOnClickListener {
        void itemOnClick(String name, double feeRate, int categoryId);
    }
}
