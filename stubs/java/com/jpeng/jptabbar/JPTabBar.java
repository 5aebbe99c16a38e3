// Stand-in for JPTabBar (com.jpeng:JPTabBar, not served by any registry): a bottom tab bar whose
// tabs come from the hosting Activity's @Titles, @NorIcons and @SeleIcons fields.
package com.jpeng.jptabbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A row of tabs, each an icon over a title. A tap selects the tab, switches the container pager
 * and tells the listener; a page change in the pager selects the matching tab.
 */
public class JPTabBar extends LinearLayout {

    private static final int NORMAL_COLOR = Color.parseColor("#999999");
    private static final int SELECTED_COLOR = Color.parseColor("#FD4C6F");

    private String[] titles;
    private int[] norIcons;
    private int[] seleIcons;
    private ViewPager container;
    private OnTabSelectListener tabListener;

    public JPTabBar(Context context) {
        this(context, null);
    }

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        readActivityFields();
    }

    /**
     * Reads the annotated static fields of the Activity this bar lives in.
     */
    private void readActivityFields() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return;
        }
        for (Field field : context.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            try {
                if (field.isAnnotationPresent(Titles.class)) {
                    titles = (String[]) field.get(null);
                } else if (field.isAnnotationPresent(NorIcons.class)) {
                    norIcons = (int[]) field.get(null);
                } else if (field.isAnnotationPresent(SeleIcons.class)) {
                    seleIcons = (int[]) field.get(null);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Builds one tab per title and selects the first.
     */
    public void generate() {
        removeAllViews();
        if (titles == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            int size = (int) (24 * density);
            tab.addView(icon, new LayoutParams(size, size));
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.addView(title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectTab(index);
                    if (container != null) {
                        container.setCurrentItem(index, false);
                    }
                    if (tabListener != null) {
                        tabListener.onTabSelect(index);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setSelectTab(container != null ? container.getCurrentItem() : 0);
    }

    private void setSelectTab(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            int[] icons = i == index ? seleIcons : norIcons;
            if (icons != null && i < icons.length) {
                ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            }
            ((TextView) tab.getChildAt(1)).setTextColor(i == index ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setSelected(i == index);
        }
    }

    /**
     * Ties the bar to a pager: tabs switch its page and its page changes select tabs.
     */
    public void setContainer(ViewPager pager) {
        container = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectTab(position);
            }
        });
    }

    public void setTabListener(OnTabSelectListener listener) {
        tabListener = listener;
    }
}
