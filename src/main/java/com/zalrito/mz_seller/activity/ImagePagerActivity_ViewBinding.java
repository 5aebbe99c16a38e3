/*
 * Binds ImagePagerActivity's pager and position indicator by view id, failing with an error naming
 * the field if either is missing or of another type. unbind clears both references.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.photo.HackyViewPager;

public class ImagePagerActivity_ViewBinding<T extends ImagePagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ImagePagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.image_detail_pager, "field 'mPager'", HackyViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.image_detail_indicator, "field 'indicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind call hit the exception above.
    this.target = null;

    target.mPager = null;
    target.indicator = null;
  }
}
