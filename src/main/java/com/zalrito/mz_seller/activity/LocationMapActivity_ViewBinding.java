/*
 * Copies the map view and the back button from the inflated layout into the activity's fields, and
 * unbind sets them back to null. The first unbind clears target, so a second call throws
 * IllegalStateException.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zalrito.mz_seller.R;

public class LocationMapActivity_ViewBinding<T extends LocationMapActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LocationMapActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in source with the given type; the quoted field name
    // appears in the failure message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_mapback, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.ivBack = null;

    this.target = null;
  }
}
