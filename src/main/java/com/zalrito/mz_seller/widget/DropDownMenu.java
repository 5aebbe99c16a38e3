/*
 * Builds a vertical strip of equal-width tabs with a stacked container below it, and shows one
 * filter panel at a time over the content. setDropDownMenu fills the container, bottom to top,
 * with the content view, a tinted mask and a frame holding every panel. The tab at index i opens
 * the panel at index i. currentTabPosition is the only open-state record that switchMenu,
 * setTabText and closeMenu share, and -1 makes the latter two do nothing.
 */
package com.zalrito.mz_seller.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉筛选菜单：a row of tabs over the content view. A tab opens its own panel (popupViews, in
 * tab order) over the content with a dimmed mask; tapping the tab again or the mask closes it.
 * setTabText renames the tab whose panel is open, so the chosen filter shows on the tab.
 */
public class DropDownMenu extends LinearLayout {

    private LinearLayout tabMenuView;
    /**
     * Once setDropDownMenu has run, its children are the content at index 0, the mask at 1 and the
     * panel frame at 2, so the FrameLayout draws panels over the mask over the content.
     */
    private FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /** Tab whose panel is open, or -1. */
    private int currentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    /**
     * The tab strip is 44dp high, followed by a 1px divider, and the container takes the remaining
     * height; no tabs exist until setDropDownMenu runs.
     */
    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View underLine = new View(context);
        underLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Throws IllegalArgumentException unless there is one panel per tab. It may be called again:
     * both the tab strip and the container are emptied first.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        // The old open index would point at panels that were just removed, so it is cleared.
        currentTabPosition = -1;
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }
        containerView.addView(contentView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88888888);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // The mask sits above the content but below the panels, so a tap outside an open panel
        // lands on the mask.
        containerView.addView(maskView, 1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        for (View popup : popupViews) {
            // A view that already has a parent cannot be added to another, so each panel is
            // detached first; this also lets the same panels be passed in again.
            if (popup.getParent() != null) {
                ((ViewGroup) popup.getParent()).removeView(popup);
            }
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // WRAP_CONTENT keeps the frame only as tall as the open panel, leaving the mask visible
        // and tappable beneath it.
        containerView.addView(popupMenuViews, 2, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addTab(String text, final int position) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setSingleLine(true);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(Color.parseColor("#333333"));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(position);
            }
        });
        // Width 0 with weight 1 gives every tab an equal share of the strip.
        tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * Opens the panel of the given tab, or closes it when it is already open.
     */
    private void switchMenu(int position) {
        // Tapping the open tab closes it.
        if (currentTabPosition == position) {
            closeMenu();
            return;
        }
        // Going straight from one tab to another is handled here: the old panel is hidden and its
        // tab recoloured without calling closeMenu. Child i of each view matches because the sizes
        // were checked equal.
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
            ((TextView) tabMenuView.getChildAt(i)).setTextColor(i == position ? Color.parseColor("#FF6A00") : Color.parseColor("#333333"));
        }
        currentTabPosition = position;
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }

    /**
     * Renames the open tab; with no tab open nothing changes.
     */
    public void setTabText(String text) {
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    public void closeMenu() {
        // Works from both the mask and a second tap on the open tab, and does nothing when no
        // panel is open.
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setTextColor(Color.parseColor("#333333"));
            popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            currentTabPosition = -1;
        }
    }

    /**
     * Converts dp to pixels for this screen's density, truncating toward zero.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
