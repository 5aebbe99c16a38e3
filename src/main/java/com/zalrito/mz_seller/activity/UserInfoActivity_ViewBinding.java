/*
 * Binds the views of a UserInfoActivity layout to the activity's fields with Butter Knife and
 * later releases them. The constructor looks up each view by resource id in the given source view
 * and stores it in the target's field. unbind() sets every one of those fields back to null and
 * forgets the target. The bindings are meant to be made once and cleared once; clearing a second
 * time throws.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;

/**
 * The type parameter lets a subclass of UserInfoActivity be bound here too, as long as it keeps
 * these fields.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind() runs; unbind() treats null as "already cleared".
   */
  protected T target;

  /**
   * Marked for the UI thread, because it reads the view tree under source and writes view fields
   * that the activity uses on that thread.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class. A missing view
    // or a wrong type throws, and the quoted text names the field in the message: if the layout
    // has no ct_toobar, the error points at field 'customToolBar'.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.cbBase = Utils.findRequiredViewAsType(source, R.id.cb_base, "field 'cbBase'", AppCompatCheckBox.class);
    target.cbpreferential = Utils.findRequiredViewAsType(source, R.id.cb_preferential, "field 'cbpreferential'", AppCompatCheckBox.class);
    target.cbqualification = Utils.findRequiredViewAsType(source, R.id.cb_qualification, "field 'cbqualification'", AppCompatCheckBox.class);
    target.cbPayeeInfo = Utils.findRequiredViewAsType(source, R.id.cb_payee_info, "field 'cbPayeeInfo'", AppCompatCheckBox.class);
    target.cbOther = Utils.findRequiredViewAsType(source, R.id.cb_other, "field 'cbOther'", AppCompatCheckBox.class);
    // findRequiredView applies no cast, so these fields hold plain View objects and are only
    // checked for being present.
    target.viewBase = Utils.findRequiredView(source, R.id.ll_base, "field 'viewBase'");
    target.viewPreferential = Utils.findRequiredView(source, R.id.ll_preferential, "field 'viewPreferential'");
    target.viewQualification = Utils.findRequiredView(source, R.id.ll_qualification, "field 'viewQualification'");
    // The resource id, not the field name, decides which view is bound, so ll_view_payee_info
    // fills viewPayyeeInfo even though the names differ.
    target.viewPayyeeInfo = Utils.findRequiredView(source, R.id.ll_view_payee_info, "field 'viewPayyeeInfo'");
    target.viewOther = Utils.findRequiredView(source, R.id.ll_view_other, "field 'viewOther'");
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.llShopAdress = Utils.findRequiredView(source, R.id.ll_shop_adress, "field 'llShopAdress'");
    target.tvShopAdress = Utils.findRequiredViewAsType(source, R.id.tv_shop_adress, "field 'tvShopAdress'", TextView.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etPeopleName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etPeopleName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llShopStyle = Utils.findRequiredView(source, R.id.ll_shop_style, "field 'llShopStyle'");
    target.tvShopStyle = Utils.findRequiredViewAsType(source, R.id.tv_shop_style, "field 'tvShopStyle'", TextView.class);
    target.llDoorPic = Utils.findRequiredView(source, R.id.ll_door_pic, "field 'llDoorPic'");
    target.llYyzz = Utils.findRequiredView(source, R.id.ll_yyzz, "field 'llYyzz'");
    target.tvYyzz = Utils.findRequiredViewAsType(source, R.id.tv_yyzz, "field 'tvYyzz'", TextView.class);
    target.llFood = Utils.findRequiredView(source, R.id.ll_food, "field 'llFood'");
    target.tvFood = Utils.findRequiredViewAsType(source, R.id.tv_food, "field 'tvFood'", TextView.class);
    target.llOther = Utils.findRequiredView(source, R.id.ll_other, "field 'llOther'");
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.llYysj = Utils.findRequiredView(source, R.id.ll_yysj, "field 'llYysj'");
    target.tvYysj = Utils.findRequiredViewAsType(source, R.id.tv_yysj, "field 'tvYysj'", TextView.class);
    target.llOtherSeverce = Utils.findRequiredView(source, R.id.ll_other_severce, "field 'llOtherSeverce'");
    target.tvOtherSeverce = Utils.findRequiredViewAsType(source, R.id.tv_other_severce, "field 'tvOtherSeverce'", TextView.class);
    target.llZk = Utils.findRequiredView(source, R.id.ll_zk, "field 'llZk'");
    target.tvZk = Utils.findRequiredViewAsType(source, R.id.tv_zk, "field 'tvZk'", TextView.class);
    target.llIdCard = Utils.findRequiredView(source, R.id.ll_person_idcard, "field 'llIdCard'");
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_person_idcard, "field 'tvIdCard'", TextView.class);
    target.llPayeeAcount = Utils.findRequiredView(source, R.id.ll_payee_acount, "field 'llPayeeAcount'");
    target.tvPayeeAcount = Utils.findRequiredViewAsType(source, R.id.tv_payee_acount, "field 'tvPayeeAcount'", TextView.class);
    target.llOtherMark = Utils.findRequiredView(source, R.id.ll_other_remark, "field 'llOtherMark'");
    target.tvOtherMark = Utils.findRequiredViewAsType(source, R.id.tv_other_remark, "field 'tvOtherMark'", TextView.class);
    // Unlike the rows around it, this text view is bound without a matching container field.
    target.tvAliAcount = Utils.findRequiredViewAsType(source, R.id.tv_ali_account, "field 'tvAliAcount'", TextView.class);
    target.btnComit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnComit'", Button.class);
    // This view is checked as a LinearLayout, so the layout element with this id must be a
    // LinearLayout or a subclass of one.
    target.llNonet = Utils.findRequiredViewAsType(source, R.id.ll_nonet, "field 'llNonet'", LinearLayout.class);
    target.tvTryAgin = Utils.findRequiredViewAsType(source, R.id.tv_try_agin, "field 'tvTryAgin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because the target is cleared at the end, a second unbind() reaches this line with null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are cleared, the activity no longer holds its views, and any later code that
    // reads these fields gets null.
    target.customToolBar = null;
    target.cbBase = null;
    target.cbpreferential = null;
    target.cbqualification = null;
    target.cbPayeeInfo = null;
    target.cbOther = null;
    target.viewBase = null;
    target.viewPreferential = null;
    target.viewQualification = null;
    target.viewPayyeeInfo = null;
    target.viewOther = null;
    target.etId = null;
    target.llShopAdress = null;
    target.tvShopAdress = null;
    target.etShopName = null;
    target.etPeopleName = null;
    target.etPhone = null;
    target.llShopStyle = null;
    target.tvShopStyle = null;
    target.llDoorPic = null;
    target.llYyzz = null;
    target.tvYyzz = null;
    target.llFood = null;
    target.tvFood = null;
    target.llOther = null;
    target.tvOther = null;
    target.llYysj = null;
    target.tvYysj = null;
    target.llOtherSeverce = null;
    target.tvOtherSeverce = null;
    target.llZk = null;
    target.tvZk = null;
    target.llIdCard = null;
    target.tvIdCard = null;
    target.llPayeeAcount = null;
    target.tvPayeeAcount = null;
    target.llOtherMark = null;
    target.tvOtherMark = null;
    target.tvAliAcount = null;
    target.btnComit = null;
    target.llNonet = null;
    target.tvTryAgin = null;

    // Cleared last, after every field has been reset, so that only a fully completed unbind()
    // counts as cleared.
    this.target = null;
  }
}
