/*
 * Shows the details of one shop in the union and lets the seller cancel the union with it.
 * initView reads the dealer id and the user's coordinates from the launching intent, sets up the
 * header and the cancel button, then asks the presenter for the shop detail and the first page of
 * reviews. Results come back through the contract callbacks. selectDealerViewById fills the
 * header, coupon, amenities and click handlers, getShopEvaluetion fills the review list, and
 * getUnionCancle confirms the cancellation and closes the screen. A scroll listener fades the
 * title bar in as the page moves up, and keeps its progress in defaultY and isdown.
 */
package com.zalrito.mz_seller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.NearGoodsEvalutionAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.base.baseapp.BaseApplication;
import com.zalrito.mz_seller.bean.CouponsByDealerInfo;
import com.zalrito.mz_seller.bean.NearShopEvaluetion;
import com.zalrito.mz_seller.bean.ShopdetailInfo;
import com.zalrito.mz_seller.mvp.contract.LeagueDetailsContract;
import com.zalrito.mz_seller.mvp.model.LeagueDetailsModel;
import com.zalrito.mz_seller.mvp.presenter.LeagueDetailsPresenter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.MD5;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.utils.glide.GlideUtils;
import com.zalrito.mz_seller.widget.PullPushLayout;
import com.sobot.chat.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseActivity supplies mPresenter and mModel, typed as the league-details presenter and model,
 * and the LeagueDetailsContract.View callbacks below receive their results.
 */
public class CancleUnionActivity extends BaseActivity<LeagueDetailsPresenter, LeagueDetailsModel> implements LeagueDetailsContract.View {

    private static final String TAG = "LeagueDetailsActivity";

    /**
     * Dealer id from the intent extra "id", or 0 when the extra is absent; it keys the detail
     * request, the review request and the cancel request.
     */
    private int id;
    @BindView(R.id.rl_bar)
    View bar;
    @BindView(R.id.pull_ly)
    PullPushLayout pullPushLayout;
    //返回
    @BindView(R.id.iv_back)
    ImageView ivBack;
    //分享
    @BindView(R.id.iv_share)
    ImageView ivShare;
    //右上角收藏
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    //商铺logo
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    //商铺name
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    //商铺评分
    @BindView(R.id.rb_pf)
    RatingBar mRatingBar;
    @BindView(R.id.tv_pf)
    TextView tvPf;
    //联盟商铺地址
    @BindView(R.id.tv_location)
    TextView tvLocation;
    //打电话按钮
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    //商家多功能列表容器
    @BindView(R.id.rl_merchants)
    View rlMerchants;
    //商家多功能列表
    @BindView(R.id.tfl_info)
    TagFlowLayout tlMerchantsList;
    //用户评价人数
    @BindView(R.id.tv_people_evaluation)
    TextView tvPeopleEvaluation;
    //用户评价的内容
    @BindView(R.id.rv_evaluation)
    RecyclerView rvEvaluation;
    //查看全部评论
    @BindView(R.id.tv_see_evaluation)
    TextView tvSeeEvaluation;
    //横条黑色
    @BindView(R.id.head_black)
    ImageView headBlack;
    //商家简介
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    //营业时间
    @BindView(R.id.tv_content)
    TextView tvtt;
    //分割线
    @BindView(R.id.view_line)
    View line;
    //返利比例
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_discount_money)
    TextView tvDIscountMoney;
    @BindView(R.id.tv_discount_full)
    TextView tvDIscountFull;
    @BindView(R.id.tv_discount_count)
    TextView tvDIscountCount;
    @BindView(R.id.tv_seemore)
    TextView tvSeeMore;
    @BindView(R.id.btn_league)
    Button btnLeague;
    @BindView(R.id.tv_coupon_time)
    TextView tvCouponTime;

    //经纬度
    private String lng, lat;
    //用户id;
    private int userId;
    //标题栏背景渐变的滑动距离
    private static final int cy = 500;
    /**
     * Running sum of scroll deltas, used as the current offset by the title bar fade; 0 means the
     * top of the page.
     */
    private int defaultY = 0;

    @Override
    public int getLayoutId() {

        return R.layout.activity_cancle_union;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        // The extras must be read before getShopInfo, which sends id, lng and lat; a missing lng
        // or lat extra leaves that field null.
        id = getIntent().getIntExtra("id", 0);
        //用户的经纬度
        lng = getIntent().getStringExtra("lng");
        lat = getIntent().getStringExtra("lat");

        // initBar loads userId before it installs the cancel listener, so a click always sends a
        // loaded value.
        initBar();
        initScoll();
        getShopInfo();

    }

    /**
     * 设置标题
     */
    private void initBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read once at setup from the "Info" preferences under the key "ID"; the cancel click
        // sends it together with the dealer id.
        userId = SPUtil.getInstance().init(this, "Info").getInt("ID");
        //取消联盟
        btnLeague.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getUnionCancleRequest(userId, id);
            }
        });
    }

    private void getShopInfo() {
        //获取商铺详细
        mPresenter.selectDealerViewById(id, lng, lat);
        //获取商铺评论
        String str = "dealerid" + id + "pageindex" + 1 + "pagesize" + 2;
        String sign = MD5.md5(str);
        mPresenter.getShopEvaluetionRequest(id + "", 1, 2, sign);
    }


    /**
     * True once the bar is opaque and the icons are dark; it guards the image swaps so they run
     * only when the offset crosses a boundary, not on every scroll event.
     */
    boolean isdown = false;

    private void initScoll() {

        // View.OnScrollChangeListener exists only from API 23, so on older versions the title bar
        // keeps its initial look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pullPushLayout.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // Accumulates each event's delta instead of reading scrollY directly.
                    defaultY += scrollY - oldScrollY;

                    if (defaultY <= 0) {  //设置标题的背景颜色
                        bar.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                        headBlack.setVisibility(View.VISIBLE);
                    } else if (defaultY > 0 && defaultY < cy) {
                        // Linear fade over the first cy pixels: at defaultY 250, scale is 0.5 and
                        // alpha is 127.5, which the cast truncates to 127.
                        float scale = (float) defaultY / cy;
                        float alpha = (255 * scale);
                        // 标题栏背景渐变
                        if (isdown) {
                            isdown = false;
                            ivShare.setImageResource(R.drawable.new_share_white);
                            ivBack.setImageResource(R.drawable.back_white);
                            ivCollection.setImageResource(R.drawable.collection_normol_white);

                        }
                        bar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    } else {
                        // At cy or beyond the bar is fully opaque; the black strip is hidden here
                        // and shown again only when defaultY drops to 0 or below.
                        if (!isdown) {
                            if (headBlack.getVisibility() == View.VISIBLE) {
                                headBlack.setVisibility(View.GONE);
                            }

                            isdown = true;
                            ivShare.setImageResource(R.drawable.new_share_black);
                            ivBack.setImageResource(R.drawable.back_arrow);
                            ivCollection.setImageResource(R.drawable.collection_normol_black);

                        }
                        bar.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                    }
                }
            });
        }
    }


    @Override
    public void showErrorTip(String msg) {
        // The no-comments error from the review request hides the review header, the see-all link
        // and the divider instead of showing a toast.
        if ("没有评论".equals(msg)) {
            tvPeopleEvaluation.setVisibility(View.GONE);
            tvSeeEvaluation.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            ToastUtil.showToast(this, msg);
        }

    }

    @Override
    public void selectDealerViewById(ShopdetailInfo obj) {
        obj.getDealerCoupons().getUsecondition();
        obj.getDealerCoupons().getPullnum();

        String signboard = obj.getSignboard();
        String logo = obj.getLogo();

        // Runs only if both coupon times are non-null and contain a space. The date part before
        // the first space is kept and dashes become dots, so "yyyy-MM-dd HH:mm" shows as
        // "yyyy.MM.dd". In any other case the coupon time text stays as it was.
        String starttime = obj.getDealerCoupons().getStarttime();
        String endtime = obj.getDealerCoupons().getEndtime();
        if (starttime != null && endtime != null) {
            if (starttime.contains(" ") && endtime.contains(" ")) {
                String s = starttime.substring(0, starttime.indexOf(" "));
                String s1 = endtime.substring(0, endtime.indexOf(" "));
                String replace = s.replace("-", ".");
                String replace1 = s1.replace("-", ".");
                tvCouponTime.setText(replace + "—" + replace1);

            }
        }

        //商铺Logo
        if (TextUtils.isEmpty(signboard)) {
            GlideUtils.display(this, ivLogo, logo);
        } else {
            GlideUtils.display(this, ivLogo, signboard);
        }
        //商铺名
        tvShopName.setText(obj.getName());
        //商铺评分
        mRatingBar.setRating((float) (obj.getDownShop().getScore()/20));
        tvPf.setText(obj.getDownShop().getScore()/20+"分");
        //商铺地址
        tvLocation.setText(obj.getArea() + obj.getDetailaddress());
        //商铺地址按钮
        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("shopName", obj.getName());
                bundle.putString("adress", obj.getDetailaddress());
                LatLng desLatLng = null;
                // If the shop coordinates are missing or don't parse, desLatLng stays null and the
                // map screen still opens, getting a null destination.
                try {
                    desLatLng = new LatLng(Double.parseDouble(obj.getLat()), Double.parseDouble(obj.getLng()));
                } catch (NumberFormatException | NullPointerException e) {
                }
                //用户的经纬度
                bundle.putString("lat", lat);
                bundle.putString("lng", lng);
                //商家的经纬度
                bundle.putParcelable("desLatLng", desLatLng);
                ComActFun.nextAct4Flag(CancleUnionActivity.this, LocationMapActivity.class, bundle, null);
            }
        });

        //查看更多优惠按钮
        tvSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvDiscount.setText("返" + obj.getDiscount() + "%");

        //营业时间
        tvtt.setText(obj.getDownShop().getBusinesshours());
        //商家简介标题
        ivIcon.setImageResource(R.drawable.nd_shopinfo);

        // The checks below fill picList and textList in the same order, so one position indexes a
        // matching icon and label; a new amenity has to be added to both lists.
        final List<Integer> picList = new ArrayList<>();
        final List<String> textList = new ArrayList<>();

        // Each amenity flag counts as present when it is non-zero.
        if (obj.getDownShop().getWifi() != 0) {

            picList.add(R.drawable.op_wifi);
            textList.add("WIFI");

        }
        if (obj.getDownShop().getParking() != 0) {

            picList.add(R.drawable.op_stop);
            textList.add("停车");

        }
        if (obj.getDownShop().getRoom() != 0) {

            picList.add(R.drawable.op_box);
            textList.add("包厢");

        }
        if (obj.getDownShop().getTea() != 0) {

            picList.add(R.drawable.op_tea);
            textList.add("茶水");

        }
        //设置商家服务标签
        tlMerchantsList.setAdapter(new TagAdapter(picList) {
            @Override
            public View getView(FlowLayout parent, int position, final Object o) {
                // Each tag inflates its own item layout, and iv_icon and tv_content are looked up
                // inside that item, not in the activity's fields that share those ids.
                View view = LayoutInflater.from(CancleUnionActivity.this).inflate(R.layout.near_goods_details_info_list, parent, false);

                ImageView imageView = view.findViewById(R.id.iv_icon);
                TextView textView = view.findViewById(R.id.tv_content);

                imageView.setImageResource(picList.get(position));
                textView.setText(textList.get(position));
                return view;
            }
        });
        /**
         * 拨打电话按钮
         * */

        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + obj.getPhone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });


    }

    @Override
    public void addDealerUnion(Object obj) {

    }

    @Override
    public void getShopEvaluetion(NearShopEvaluetion info) {
        // A total of 0 leaves the header text unchanged and gives the list no layout manager and
        // no adapter.
        if (info.getTotalNum() != 0) {
            tvPeopleEvaluation.setText("用户评价(" + info.getTotalNum() + ")");

            LinearLayoutManager manager1 = new LinearLayoutManager(this);
            rvEvaluation.setLayoutManager(manager1);
            // With nested scrolling off, the list moves together with the outer scrolling layout.
            rvEvaluation.setNestedScrollingEnabled(false);
            NearGoodsEvalutionAdapter adapter1 = new NearGoodsEvalutionAdapter(this, info.getOrderInfo(), new NearGoodsEvalutionAdapter.ItemOnClickListener() {
                @Override
                public void imgOnClick(int position, ArrayList<String> listImg) {
                }
            });
            rvEvaluation.setAdapter(adapter1);


        }
    }

    @Override
    public void getUnionCancle(Object info) {
        //取消联盟
        ToastUtils.toast("已取消联盟");
        // After 1200 ms on the application handler, posts the "cancleUnion" event with no payload
        // through mRxManager and then closes this screen.
        BaseApplication.baseApp.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRxManager.post("cancleUnion", null);
                finish();

            }
        }, 1200);

    }

    @Override
    public void findDealerCouponsByStatus(CouponsByDealerInfo couponsByDealerInfo) {

    }
}
