package com.zalrito.mz_seller.widget.StickHead;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base adapter for the sticky-header list: it keeps its own copy of the rows, which subclasses
 * read through getItem() and cast to their row type.
 */
public abstract class AnimalsAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final ArrayList<Object> items = new ArrayList<>();

    public List<Object> getItem() {
        // This is the live list, not a copy; changes made through it show after the caller
        // notifies.
        return items;
    }

    /**
     * Replaces the rows with a copy of the given ones; the caller notifies the change.
     */
    public void setData(Collection<?> collection) {
        // Null leaves the adapter empty.
        items.clear();
        if (collection != null) {
            items.addAll(collection);
        }
    }

    public void addAll(Collection<?> collection) {
        if (collection != null) {
            // Notifies the whole data set even though the rows are only appended.
            items.addAll(collection);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
