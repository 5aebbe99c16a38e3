/*
 * Connects MapActivity's annotated view fields to the views of its layout and clears them again.
 * The constructor looks up each id in the source view, typed where the field needs a specific view
 * class and as a plain View otherwise, and unbind sets every field back to null.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MapActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'bar'", CustomToolBar.class);
    // The address row and root view are looked up without a type, since their fields are declared
    // as View.
    target.llAdress = Utils.findRequiredView(source, R.id.ll_adress, "field 'llAdress'");
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.etAdress = Utils.findRequiredViewAsType(source, R.id.et_adress, "field 'etAdress'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.rootView = Utils.findRequiredView(source, R.id.rootview, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once; after the target is cleared a second call throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bar = null;
    target.llAdress = null;
    target.tvAdress = null;
    target.etAdress = null;
    target.mMapView = null;
    target.rootView = null;

    this.target = null;
  }
}
