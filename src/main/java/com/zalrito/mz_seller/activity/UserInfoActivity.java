/*
 * Lets a seller load, review and edit their shop profile, then submit the changes. On start it
 * reads the dealer ID from the "Info" preferences, signs it and asks the presenter for the stored
 * shop data. editShopInfo copies that data into the form and into many private fields, then starts
 * discount and category lookups whose callbacks fill the discount and shop-type labels. Tapping a
 * row opens a sub-screen, and onActivityResult writes its result back into the same fields that
 * checkInfo later validates and submits through the presenter. Five checkboxes fold and unfold
 * form sections using two shared scale animators.
 */
package com.zalrito.mz_seller.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.PromotionInfo;
import com.zalrito.mz_seller.bean.QueryPyDealerInfo;
import com.zalrito.mz_seller.bean.ShopCateGoryInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.UserInfoContract;
import com.zalrito.mz_seller.mvp.model.UserInfoModel;
import com.zalrito.mz_seller.mvp.presenter.UserInfoPresenter;
import com.zalrito.mz_seller.security.SignUtils;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.MD5;
import com.zalrito.mz_seller.utils.NetWorkUtils;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter,UserInfoModel>
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, UserInfoContract.View {
    /**
     * Request codes passed to ComActFun.nextAct4Res and matched in onActivityResult; the map
     * screen is opened with the literal 1, which equals REQUESTCODE_ADRESS.
     */
    private static final int REQUESTCODE_ADRESS = 1;
    private static final int REQUESTCODE_YYSJ = 0x7;
    private static final int REQUESTCODE_SEVERCE = 8;
    private static final int REQUSETCODE_GATHER = 17;//收款账户信息
    private static final int REQUSETCODE_INTRO = 18;//商户简介

    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.ll_base)
    View viewBase;
    @BindView(R.id.ll_preferential)
    View viewPreferential;
    @BindView(R.id.ll_qualification)
    View viewQualification;
    @BindView(R.id.ll_view_payee_info)
    View viewPayyeeInfo;
    @BindView(R.id.ll_view_other)
    View viewOther;
    @BindView(R.id.cb_base)
    AppCompatCheckBox cbBase;
    @BindView(R.id.cb_preferential)
    AppCompatCheckBox cbpreferential;
    @BindView(R.id.cb_qualification)
    AppCompatCheckBox cbqualification;
    @BindView(R.id.cb_payee_info)
    AppCompatCheckBox cbPayeeInfo;
    @BindView(R.id.cb_other)
    AppCompatCheckBox cbOther;
    @BindView(R.id.btn_commit)
    Button btnComit;
    private Animator animatorClose;
    /**
     * Section being folded by the shared close animator (1 base, 2 preferential, 3 qualification,
     * 4 payee, 5 other); onAnimationEnd reads it to hide that section, so it must still hold the
     * same value when the animation ends.
     */
    private int viewClickFlag;
    private Animator animatorOpen;
    @BindView(R.id.ll_shop_adress)
    View llShopAdress;
    @BindView(R.id.ll_shop_style)
    View llShopStyle;
    @BindView(R.id.ll_door_pic)
    View llDoorPic;
    @BindView(R.id.ll_payee_acount)
    View llPayeeAcount;
    @BindView(R.id.ll_yyzz)
    View llYyzz;
    @BindView(R.id.ll_food)
    View llFood;
    @BindView(R.id.ll_other)
    View llOther;
    @BindView(R.id.ll_other_severce)
    View llOtherSeverce;
    @BindView(R.id.ll_other_remark)
    View llOtherMark;
    @BindView(R.id.ll_yysj)
    View llYysj;
    @BindView(R.id.ll_zk)
    View llZk;
    @BindView(R.id.ll_person_idcard)
    View llIdCard;
    @BindView(R.id.tv_shop_adress)
    TextView tvShopAdress;
    @BindView(R.id.tv_shop_style)
    TextView tvShopStyle;
    @BindView(R.id.tv_zk)
    TextView tvZk;
    @BindView(R.id.tv_payee_acount)
    TextView tvPayeeAcount;
    @BindView(R.id.tv_other_remark)
    TextView tvOtherMark;
    @BindView(R.id.tv_yysj)
    TextView tvYysj;
    @BindView(R.id.tv_yyzz)
    TextView tvYyzz;
    @BindView(R.id.tv_food)
    TextView tvFood;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_other_severce)
    TextView tvOtherSeverce;
    @BindView(R.id.tv_person_idcard)
    TextView tvIdCard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.tv_ali_account)
    TextView tvAliAcount;
    @BindView(R.id.et_name)
    EditText etPeopleName;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.ll_nonet)
    LinearLayout llNonet;
    @BindView(R.id.tv_try_agin)
    TextView tvTryAgin;
    /**
     * Region names shown to and returned from the map screen; checkInfo refuses to submit while
     * any of them or their codes is null.
     */
    private String Province;
    private String City;
    private String Area;
    /**
     * Lowercase detailaddress is set only from the server load and is what the map screen is
     * seeded with; Detailaddress below is also updated by the map result and is the value
     * validated and submitted.
     */
    private String detailaddress;
    /**
     * day and hours are the server's business-hours string split in editShopInfo; they seed the
     * hours screen until a result from it sets isEnterTime to true.
     */
    private String hours;
    private boolean isEnterTime;
    private String day;
    private String servicePhone;
    private String shopDoorPic;
    private String LicensePic;
    private String OtherQualificationsPic;
    private String shopFoodPic;
    private String bankCardCode;
    private String bankCardName;
    private String AliCount;
    private String contactName;
    private String identcertificate;
    private String identcertificate_tails;
    private String QrCode;
    private String ShopName;
    private int category;
    private int secondCategory;
    private String BusinessHours;
    /**
     * -1 means no discount chosen; checkInfo blocks submission while it stays -1, and the server
     * load overwrites it.
     */
    private int DiscountId = -1;
    private String idCardCode;
    private String latlng;
    private Bundle bundle;
    /**
     * Front and back ID images from the server load; the ID row only opens once this list is
     * filled.
     */
    private ArrayList<String> idCardList;
    /**
     * Four service flags, in the order wifi, parking, tea, room when loaded from the server;
     * checkInfo reads indexes 0 to 3 as the four service arguments.
     */
    private ArrayList<Integer> severceList;
    private String WeChatCount;
    private String bankcardFacePhoto;
    private String bankcardBackPhoto;
    private String handheldIdcardFacePhoto;
    private String contactEmail;
    private String bankcity;
    private String bankLicence;
    private String wechatImg;
    private String shopScenePic;
    private String idCardSignboard;
    private String alipayReceiptQR;
    private String wxpay_ReceiptQR;
    private String BankBranch;
    private String codeSheng;
    private String codeShi;
    private String codeQu;
    private String shopAllName;
    private String Detailaddress;
    private String shopIntro;//商户简介
    private int threeCategory;
    private int shopId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Wires the toolbar back button, shows the no-network panel when offline, prepares animators
     * and listeners, then requests the shop info. The request is sent even when offline; the panel
     * is hidden again only when editShopInfo receives data.
     */
    @Override
    public void initView() {
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        boolean netConnect = NetWorkUtils.isNetConnected(this);//检测时候有网
        if(!netConnect){
            llNonet.setVisibility(View.VISIBLE);
        }
        //初始化动画
        initAnimClose();
        initAnimOpen();
        //初始化CheckBox
        initCheckBox();
        initOther();
        // Dealer ID defaults to 0 when the preference is missing; the signed map holds only
        // DealerID, the same as the retry path in onClick.
        shopId= SPUtil.getInstance().init(this, "Info").getInt("ID", 0);
        Map<String, String> signMap = new HashMap<>();
        signMap.put("DealerID",""+shopId);
        String sign = SignUtils.genSign(signMap);
        mPresenter.editShopInfo(shopId,sign);
    }

    /**
     * Every row here reports to onClick, but only rows that have a case in its switch react; the
     * others are ignored there.
     */
    private void initOther() {
        llShopAdress.setOnClickListener(this);
        llShopStyle.setOnClickListener(this);
        llDoorPic.setOnClickListener(this);
        llYyzz.setOnClickListener(this);
        llFood.setOnClickListener(this);
        llOther.setOnClickListener(this);
        llYysj.setOnClickListener(this);
        llOtherSeverce.setOnClickListener(this);
        llZk.setOnClickListener(this);
        llIdCard.setOnClickListener(this);
        llPayeeAcount.setOnClickListener(this);
        llOtherMark.setOnClickListener(this);
        btnComit.setOnClickListener(this);
        tvTryAgin.setOnClickListener(this);
    }

    /**
     * Pivot Y of 0 makes the scale collapse toward the top edge. One animator instance serves all
     * sections: onCheckedChanged retargets it, and the end listener hides the folded section so it
     * stops taking layout space.
     */
    private void initAnimClose() {
        viewBase.setPivotY(0);
        viewPreferential.setPivotY(0);
        viewOther.setPivotY(0);
        viewPayyeeInfo.setPivotY(0);
        animatorClose = AnimatorInflater.loadAnimator(this, R.animator.scale_1_0);
        animatorClose.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding with GONE after the shrink finishes removes the section from layout; the
                // open path makes it VISIBLE again before growing it.
                switch (viewClickFlag) {
                    case 1:
                        viewBase.setVisibility(View.GONE);
                        break;
                    case 2:
                        viewPreferential.setVisibility(View.GONE);
                        break;
                    case 3:
                        viewQualification.setVisibility(View.GONE);
                        break;
                    case 4:
                        viewPayyeeInfo.setVisibility(View.GONE);
                        break;
                    case 5:
                        viewOther.setVisibility(View.GONE);
                        break;

                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Also shared by all sections; onCheckedChanged makes the target visible before starting it,
     * since a folded section was left GONE.
     */
    private void initAnimOpen() {
        animatorOpen = AnimatorInflater.loadAnimator(this, R.animator.scale_0_1);
    }

    private void initCheckBox() {
        cbBase.setOnCheckedChangeListener(this);
        cbpreferential.setOnCheckedChangeListener(this);
        cbOther.setOnCheckedChangeListener(this);
        cbPayeeInfo.setOnCheckedChangeListener(this);
        cbqualification.setOnCheckedChangeListener(this);
    }

    //检查信息是否输入完整，发起网络请求完善信息
    private void checkInfo() {
        // Checks run in a fixed order and stop at the first failure with a toast, so the user is
        // told about one missing item at a time and nothing is sent.
        if (etShopName.length()==0) {
            ToastUtils.toast("请输入商户名称");
            return;
        }
        ShopName=etShopName.getText().toString();
        // latlng and Detailaddress come from the server load or from the map screen result.
        if (latlng==null || Detailaddress == null) {
            ToastUtils.toast("请定位详细地址");
            return;
        }
        if (Province == null || City == null || Area ==null || codeSheng==null || codeShi == null || codeQu ==null) {
            ToastUtils.toast("地区选择有误，请重新选择");
            return;
        }

        if (bankCardName == null || bankCardCode == null) {
            ToastUtils.toast("请先上传银行卡信息");
            return;
        }

        if (tvAliAcount.length() == 0) {
            ToastUtils.toast("请填写支付宝账号");
            return;
        }
        // AliCount is taken from the visible label here, replacing the value editShopInfo stored,
        // so the submitted account is whatever the label shows.
        AliCount=tvAliAcount.getText().toString();

        // Only null is rejected; an empty intro returned by the intro screen passes.
        if (shopIntro == null) {
            ToastUtils.toast("请填写商户简介");
            return;
        }

        if (DiscountId==-1){
            ToastUtils.toast("请选择全场折扣");
            return;
        }

        if (BusinessHours == null) {
            ToastUtils.toast("请选择营业时间");
            return;
        }

        if (severceList==null) {
            ToastUtils.toast("请选择附加服务");
            return;
        }

        // Only these five keys are signed; the TreeMap orders them by key (Category, DealerID,
        // DealerName, SecondCategory, ThreeCategory) before SignUtils.genSign, while the other
        // fields are sent without being part of the signature.
        Map<String,String> requestMap=new TreeMap<>();
        requestMap.put("DealerID",shopId+"");
        requestMap.put("DealerName",ShopName);
        requestMap.put("Category",category+"");
        requestMap.put("SecondCategory",secondCategory+"");
        requestMap.put("ThreeCategory",threeCategory+"");
        String sign = SignUtils.genSign(requestMap);
        // Indexes 0 to 3 are wifi, parking, tea and room when the list came from editShopInfo; a
        // list returned by the services screen is read in whatever order that screen produced.
        Integer first=severceList.get(0);
        Integer sec = severceList.get(1);
        Integer thrid=severceList.get(2);
        Integer four=severceList.get(3);
        // Argument order must match the presenter's editShop parameters exactly; the literal 2
        // sits between the four service flags and shopAllName.
        mPresenter.editShop(shopId,ShopName,shopIntro,category,secondCategory,threeCategory,Province,City,Area,Detailaddress,
                latlng,contactName,identcertificate,identcertificate_tails,LicensePic,bankCardCode,servicePhone,
                bankCardName,AliCount,WeChatCount,idCardCode,bankcardFacePhoto,bankcardBackPhoto,
                handheldIdcardFacePhoto,contactEmail,bankcity,bankLicence,wechatImg,shopScenePic,idCardSignboard,alipayReceiptQR,
                wxpay_ReceiptQR,BankBranch,shopDoorPic,shopFoodPic,OtherQualificationsPic,BusinessHours,DiscountId,
                first,sec,thrid,four,2,shopAllName,codeSheng,codeShi,codeQu,sign);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_try_agin://重新加载
                // This local shopId shadows the field but reads the same preference, so the retry
                // repeats the initial signed request.
                int shopId= SPUtil.getInstance().init(this, "Info").getInt("ID", 0);
                Map<String, String> retrySignMap = new HashMap<>();
                retrySignMap.put("DealerID",""+shopId);
                String sign=SignUtils.genSign(retrySignMap);
                mPresenter.editShopInfo(shopId,sign);
                break;
            case R.id.ll_shop_adress://商户地址
                // Seeded with detailaddress, so the map screen opens on the server-loaded address
                // even after a new one was picked.
                bundle = new Bundle();
                bundle.putString("Province", Province);
                bundle.putString("City", City);
                bundle.putString("Area", Area);
                bundle.putString("detailaddress", detailaddress);
                // Request code 1 lands in the REQUESTCODE_ADRESS case of onActivityResult.
                ComActFun.nextAct4Res(this, MapActivity.class, 1, bundle);
                break;
            case R.id.ll_door_pic://门头照片
                bundle = new Bundle();
                // Flag 1 here and Flag 3 for the licence row open the same upload screen in
                // different modes; request code -1 matches no case in onActivityResult, so results
                // from these screens change nothing here.
                bundle.putInt("Flag", 1);
                bundle.putString("imgUrl", shopDoorPic);
                ComActFun.nextAct4Res(this, UpLoadShopDoorActivity.class, -1, bundle);
                break;
            case R.id.ll_person_idcard://身份证信息
                // Before the server load fills idCardList, tapping this row does nothing.
                if (idCardList != null && idCardList.size() != 0) {
                    bundle = new Bundle();
                    bundle.putStringArrayList("imgList", idCardList);
                    bundle.putString("idCode", idCardCode);
                    ComActFun.nextAct4Res(this, UpLoadIdCardActivity.class, -1, bundle);
                }
                break;
            case R.id.ll_other_remark://商户简介
                bundle = new Bundle();
                bundle.putString("Intro", shopIntro);
                ComActFun.nextAct4Res(this, ShopIntroActivity.class, REQUSETCODE_INTRO, bundle);
                break;
            case R.id.ll_yyzz://营业执照
                bundle = new Bundle();
                bundle.putInt("Flag", 3);
                bundle.putString("imgUrl", LicensePic);
                bundle.putString("inputText", shopAllName);
                ComActFun.nextAct4Res(this, UpLoadShopDoorActivity.class, -1, bundle);
                break;

            case R.id.ll_payee_acount://收款账户信息
                bundle = new Bundle();
                bundle.putString("CardCode", bankCardCode);
                bundle.putString("CardName", bankCardName);
                ComActFun.nextAct4Res(this, GatheringMessageActivity.class, REQUSETCODE_GATHER, bundle);
                break;
            case R.id.ll_yysj://营业时间
                bundle = new Bundle();
                // After a result from the hours screen, BusinessHours is split at its first space:
                // "Mon,Tue 09:00-18:00" gives serviceDay "Mon,Tue" and serviceHours "09:00-18:00";
                // without a space the bundle stays empty.
                if (isEnterTime){
                    if (BusinessHours.contains(" ")){
                        String days = BusinessHours.substring(0, BusinessHours.indexOf(" "));
                        String hous = BusinessHours.substring(BusinessHours.indexOf(" ") + 1, BusinessHours.length());
                        bundle.putString("serviceDay", days);
                        bundle.putString("serviceHours", hous);
                    }
                }else {
                    bundle.putString("serviceDay", day);
                    bundle.putString("serviceHours", hours);
                }
                ComActFun.nextAct4Res(this, ShopBusinessHoursActivity.class, REQUESTCODE_YYSJ, bundle);
                break;
            case R.id.ll_other_severce://附加服务标签选择
                bundle = new Bundle();
                // Passes the current list, which is still null if the server data has not arrived.
                bundle.putIntegerArrayList("severceTag", severceList);
                ComActFun.nextAct4Res(this, ShopAdditionalActivity.class, REQUESTCODE_SEVERCE, bundle);
                break;
            case R.id.btn_commit://提交
                checkInfo();
                break;
        }
    }

    /**
     * Unchecking shrinks the section and hides it when the animation ends; checking shows it and
     * grows it. viewClickFlag is set before start so the end listener hides the right section.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_base:
                viewClickFlag = 1;
                if (!isChecked) {
                    animatorClose.setTarget(viewBase);
                    animatorClose.start();
                } else {
                    viewBase.setVisibility(View.VISIBLE);
                    animatorOpen.setTarget(viewBase);
                    animatorOpen.start();
                }
                break;
            case R.id.cb_preferential:
                viewClickFlag = 2;
                if (!isChecked) {
                    animatorClose.setTarget(viewPreferential);
                    animatorClose.start();
                } else {
                    viewPreferential.setVisibility(View.VISIBLE);
                    animatorOpen.setTarget(viewPreferential);
                    animatorOpen.start();
                }
                break;
            case R.id.cb_qualification:
                viewClickFlag = 3;
                if (!isChecked) {
                    animatorClose.setTarget(viewQualification);
                    animatorClose.start();
                } else {
                    viewQualification.setVisibility(View.VISIBLE);
                    animatorOpen.setTarget(viewQualification);
                    animatorOpen.start();
                }
                break;
            case R.id.cb_payee_info:
                viewClickFlag = 4;
                if (!isChecked) {
                    animatorClose.setTarget(viewPayyeeInfo);
                    animatorClose.start();
                } else {
                    viewPayyeeInfo.setVisibility(View.VISIBLE);
                    animatorOpen.setTarget(viewPayyeeInfo);
                    animatorOpen.start();
                }
                break;
            case R.id.cb_other:
                viewClickFlag = 5;
                if (!isChecked) {
                    animatorClose.setTarget(viewOther);
                    animatorClose.start();
                } else {
                    viewOther.setVisibility(View.VISIBLE);
                    animatorOpen.setTarget(viewOther);
                    animatorOpen.start();
                }
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
    }

    /**
     * Linear scan that sets the label for each match; with no match the label keeps its text, and
     * with duplicate IDs the last match wins.
     */
    @Override
    public void getAllDiscount(List<PromotionInfo> info) {
        // 根据discountId将其对应的信息显示在TextView上
        for (int i=0;i<info.size();i++){
            if (DiscountId == info.get(i).getId()){
                tvZk.setText(info.get(i).getDiscountName());
            }
        }
    }

    /**
     * Fills the form from the server record and stores every field that checkInfo later submits,
     * then requests the discount list and the category name.
     */
    @Override
    public void editShopInfo(QueryPyDealerInfo info) {
        if(llNonet.getVisibility()==View.VISIBLE){
            llNonet.setVisibility(View.GONE);
        }
        //获取对应的信息
        //初始化相关数据
        String businessHours = info.getBusinessHours();
        detailaddress = info.getDetailAddr();
        // Four formats are told apart: "Mon,Tue,-" gives day "Mon,Tue" and full-day hours; a
        // string with a space splits at the first space; a string starting with 周 splits after its
        // last comma, so "周一,周二,09:00-18:00" gives day "周一,周二," and hours "09:00-18:00"; anything
        // else is treated as hours on all seven days.
        if (businessHours.endsWith(",-")){
            day = businessHours.substring(0, businessHours.length()-2);
            hours = "00:00-24:00";
        } else if (businessHours.length()>0 && businessHours.contains(" ")){
            day = businessHours.substring(0, businessHours.indexOf(" "));
            hours = businessHours.substring(businessHours.indexOf(" ") + 1, businessHours.length());
        }else if (businessHours.startsWith("周") && !businessHours.endsWith(",-")){
            day = businessHours.substring(0, businessHours.lastIndexOf(",")+1);
            hours = businessHours.substring(businessHours.lastIndexOf(",")+1, businessHours.length());
        }else {
            day = "周一，周二，周三，周四，周五，周六，周日";
            hours = businessHours;
        }
        // An empty string reaches the last branch above, so hours becomes empty and the label asks
        // the user to choose.
        if (businessHours.length()>0){
            tvYysj.setText("已选择");
        }else {
            tvYysj.setText("请选择");
        }
        etShopName.setText(info.getDealerName());
        tvShopAdress.setText(""+detailaddress);

        // DiscountId is set before the discount list is requested, because getAllDiscount matches
        // the returned items against it.
        DiscountId = info.getDiscountId();

        String signDisount = MD5.md5("");
        mPresenter.getAllDiscountRequest(signDisount);

        tvAliAcount.setText(info.getAliPay());
        // These labels are marked as filled whatever the loaded values are.
        tvPayeeAcount.setText("已填写");
        tvOtherSeverce.setText("已选择");
        tvOtherMark.setText("已填写");
        etId.setText(""+info.getRecommendID());
        contactName = info.getContactName();
        etPeopleName.setText(contactName);
        servicePhone = info.getContactPhone();
        etPhone.setText(servicePhone);
        shopDoorPic = info.getSignBoard();
        LicensePic = info.getLicense();
        shopAllName=info.getMerchantName();
        shopFoodPic = info.getFoodserviceLicense();
        OtherQualificationsPic = info.getOtherQualifications();
        idCardList = new ArrayList<>();
        identcertificate = info.getIdentcertificate();
        identcertificate_tails = info.getIdentcertificatetails();
        // Order is front then back, matching what the ID upload screen receives.
        idCardList.add(identcertificate);
        idCardList.add(identcertificate_tails);
        idCardCode = info.getPINcodes();
        QrCode = info.getSecreteCode();
        ShopName = info.getDealerName();
        latlng = info.getLngLat();
        Province = info.getProvinceName();
        City = info.getCityName();
        Area = info.getAreaName();
        Detailaddress = info.getDetailAddr();
        BusinessHours = info.getBusinessHours();
        secondCategory = info.getSecondCategory();
        category = info.getCategory();
        threeCategory=info.getThreeCategory();
        DiscountId = info.getDiscountId();
        bankCardCode = info.getBankNum();
        bankCardName = info.getBankUserName();
        AliCount = info.getAlipay_ReceiptQR();
        WeChatCount = info.getWeChat();
        bankcardFacePhoto = info.getBankcard_face_photo();
        bankcardBackPhoto = info.getBankcard_back_photo();
        handheldIdcardFacePhoto = info.getHandheld_idcard_face_photo();
        contactEmail = info.getContactEmail();
        bankcity = info.getBankcity();
        bankLicence = info.getBankLicence();
        wechatImg = info.getWechatImg();
        shopScenePic = info.getShop_scene_pic();
        idCardSignboard = info.getIDCard_Signboard();
        alipayReceiptQR = info.getAlipay_ReceiptQR();
        wxpay_ReceiptQR = info.getWxpay_ReceiptQR();
        BankBranch = info.getBankBranch();
        // Order wifi, parking, tea, room fixes the meaning of indexes 0 to 3 read in checkInfo.
        severceList = new ArrayList<>();
        severceList.add(info.getWifi());
        severceList.add(info.getParking());
        severceList.add(info.getTea());
        severceList.add(info.getRoom());
        codeShi=info.getCityCode();
        codeSheng=info.getProvinceCode();
        codeQu =info.getAreaCode();

        shopIntro=info.getDetailIntro();

        // The second-level category is looked up when it is nonzero, otherwise the top level; the
        // sign is MD5 of "id" plus the ID, so ID 12 is signed as md5("id12").
        if (secondCategory==0) {
            String sign = MD5.md5("id" + category);
            mPresenter.getCategory(category, sign);
        }else {
            String sign = MD5.md5("id" + secondCategory);
            mPresenter.getCategory(secondCategory, sign);
        }
    }

    /**
     * On success it shows a toast, posts a "changeInfo" event through mRxManager for other
     * subscribers, and closes the screen 1200 ms later; the Handler is created on the UI thread,
     * so finish runs there.
     */
    @Override
    public void editShop(Object info) {
        ToastUtils.toast("修改成功");
        mRxManager.post("changeInfo",null);
        Handler mHandler=new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },1200);
    }

    @Override
    public void getCategory(List<ShopCateGoryInfo> info) {
        // Only the first returned category's name is shown on the shop-type label.
        String OperatingName = info.get(0).getName();
        tvShopStyle.setText(OperatingName);
    }

    /**
     * Results are applied only on RESULT_OK; each case overwrites the fields that checkInfo
     * validates and submits, so a cancelled sub-screen leaves the previous values in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_ADRESS://商户地址
                    Province = data.getStringExtra("Province");
                    City = data.getStringExtra("City");
                    Area = data.getStringExtra("Area");
                    // The map screen returns the address under "detailsAdress"; only Detailaddress
                    // is updated, while lowercase detailaddress keeps the loaded value.
                    Detailaddress = data.getStringExtra("detailsAdress");
                    tvShopAdress.setText(Detailaddress);
                    latlng=data.getStringExtra("latlng");
                    codeShi=data.getStringExtra("codeShi");
                    codeSheng=data.getStringExtra("codeSheng");
                    codeQu = 	data.getStringExtra("codeQu");
                    break;
                case REQUESTCODE_YYSJ://营业时间
                    BusinessHours = data.getStringExtra("BusinessHours");
                    // Setting isEnterTime makes the next opening of the hours screen split
                    // BusinessHours instead of using the loaded day and hours.
                    isEnterTime = data.getBooleanExtra("enterTime", false);
                    if (TextUtils.isEmpty(BusinessHours)) {
                        tvYysj.setText("请选择");
                    } else {
                        tvYysj.setText("已选择");
                    }
                    break;
                case REQUESTCODE_SEVERCE://其他服务
                    // Replaces the loaded list with the one chosen on the services screen, which
                    // checkInfo then reads by index.
                    severceList = data.getIntegerArrayListExtra("severceTag");
                    tvOtherSeverce.setText("已选择附加服务");
                    break;

                case REQUSETCODE_GATHER://收款信息
                    bankCardCode = data.getStringExtra("CardCode");
                    bankCardName = data.getStringExtra("CardName");
                    tvPayeeAcount.setText("已填写");
                    break;
                case REQUSETCODE_INTRO://商家简介
                    shopIntro = data.getStringExtra("Intro");
                    tvOtherMark.setText("已填写简介");
                    break;
            }

        }
    }


}
