/*
 * Looks up each bound view of the activity by resource id in the source view, stores it in the
 * matching field, and clears those fields again on unbind. findRequiredView and
 * findRequiredViewAsType throw when a view is missing or has the wrong class, and the quoted field
 * description goes into the message. A layout that drops one of these ids therefore fails as soon
 * as the views are bound. The activity stays held in target until unbind, which may run only once.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.PullPushLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CancleUnionActivity_ViewBinding<T extends CancleUnionActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that bindings are
   * already cleared.
   */
  protected T target;

  @UiThread
  public CancleUnionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // bar, rlMerchants and line are stored as plain View, so for them only the presence of the id
    // is checked, not the class.
    target.bar = Utils.findRequiredView(source, R.id.rl_bar, "field 'bar'");
    // The third argument is only the description used in the error message.
    target.pullPushLayout = Utils.findRequiredViewAsType(source, R.id.pull_ly, "field 'pullPushLayout'", PullPushLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_pf, "field 'mRatingBar'", RatingBar.class);
    target.tvPf = Utils.findRequiredViewAsType(source, R.id.tv_pf, "field 'tvPf'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.rlMerchants = Utils.findRequiredView(source, R.id.rl_merchants, "field 'rlMerchants'");
    target.tlMerchantsList = Utils.findRequiredViewAsType(source, R.id.tfl_info, "field 'tlMerchantsList'", TagFlowLayout.class);
    target.tvPeopleEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_people_evaluation, "field 'tvPeopleEvaluation'", TextView.class);
    target.rvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_evaluation, "field 'rvEvaluation'", RecyclerView.class);
    target.tvSeeEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_see_evaluation, "field 'tvSeeEvaluation'", TextView.class);
    target.headBlack = Utils.findRequiredViewAsType(source, R.id.head_black, "field 'headBlack'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // tvtt is bound to tv_content in the activity's layout; the tag items look up their own
    // tv_content separately.
    target.tvtt = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvtt'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvDIscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDIscountMoney'", TextView.class);
    target.tvDIscountFull = Utils.findRequiredViewAsType(source, R.id.tv_discount_full, "field 'tvDIscountFull'", TextView.class);
    target.tvDIscountCount = Utils.findRequiredViewAsType(source, R.id.tv_discount_count, "field 'tvDIscountCount'", TextView.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_seemore, "field 'tvSeeMore'", TextView.class);
    target.btnLeague = Utils.findRequiredViewAsType(source, R.id.btn_league, "field 'btnLeague'", Button.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to these views; any use of the fields
    // after unbind sees null.
    target.bar = null;
    target.pullPushLayout = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ivCollection = null;
    target.ivLogo = null;
    target.tvShopName = null;
    target.mRatingBar = null;
    target.tvPf = null;
    target.tvLocation = null;
    target.ivPhone = null;
    target.rlMerchants = null;
    target.tlMerchantsList = null;
    target.tvPeopleEvaluation = null;
    target.rvEvaluation = null;
    target.tvSeeEvaluation = null;
    target.headBlack = null;
    target.ivIcon = null;
    target.tvtt = null;
    target.line = null;
    target.tvDiscount = null;
    target.tvDIscountMoney = null;
    target.tvDIscountFull = null;
    target.tvDIscountCount = null;
    target.tvSeeMore = null;
    target.btnLeague = null;
    target.tvCouponTime = null;

    // Cleared last, after all the fields, so the check above trips on any later call.
    this.target = null;
  }
}
