/*
 * Binds the views of a city-picker layout to fields of its target, looking each one up by id in
 * the source view; ButterKnife's Utils throws if a required view is missing or has the wrong type.
 * The clear-search button also gets a debounced click listener that forwards to target.onClick.
 * unbind reverses this by nulling every bound field, detaching the listener and dropping the
 * target, so it can run only once.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.zalrito.mz_seller.widget.SideLetterBar;

public class CityPickerActivity_ViewBinding<T extends CityPickerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.clearBtn so that unbind can still reach the view and remove its
   * listener after the target's field is nulled.
   */
  private View clearBtnView;

  @UiThread
  public CityPickerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.act_select_city_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.act_select_city_lv, "field 'mListView'", ListView.class);
    target.mResultListView = Utils.findRequiredViewAsType(source, R.id.listview_search_result, "field 'mResultListView'", ListView.class);
    target.mLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'mLetterBar'", SideLetterBar.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchBox'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler, and the description names both so
    // that a missing-view error points at each.
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'clearBtn' and method 'onClick'");
    target.clearBtn = Utils.castView(view, R.id.iv_search_clear, "field 'clearBtn'", ImageView.class);
    clearBtnView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ViewGroup.class);
    target.overlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'overlay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customToolBar = null;
    target.mListView = null;
    target.mResultListView = null;
    target.mLetterBar = null;
    target.searchBox = null;
    target.clearBtn = null;
    target.emptyView = null;
    target.overlay = null;

    // The listener must be removed before clearBtnView is cleared, or this call would hit a null
    // reference.
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;

    this.target = null;
  }
}
