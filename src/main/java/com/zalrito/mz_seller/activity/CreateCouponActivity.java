/*
 * Lets a seller fill in and publish a coupon with its type, face value, optional threshold, start
 * and end dates, issue volume, per-person limit and commission rate. Wheel dialogs and date
 * pickers write their choices into the form's text views. On commit, validInput checks those texts
 * and onClick turns them into request parameters for the presenter. The presenter answers through
 * getCouponRetaList, which fills the commission choices, and getCreateCoupon, which reports
 * success and moves on to the coupon list. Whether rlCoupon is visible decides if the coupon is
 * sent as a threshold coupon or a direct-discount one.
 */
package com.zalrito.mz_seller.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.picker.DatePicker;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.base.baseapp.BaseApplication;
import com.zalrito.mz_seller.bean.CouponRetaInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.CreateCouponContract;
import com.zalrito.mz_seller.mvp.model.CreateCouponModel;
import com.zalrito.mz_seller.mvp.presenter.CreateCouponPresenter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.FormatUtil;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.zalrito.mz_seller.widget.dialog.CouponChoseDialog;
import com.zalrito.mz_seller.widget.dialog.CouponTypeWheelview;
import com.sobot.chat.utils.ToastUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Function:创建优惠券页面
 */

public class CreateCouponActivity extends BaseActivity<CreateCouponPresenter, CreateCouponModel>
        implements CreateCouponContract.View {
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.tv_coupon_type)
    TextView tvCouponType;//优惠券类型
    @BindView(R.id.et_coupon_money)
    EditText etCouponMoney;//优惠面额
    @BindView(R.id.et_coupon_type)
    EditText etCouponType;//优惠门槛金额
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;//开始时间
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;//结束时间
    @BindView(R.id.et_limit_allnum)
    EditText etLimitAllnum;//发行量张数
    @BindView(R.id.tv_limit_num)
    TextView tvLimitNum;//每人限领数目
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;//满减券行
    @BindView(R.id.tv_rate)
    TextView tvReta;//抽成比例

    /**
     * Today's calendar date, set once in initView, with month running 1 to 12; both date pickers
     * open preselected on it.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Wheel for the coupon type; its confirm callback also shows or hides the threshold row.
     */
    private CouponTypeWheelview couponTypeWheelview;
    /**
     * Shared by the per-person limit wheel and the commission wheel; each dialog replaces it, and
     * its callback dismisses whichever wheel was created last.
     */
    private CouponTypeWheelview limitWheelview;
    private String coupontype;
    private String couponTypeMoney;//优惠门槛金额
    private String limitNum;//限领张数
    /**
     * Commission as a fraction, for example "0.5" for "50.0%". It is set only on commit, and only
     * when the rate text contains a percent sign.
     */
    private String couponReta;//抽成比例

    /**
     * Sent to the server as 0 when the threshold row is visible and 1 when it is hidden.
     */
    private int couponstype;//优惠券类型
    private int dealerId;//商家id
    private int shopState;//商家状态
    /**
     * Display strings such as "50.0%", rebuilt by each getCouponRetaList reply; stays null until
     * the first reply arrives.
     */
    private List<String> retaList;//抽成比例集合
    private SPUtil sPUtil;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_coupon;
    }

    /**
     * Hands this view and the model to the presenter so that its replies come back through the
     * Contract.View callbacks below.
     */
    @Override
    public void initPresenter() {
        ((CreateCouponPresenter) mPresenter).setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Seller data is read from the "Info" preferences file; shopState falls back to 0 when the
        // key is absent, which gives the non-alliance message in getCreateCoupon.
        sPUtil = SPUtil.getInstance().init(CreateCouponActivity.this, "Info");
        dealerId = sPUtil.getInt("ID");
        shopState = sPUtil.getInt("shopState", 0);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date(); // 获取的是系统当时date类型的时间
        // Today's yyyyMMdd string goes through FormatUtil.strToDateString, and the deprecated Date
        // getters need offsets: getMonth is 0-based, so 1 is added, and getYear counts from 1900.
        String nowMonth = formatter.format(date);
        month = FormatUtil.strToDateString(nowMonth).getMonth() + 1;
        year = FormatUtil.strToDateString(nowMonth).getYear() + 1900;
        day = FormatUtil.strToDateString(nowMonth).getDate();
        // Pads month and day to two digits so the text matches the yyyy-MM-dd pattern used in
        // validInput; for example, month 3 and day 7 are shown as -03-07.
        if (month >= 10) {
            if (day >= 10) {
                tvBeginTime.setText(year + "-" + month + "-" + day);
            } else {
                tvBeginTime.setText(year + "-" + month + "-0" + day);
            }
        } else {
            if (day >= 10) {
                tvBeginTime.setText(year + "-0" + month + "-" + day);
            } else {
                tvBeginTime.setText(year + "-0" + month + "-0" + day);
            }
        }
        tvCouponType.setText("立减券");
        //进入界面默认发行量为1000
        etLimitAllnum.setText("1000");
        // Asks for the commission list. The reply fills retaList and preselects tvReta, and until
        // it arrives the rate wheel will not open.
        mPresenter.getCouponRetaList();
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                CreateCouponActivity.this.onBackPressed();
            }
        });
    }


    @OnClick({R.id.tv_commit, R.id.tv_coupon_type, R.id.iv_scale, R.id.tv_begin_time,
            R.id.tv_end_time, R.id.tv_limit_num, R.id.tv_rate})
    public void onClick(View view) {
        switch (view.getId()) {
            // Reads the form only after validInput accepts it, so the number parsing below relies
            // on those checks having passed.
            case R.id.tv_commit://发布优惠券
                if (validInput()) {
                    String coponTex = tvCouponType.getText().toString();
                    String couponMoney = etCouponMoney.getText().toString();
                    String begintime = tvBeginTime.getText().toString();
                    String endtime = tvEndTime.getText().toString();
                    String limitAllnum = etLimitAllnum.getText().toString();
                    String limitnum = tvLimitNum.getText().toString();
                    String goodReta = tvReta.getText().toString();
                    //将抽成比例百分号替换成空
                    if (goodReta.contains("%")) {
                        String reta = goodReta.replace("%", "");
                        double retaValue = Double.parseDouble(reta) / 100;
                        couponReta = String.valueOf(retaValue);
                    }
                    //如果限领张数为不限，将发行量给限领张数
                    if (TextUtils.equals(limitnum, "不限")) {
                        limitnum = limitAllnum;
                    }
                    // The coupon type is decided by this row's visibility, which initCouponDialog
                    // sets, and not by the type text.
                    int hand = rlCoupon.getVisibility();
                    if (hand == View.VISIBLE) {//这个视图隐藏的时候即为立减券
                        couponTypeMoney = etCouponType.getText().toString();
                        couponstype = 0;
                    } else {
                        couponstype = 1;
                        couponTypeMoney = "0";
                    }
                    //入参初始化结束
                    mPresenter.getCreateCouponRequest(dealerId, coponTex, couponTypeMoney,
                            couponMoney, begintime, endtime, limitAllnum, limitnum,
                            couponstype, couponReta);
                }
                break;
            case R.id.tv_rate://抽成比例
                initRetaDialog();
                break;
            case R.id.tv_coupon_type://优惠券类型
                initCouponDialog();
                break;
            case R.id.iv_scale://比例计算弹框
                new CouponChoseDialog(CreateCouponActivity.this).show(new CouponChoseDialog.onClick() {
                    @Override
                    public void setOk(CouponChoseDialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_begin_time://开始时间
                initBeginDialog();
                break;
            case R.id.tv_end_time://结束时间
                initEndDialog();
                break;
            case R.id.tv_limit_num://限领张数
                initLimitDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Fixed choices for the per-person limit. The picked text is shown as is, and onClick later
     * maps "不限" to the issue volume.
     */
    private void initLimitDialog() {
        List<String> limitItem = new ArrayList<>();
        limitItem.add("不限");
        limitItem.add("1");
        limitItem.add("2");
        limitItem.add("3");
        limitItem.add("5");
        limitWheelview = new CouponTypeWheelview(this, limitItem, "每人限领");
        limitWheelview.setOnClickListener(new CouponTypeWheelview.OnClickListener() {
            @Override
            public void clickOk(String text) {
                limitNum = text;
                tvLimitNum.setText(limitNum);
                limitWheelview.dismiss();
            }
        });
        limitWheelview.show();
    }

    /**
     * Does nothing when the commission list is missing or empty, for example when the field is
     * tapped before getCouponRetaList has answered.
     */
    private void initRetaDialog() {
        if (retaList != null && retaList.size() > 0) {
            limitWheelview = new CouponTypeWheelview(this, retaList, "请选择");
            limitWheelview.setOnClickListener(new CouponTypeWheelview.OnClickListener() {
                @Override
                public void clickOk(String text) {
                    tvReta.setText(text);
                    limitWheelview.dismiss();
                }
            });
            limitWheelview.show();
        }
    }

    /**
     * End-date picker limited to the range 2017-01-01 to 2050-12-31 and opened on today's date.
     * Only a confirmed pick writes tvEndTime; the wheel listeners change only the picker's title.
     */
    private void initEndDialog() {
        DatePicker picker = new DatePicker(this);
        picker.setCanLoop(false);
        picker.setWheelModeEnable(true);
        picker.setWeightEnable(true);
        picker.setTextSize(16);//字号
        picker.setTopLineColor(Color.parseColor("#F0EEEE"));
        picker.setTopLineHeight(1);
        picker.setTopBackgroundColor(0xFFFFFFFF);
        picker.setCancelTextColor(Color.parseColor("#FF3E3E"));
        picker.setCancelTextSize(14);
        picker.setSubmitTextColor(Color.parseColor("#FF3E3E"));
        picker.setSubmitTextSize(14);
        picker.setTopHeight(40);
        picker.setSelectedTextColor(Color.parseColor("#1A1A1A"));
        picker.setUnSelectedTextColor(Color.parseColor("#D8D8D8"));
        picker.setRangeStart(2017, 1, 1);//起始日期
        picker.setRangeEnd(2050, 12, 31);//结束日期
        picker.setSelectedItem(year, month, day);//当前日期
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                tvEndTime.setText(year + "-" + month + "-" + day);
            }
        });
        // Keeps the title showing the current wheel combination, using the wheel that just moved
        // and the picker's stored selection for the other two.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }

    /**
     * Same setup as the end-date picker, but a confirmed pick writes tvBeginTime, replacing the
     * default of today set in initView.
     */
    private void initBeginDialog() {
        DatePicker picker = new DatePicker(this);
        picker.setCanLoop(false);
        picker.setWheelModeEnable(true);
        picker.setWeightEnable(true);
        picker.setTextSize(16);//字号
        picker.setTopLineColor(Color.parseColor("#F0EEEE"));
        picker.setTopLineHeight(1);
        picker.setTopBackgroundColor(0xFFFFFFFF);
        picker.setCancelTextColor(Color.parseColor("#FF3E3E"));
        picker.setCancelTextSize(14);
        picker.setSubmitTextColor(Color.parseColor("#FF3E3E"));
        picker.setSubmitTextSize(14);
        picker.setTopHeight(40);
        picker.setSelectedTextColor(Color.parseColor("#1A1A1A"));
        picker.setUnSelectedTextColor(Color.parseColor("#D8D8D8"));
        picker.setRangeStart(2017, 1, 1);// 年-月-日
        picker.setRangeEnd(2050, 12, 31);//结束日期
        picker.setSelectedItem(year, month, day);//当前日期
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                tvBeginTime.setText(year + "-" + month + "-" + day);
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }

    /**
     * Choosing "满减券" shows the threshold row and "立减券" hides it. This visibility later drives the
     * threshold check in validInput and couponstype on commit.
     */
    private void initCouponDialog() {
        List<String> couponItem = new ArrayList<>();
        couponItem.add("立减券");
        couponItem.add("满减券");
        couponTypeWheelview = new CouponTypeWheelview(this, couponItem, "");
        couponTypeWheelview.setOnClickListener(new CouponTypeWheelview.OnClickListener() {
            @Override
            public void clickOk(String text) {
                coupontype = text;
                tvCouponType.setText(coupontype);
                if (coupontype.contains("满减券")) {
                    rlCoupon.setVisibility(View.VISIBLE);//满减券需显示优惠门槛
                } else if (coupontype.contains("立减券")) {
                    rlCoupon.setVisibility(View.GONE);
                }
                couponTypeWheelview.dismiss();
            }
        });
        couponTypeWheelview.show();
    }

    /**
     * 提交时的效验方法
     */
    private boolean validInput() {
        // Checks run in order and stop at the first failure, which shows its own toast and returns
        // false.
        String coupType = tvCouponType.getText().toString();//优惠券类型
        String couponTypeMoney = etCouponType.getText().toString();//优惠门槛金额
        String couponMoney = etCouponMoney.getText().toString();//优惠面额
        String begintime = tvBeginTime.getText().toString();//开始时间
        String endtime = tvEndTime.getText().toString();//结束时间
        String limitAllnum = etLimitAllnum.getText().toString();//发行量
        String limitnum = tvLimitNum.getText().toString();//限领数
        if (TextUtils.equals("请选择", coupType)) {
            ToastUtil.showToast(mContext, "请选择优惠类型");
            return false;
        }
        // Emptiness of the threshold is checked by the row's visibility, while the
        // threshold-against-face-value comparison below is keyed on the type text "满减券".
        if (rlCoupon.getVisibility() == View.VISIBLE) {//满减券非空校验
            if (TextUtils.isEmpty(couponTypeMoney)) {
                ToastUtils.toast("请输入优惠门槛");
                return false;
            }
        }
        if (TextUtils.isEmpty(couponMoney)) {
            ToastUtils.toast("请输入优惠面额");
            return false;
        }
        if (TextUtils.equals("满减券", coupType)) {//优惠门槛（金额）不能小于优惠面额
            // Compares the amounts as doubles; equal values pass, so a threshold of 50 with a face
            // value of 50 is accepted, while 40 against 50 is rejected.
            if (couponMoney != null && couponMoney.length() >= 1 &&
                    couponTypeMoney != null && couponTypeMoney.length() >= 1) {
                double typeMoneyValue = Double.parseDouble(couponTypeMoney);
                double couponMoneyValue = Double.parseDouble(couponMoney);
                if (typeMoneyValue < couponMoneyValue) {
                    ToastUtils.toast("优惠面额不能大于优惠门槛优惠券");
                    return false;
                }
            }
        }
        if (TextUtils.equals("请选择", begintime)) {
            ToastUtils.toast("请选择开始时间");
            return false;
        }
        if (TextUtils.equals("请选择", endtime)) {
            ToastUtils.toast("请选择结束时间");
            return false;
        }
        //开始和结束时间不能小于当前时间（进入判断的1天内）
        DateFormat CurrentTime = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        long time = date.getTime();//当前时间（毫秒）
        Date beginTime = null;
        Date endTime = null;
        try {
            beginTime = CurrentTime.parse(begintime);
            endTime = CurrentTime.parse(endtime);
            // beginTime is midnight of the chosen day, so adding one day lets today's date pass at
            // any hour while yesterday's date fails.
            if (beginTime.getTime() + 24 * 60 * 60 * 1000L < time) {//一天过去时间
                ToastUtils.toast("开始日期不能比当前日期小");
                return false;
            } else if (endTime.getTime() - beginTime.getTime() <= 0) {
                ToastUtils.toast("结束日期不能比开始日期小");
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Applies to both coupon types: a volume of 4 is rejected and 5 is accepted.
        if (TextUtils.isEmpty(limitAllnum)) {
            ToastUtils.toast("请输入发行量");
            return false;
        } else if (limitAllnum != null && !TextUtils.isEmpty(limitAllnum)) {
            //满减券和立减券发行量都不能少于5张
            int alNum = Integer.parseInt(limitAllnum);
            if (alNum < 5) {
                ToastUtils.toast("发行量不能小于5张");
                return false;
            }
        }
        if (TextUtils.equals("请选择", limitnum)) {
            ToastUtils.toast("请选择限领张数");
            return false;
        }
        return true;
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
    }

    /**
     * 创建优惠券返回
     */
    @Override
    public void getCreateCoupon(Object info) {
        // Shop states 1 and 2 get the plain success message; any other state gets the message
        // saying the coupon has not joined the alliance.
        if (shopState == 1 || shopState == 2) {
            ToastUtils.toast("创建成功");
        } else {
            ToastUtils.toast("创建成功！您的优惠券还没有联盟哦");
        }
        // Tells subscribers on the "couponNum" event to refresh the coupon count before this
        // screen closes.
        mRxManager.post("couponNum", null);//创建成功后通知刷新优惠券数量
        // Waits 1200 ms so the toast can be seen, then closes this screen and opens
        // MineCouponActivity.
        BaseApplication.baseApp.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                ComActFun.nextAct2Res(CreateCouponActivity.this, MineCouponActivity.class);
            }
        }, 1200);
    }

    /**
     * 抽成比例返回
     */
    @Override
    public void getCouponRetaList(List<CouponRetaInfo> info) {
        // A fresh list replaces any earlier one, and a null reply leaves it empty, which keeps
        // initRetaDialog from opening.
        retaList = new ArrayList<>();
        if (info != null) {
            for (int i = 0; i < info.size(); i++) {
                double rate = info.get(i).getRate();
                // Rates arrive as fractions and are shown as percentages; for example, 0.5 becomes
                // "50.0%", which onClick turns back into 0.5.
                retaList.add(rate * 100 + "%");
            }
            //默认选中第一个抽成比例
            if (info.size() > 0) {
                // Preselects the first rate so that a form submitted without opening the wheel
                // still carries a commission.
                tvReta.setText(info.get(0).getRate() * 100 + "%");
            }
        }
    }

    @Override
    public void postRefresh() {
    }
}
