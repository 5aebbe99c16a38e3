package com.zalrito.mz_seller.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedList;

/**
 * 可拖动排序的图片格子：image tiles in rows of maxRowsItemCount, at most maxRows rows, followed
 * by an add tile while there is room. The tiles are the direct children, in display order, each
 * tagged with its image path; the add tile carries no tag. A tile's "×" removes it (the
 * OnChangeListener hears of it first), a tap reports it to OnItemViewListener.onItemClick, and
 * unless drag is disabled a long press lets it be dragged to another place.
 */
public class DragLinearView extends ViewGroup {

    private int maxRows = 1;
    private int maxRowsItemCount = 4;
    private boolean showAddImg;
    private int addPosition;
    private boolean showDelBtn;
    /**
     * Dragging stays off until setDisableDrag(false) is called.
     */
    private boolean disableDrag = true;
    private final int gap;
    private TextView addTile;
    private View dragView;

    private OnAddClickListener onAddClickListener;
    private OnChangeListener onChangeListener;
    private OnItemViewListener onItemViewListener;

    public DragLinearView(Context context) {
        this(context, null);
    }

    public DragLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = dp(8);
        addTile = new TextView(context);
        addTile.setText("+");
        addTile.setGravity(Gravity.CENTER);
        addTile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        addTile.setTextColor(addTileColor());
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.WHITE);
        frame.setStroke(dp(1), addTileColor());
        addTile.setBackground(frame);
        addTile.setVisibility(GONE);
        addTile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddClickListener != null) {
                    onAddClickListener.onAddClick();
                }
            }
        });
        // The add tile is a child from the start, so children always hold the images plus it;
        // getItemViewList leaves it out.
        addView(addTile);
    }

    /** Colour of the add tile's frame and "+". */
    protected int addTileColor() {
        return Color.parseColor("#BBBBBB");
    }

    /**
     * Adds one tile per element after the current ones, as long as the grid has room.
     */
    public void addMutilItemView(LinkedList<ImageTagElement> elements) {
        if (elements == null) {
            return;
        }
        for (ImageTagElement element : elements) {
            // The capacity counts images only: 1 row of 4 holds 4 images. Elements beyond that are
            // skipped.
            if (getItemViewList().size() >= maxRows * maxRowsItemCount) {
                break;
            }
            // A given view is used as it is; its tag is overwritten with the path.
            View item = element.view != null ? element.view : createItemView();
            item.setTag(element.path);
            // With the add tile first, images are appended at the end; otherwise they go in front
            // of the add tile. If the add tile was just removed, the index is -1 and the image is
            // appended.
            int index = addPosition == 1 ? getChildCount() : indexOfChild(addTile);
            addView(item, index);
            if (onItemViewListener != null) {
                // imageOf needs an ImageView, or a ViewGroup whose first child is one; any other
                // view fails the cast.
                onItemViewListener.onAddItem(imageOf(item), element.path);
            }
        }
        refreshAddView();
    }

    /**
     * The image tiles in display order, without the add tile.
     */
    public LinkedList<View> getItemViewList() {
        LinkedList<View> list = new LinkedList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != addTile) {
                list.add(getChildAt(i));
            }
        }
        return list;
    }

    /**
     * A drawable id replaces the plain "+" of the add tile; any other value keeps it.
     */
    public void setAddIcn(int icn) {
        try {
            addTile.setBackgroundResource(icn);
            addTile.setText("");
        } catch (Resources.NotFoundException e) {
            // not a drawable: the "+" tile stays
        }
    }

    public void setDisableDrag(boolean disableDrag) {
        this.disableDrag = disableDrag;
    }

    public void setMaxRows(int maxRows) {
        // At least 1, so the capacity and the cell arithmetic never work with zero.
        this.maxRows = Math.max(1, maxRows);
        refreshAddView();
    }

    public void setMaxRowsItemCount(int maxRowsItemCount) {
        this.maxRowsItemCount = Math.max(1, maxRowsItemCount);
        refreshAddView();
        // The column count changes the cell size, so the grid has to be laid out again.
        requestLayout();
    }

    /**
     * @param addPosition 1 puts the add tile before the images, any other value after them
     */
    public void setShowAddImg(boolean showAddImg, int addPosition) {
        this.showAddImg = showAddImg;
        this.addPosition = addPosition;
        refreshAddView();
    }

    public void setShowDelBtn(boolean showDelBtn) {
        this.showDelBtn = showDelBtn;
        for (View item : getItemViewList()) {
            // Only tiles that carry a "del" child, as createItemView makes, are affected.
            View del = item.findViewWithTag(DEL_TAG);
            if (del != null) {
                del.setVisibility(showDelBtn ? VISIBLE : GONE);
            }
        }
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        onAddClickListener = listener;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        onChangeListener = listener;
    }

    /**
     * Tiles added before the listener was set are reported to onAddItem now, so their images load.
     */
    public void setOnItemViewListener(OnItemViewListener listener) {
        onItemViewListener = listener;
        if (listener != null) {
            for (View item : getItemViewList()) {
                listener.onAddItem(imageOf(item), item.getTag());
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Callers may remove children themselves (even the add tile): the add tile is put back in
        // its place, and shows again when there is room.
        post(new Runnable() {
            @Override
            public void run() {
                refreshAddView();
            }
        });
    }

    private void refreshAddView() {
        boolean present = addTile.getParent() == this;
        // The wanted index is 0 for the first place, else the last index once the add tile itself
        // is left out of the count.
        int want = addPosition == 1 ? 0 : getChildCount() - (present ? 1 : 0);
        if (!present || indexOfChild(addTile) != want) {
            if (present) {
                // removeViewInLayout skips a layout request of its own; the addView that follows
                // requests one.
                removeViewInLayout(addTile);
            }
            addView(addTile, want);
        }
        boolean room = getItemViewList().size() < maxRows * maxRowsItemCount;
        addTile.setVisibility(showAddImg && room ? VISIBLE : GONE);
    }

    private static final String DEL_TAG = "del";

    private View createItemView() {
        final FrameLayout item = new FrameLayout(getContext());
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setBackgroundColor(Color.parseColor("#EEEEEE"));
        item.addView(iv, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView del = new TextView(getContext());
        del.setTag(DEL_TAG);
        del.setText("×");
        del.setGravity(Gravity.CENTER);
        del.setTextColor(Color.WHITE);
        del.setBackgroundColor(0x99000000);
        del.setVisibility(showDelBtn ? VISIBLE : GONE);
        item.addView(del, new FrameLayout.LayoutParams(dp(22), dp(22), Gravity.TOP | Gravity.RIGHT));
        del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position counts image tiles only and is taken before removal, so the
                // listener gets the index the image had.
                int position = getItemViewList().indexOf(item);
                if (onChangeListener != null) {
                    onChangeListener.delete(position);
                }
                removeView(item);
            }
        });
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewListener != null) {
                    onItemViewListener.onItemClick(item, item.getTag());
                }
            }
        });
        item.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (disableDrag) {
                    // Returning false leaves the long press unconsumed, and no drag starts.
                    return false;
                }
                dragView = item;
                item.setAlpha(0.7f);
                item.setScaleX(1.1f);
                item.setScaleY(1.1f);
                // Stops a scrolling parent from taking over the moves while the tile is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });
        return item;
    }

    private ImageView imageOf(View item) {
        if (item instanceof ImageView) {
            return (ImageView) item;
        }
        return (ImageView) ((ViewGroup) item).getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragView != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)) {
            // An intercepted up or cancel never reaches onTouchEvent, so the drag ends here.
            onTouchEvent(ev);
            return true;
        }
        // While a drag runs, every move is taken from the pressed tile and sent to onTouchEvent.
        return dragView != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The dragged tile takes the place of the tile under the finger.
                int target = cellAt(event.getX(), event.getY());
                LinkedList<View> items = getItemViewList();
                // The dragged tile moves only over another image tile. The add tile's cell and
                // empty space give no target.
                if (target >= 0 && target < items.size() && items.get(target) != dragView) {
                    View over = items.get(target);
                    int index = indexOfChild(over);
                    // The dragged tile takes the other tile's old index. From 1 onto 3, removing
                    // it shifts that tile to 2 and inserting at 3 puts the dragged tile after it.
                    // From 3 onto 1, it goes in front.
                    removeViewInLayout(dragView);
                    addView(dragView, index);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragView.setAlpha(1f);
                dragView.setScaleX(1f);
                dragView.setScaleY(1f);
                dragView = null;
                break;
        }
        return true;
    }

    /** Index among the image tiles of the grid cell at x,y, or -1. */
    private int cellAt(float x, float y) {
        int cell = cellSize(getWidth());
        // x and y count from the view's edge, with padding not subtracted, and a gap belongs to
        // the cell after it. With a cell of 100 and a gap of 8, x from 108 to 215 is column 1.
        int column = (int) (x / (cell + gap));
        int row = (int) (y / (cell + gap));
        // The cast truncates toward zero, so a slightly negative x would still give column 0; the
        // x and y tests reject it. A row past the last tile gives an index the caller rejects.
        if (column >= maxRowsItemCount || x < 0 || y < 0) {
            return -1;
        }
        int index = row * maxRowsItemCount + column;
        // A visible add tile in first place fills cell 0, so image indexes are one lower and its
        // own cell gives -1.
        return addPosition == 1 && addTile.getVisibility() == VISIBLE ? index - 1 : index;
    }

    private int cellSize(int width) {
        // For a width of 360 with no padding, 4 columns and a gap of 8: (360 - 24) / 4 = 84.
        return (width - getPaddingLeft() - getPaddingRight() - gap * (maxRowsItemCount - 1)) / maxRowsItemCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children, the hidden add tile among them, take no cell.
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
                count++;
            }
        }
        // Rounds up: 5 visible tiles at 4 per row make 2 rows.
        int rows = (count + maxRowsItemCount - 1) / maxRowsItemCount;
        // 2 rows of 84 with a gap of 8 give a height of 176, plus padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        int n = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // n counts visible children only, so GONE ones leave no hole in the grid.
            int left = getPaddingLeft() + (n % maxRowsItemCount) * (cell + gap);
            int top = getPaddingTop() + (n / maxRowsItemCount) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
            n++;
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * One image for the grid: its path (kept as the tile's tag) and, optionally, a ready-made tile
     * view whose first child, or itself, is the ImageView; null makes a plain tile.
     */
    public static class ImageTagElement {
        public View view;
        public String path;

        public ImageTagElement(View view, String path) {
            this.view = view;
            this.path = path;
        }
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnChangeListener {
        void delete(int position);
    }

    public interface OnItemViewListener {
        void onAddItem(ImageView imageView, Object tag);

        void onItemClick(View view, Object tag);
    }
}
