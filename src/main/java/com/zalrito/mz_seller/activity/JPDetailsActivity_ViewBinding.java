/*
 * Connects every view field of a JPDetailsActivity to the view with the matching id under a source
 * view, and later clears those references. The constructor does all lookups up front, so a missing
 * id or wrong view type fails at bind time rather than on first use. unbind reverses this once and
 * treats a second call as an error.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CircleImageView;
import com.zalrito.mz_seller.widget.CustomToolBar;

/**
 * The type parameter lets subclasses of JPDetailsActivity reuse this binding for the same fields.
 */
public class JPDetailsActivity_ViewBinding<T extends JPDetailsActivity> implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Must run on the UI thread. Each lookup searches source for the id and casts to the field's
   * type. The string names the field in the exception thrown if the view is missing or of another
   * type.
   */
  @UiThread
  public JPDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", CircleImageView.class);
    target.tvUserNikeName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tvUserNikeName'", TextView.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    target.rlthree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rlthree'", RelativeLayout.class);
    target.rlfour = Utils.findRequiredViewAsType(source, R.id.rl_four, "field 'rlfour'", RelativeLayout.class);
    target.rlfive = Utils.findRequiredViewAsType(source, R.id.rl_five, "field 'rlfive'", RelativeLayout.class);
    target.rlsix = Utils.findRequiredViewAsType(source, R.id.rl_six, "field 'rlsix'", RelativeLayout.class);
    target.rlseven = Utils.findRequiredViewAsType(source, R.id.rl_seven, "field 'rlseven'", RelativeLayout.class);
    target.tvOneRight = Utils.findRequiredViewAsType(source, R.id.tv_one_right, "field 'tvOneRight'", TextView.class);
    target.tvTwoRight = Utils.findRequiredViewAsType(source, R.id.tv_two_right, "field 'tvTwoRight'", TextView.class);
    target.tvThreeRight = Utils.findRequiredViewAsType(source, R.id.tv_three_right, "field 'tvThreeRight'", TextView.class);
    target.tvFourRight = Utils.findRequiredViewAsType(source, R.id.tv_four_right, "field 'tvFourRight'", TextView.class);
    target.tvFiveRight = Utils.findRequiredViewAsType(source, R.id.tv_five_right, "field 'tvFiveRight'", TextView.class);
    target.tvSixRight = Utils.findRequiredViewAsType(source, R.id.tv_six_right, "field 'tvSixRight'", TextView.class);
    target.tvSevenRight = Utils.findRequiredViewAsType(source, R.id.tv_seven_right, "field 'tvSevenRight'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    target.tvSeven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // viewFour is a plain View, so it is fetched without a type cast.
    target.viewFour = Utils.findRequiredView(source, R.id.v_four, "field 'viewFour'");
  }

  /**
   * Subclasses that override this must call it, or these fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view reference keeps the activity from holding the view hierarchy after
    // unbind.
    target.customToolBar = null;
    target.ivUserImage = null;
    target.tvUserNikeName = null;
    target.rlOne = null;
    target.rlTwo = null;
    target.rlthree = null;
    target.rlfour = null;
    target.rlfive = null;
    target.rlsix = null;
    target.rlseven = null;
    target.tvOneRight = null;
    target.tvTwoRight = null;
    target.tvThreeRight = null;
    target.tvFourRight = null;
    target.tvFiveRight = null;
    target.tvSixRight = null;
    target.tvSevenRight = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.tvSix = null;
    target.tvSeven = null;
    target.tvMoney = null;
    target.viewFour = null;

    // Clears the target last, so the check above fails on any later call.
    this.target = null;
  }
}
