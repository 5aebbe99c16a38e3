package com.zalrito.mz_seller.widget.photopicker.event;

import com.zalrito.mz_seller.widget.photopicker.entity.Photo;

/**
 * Photo selection contract. getSelectedItemCount should match how many photos isSelected reports
 * as true. toggleSelection flips one photo, and clearSelection deselects all.
 */
public interface Selectable {

    /**
     * Indicates if the given photo is selected
     *
     * @param item The photo entity to check for selection
     * @return Returns true is the photo is selected, false otherwise
     */
    boolean isSelected(Photo item);

    /**
     * Toggle the selection status of the given photo
     *
     * @param item The photo entity to toggle
     */
    void toggleSelection(Photo item);

    /**
     * Clear the selection status for all items
     */
    void clearSelection();

    /**
     * Count the selected items
     *
     * @return Selected items count
     */
    int getSelectedItemCount();
}
