/*
 * Connects the four views of UpLoadWechatAndAliQrActivity to its fields and clears them again. The
 * constructor looks up each view by id in source and casts it to the field's type. ButterKnife's
 * findRequiredViewAsType throws when a view is missing or has another type, naming the field in
 * its message.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class UpLoadWechatAndAliQrActivity_ViewBinding<T extends UpLoadWechatAndAliQrActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UpLoadWechatAndAliQrActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBar = Utils.findRequiredViewAsType(source, R.id.mBar, "field 'mBar'", CustomToolBar.class);
    target.ivUpLaodWechat = Utils.findRequiredViewAsType(source, R.id.ivUpLaodWechat, "field 'ivUpLaodWechat'", ImageView.class);
    target.ivUpLaodAli = Utils.findRequiredViewAsType(source, R.id.ivUpLaodAli, "field 'ivUpLaodAli'", ImageView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one clears target after nulling the view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBar = null;
    target.ivUpLaodWechat = null;
    target.ivUpLaodAli = null;
    target.btnCommit = null;

    this.target = null;
  }
}
