/*
 * Shows the detail screen of a partner merchant and lets the signed-in seller form an alliance
 * with it. initView reads the shop id, the caller's coordinates and an alliance flag from the
 * intent. It then asks the presenter for the shop details and for the first two reviews. The
 * presenter answers through the View callbacks, which fill the header, facilities, map and phone
 * links and the review list. The alliance button loads the seller's coupons on demand and opens a
 * coupon dialog; picking a coupon sends the union request, and a successful reply greys out the
 * button. On API 23 and above, a scroll listener fades the top bar from transparent to opaque
 * white.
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
import com.zalrito.mz_seller.adapter.LeagueCouponsAdapter;
import com.zalrito.mz_seller.adapter.NearGoodsEvalutionAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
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
import com.zalrito.mz_seller.widget.dialog.LeagueCouponsDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 联盟商家详情
 */
public class LeagueDetailsActivity extends BaseActivity<LeagueDetailsPresenter, LeagueDetailsModel> implements LeagueDetailsContract.View {
    private static final String TAG = "LeagueDetailsActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.rl_bar)
    View bar;

    @BindView(R.id.head_black)
    ImageView headBlack;

    /**
     * Shop id from the "id" extra, defaulting to 0. It is the dealer id in both initial requests
     * and the partner id in addDealerUnion.
     */
    private int id;
    /**
     * Caller's coordinates as strings. They go to the detail request and are forwarded to the map
     * screen as the origin.
     */
    private String lng;
    private String lat;
    /**
     * When true, initBar disables the alliance button before any click.
     */
    private boolean isLeague;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rb_pf)
    RatingBar mRatingBar;
    @BindView(R.id.tv_pf)
    TextView tvPf;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_content)
    TextView tvtt;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tfl_info)
    TagFlowLayout tlMerchantsList;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.rv_evaluation)
    RecyclerView rvEvaluation;

    @BindView(R.id.view_line)
    View line;
    @BindView(R.id.tv_see_evaluation)
    TextView tvSeeEvaluation;
    @BindView(R.id.tv_people_evaluation)
    TextView tvPeopleEvaluation;
    @BindView(R.id.pull_ly)
    PullPushLayout pullPushLayout;
    @BindView(R.id.rl_merchants)
    View rlMerchants;
    @BindView(R.id.btn_league)
    Button btnLeague;
    /**
     * Stays null until the first findDealerCouponsByStatus callback; the button handler uses null
     * to decide whether to fetch coupons or open the dialog.
     */
    private CouponsByDealerInfo couponsByDealerInfo;
    private int userId;
    /**
     * Read from the "Info" preferences with default 0; the values 1 and 2 block the alliance
     * button with a toast.
     */
    private int shopState;
    /**
     * Running sum of scroll deltas that tracks the offset from the top; it only changes on API
     * 23+.
     */
    private int defaultY = 0;
    //是否已经向下滑动
    boolean isdown = false;
    //联盟优惠券Dialog
    private LeagueCouponsDialog leagueCouponsDialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.act_league_details;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Extras must be read before initBar, which checks isLeague, and before getShopInfo, which
        // sends id, lng and lat.
        id = getIntent().getIntExtra("id", 0);
        lng = getIntent().getStringExtra("lng");
        lat = getIntent().getStringExtra("lat");
        isLeague = getIntent().getBooleanExtra("isLeague", false);
        shopState = SPUtil.getInstance().init(this, "Info").getInt("shopState", 0);
        initBar();
        initScoll();
        getShopInfo();
    }

    /**
     * 头部初始化
     */
    private void initBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        userId = SPUtil.getInstance().init(this, "Info").getInt("ID");
        if (isLeague) {
            btnLeague.setText("已联盟");
            btnLeague.setBackgroundColor(Color.parseColor("#8B8B8B"));
            btnLeague.setEnabled(false);
        }
        btnLeague.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopState == 1 || shopState == 2) {
                    ToastUtils.toast("商户未通过，功能暂不可使用");
                } else {
                    // The first click only starts the coupon request. The dialog then opens from
                    // the findDealerCouponsByStatus callback, so one click still ends in the
                    // dialog.
                    if (couponsByDealerInfo == null) {
                        mPresenter.findDealerCouponsByStatus(1, 20, userId);
                    } else {
                        // Assumes getResults is non-null. The list is fetched once and kept, so an
                        // empty result keeps showing this toast for the life of the activity.
                        if (couponsByDealerInfo.getResults().size() == 0) {
                            ToastUtils.toast("您还没有优惠券，请先创建优惠券");
                        } else {
                            // The dialog is built once and reused, showing the coupons it was
                            // created with.
                            if (leagueCouponsDialog == null) {
                                initLeagueDialog();
                            } else {
                                leagueCouponsDialog.show();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the dialog from the cached coupons. The item listener's id is the chosen coupon,
     * while LeagueDetailsActivity.this.id is needed to reach the shop id field that the parameter
     * shadows.
     */
    private void initLeagueDialog() {
        leagueCouponsDialog = new LeagueCouponsDialog(this, couponsByDealerInfo);
        leagueCouponsDialog.setListener(new LeagueCouponsAdapter.ItemOnClickListener() {
            @Override
            public void itemClick(int id) {
                mPresenter.addDealerUnion(userId, LeagueDetailsActivity.this.id, id);
            }
        });
        leagueCouponsDialog.show();
    }

    /**
     * 查询数据
     */
    private void getShopInfo() {
        mPresenter.selectDealerViewById(id, lng, lat);
        // The signature is the MD5 of parameter names joined with their values; for id 15 the
        // input is "dealerid15pageindex1pagesize2". The page index 1 and size 2 sent below are the
        // same numbers that were hashed.
        String md5 = MD5.md5("dealerid" + id + "pageindex" + 1 + "pagesize" + 2);
        mPresenter.getShopEvaluetionRequest(id + "", 1, 2, md5);
    }

    /**
     * 滑动监听
     */
    private void initScoll() {
        // Only registered on API 23+, where View.setOnScrollChangeListener exists; older devices
        // keep the bar as the layout defines it.
        if (Build.VERSION.SDK_INT >= 23) {
            pullPushLayout.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    defaultY = defaultY + (scrollY - oldScrollY);

                    // At or above the starting position the bar is fully transparent and headBlack
                    // is shown again.
                    if (defaultY <= 0) {
                        bar.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                        headBlack.setVisibility(View.VISIBLE);
                    } else if (defaultY > 0 && defaultY < 500) {
                        float x = defaultY / 500.0f;
                        float alpha = 255 * x;
                        if (isdown) {
                            isdown = false;
                            ivShare.setImageResource(R.drawable.new_share_white);
                            ivBack.setImageResource(R.drawable.back_white);
                            ivCollection.setImageResource(R.drawable.collection_normol_white);
                        }
                        bar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    } else {
                        if (!isdown) {
                            if (headBlack.getVisibility() == View.VISIBLE) {
                                headBlack.setVisibility(View.GONE);
                            }
                            isdown = true;
                            ivShare.setImageResource(R.drawable.new_share_black);
                            ivBack.setImageResource(R.drawable.back_arrow);
                            ivCollection.setImageResource(R.drawable.collection_normol_black);
                        }
                        bar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    }
                }
            });
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // Ignores replies that arrive after the screen is closing.
        if (isFinishing())
            return;
        // The no-review message from the review request hides the review header, link and divider
        // instead of showing a toast.
        if ("没有评论".equals(msg)) {
            tvPeopleEvaluation.setVisibility(View.GONE);
            tvSeeEvaluation.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            return;
        }
        ToastUtils.toast(msg);
    }

    @Override
    public void selectDealerViewById(final ShopdetailInfo obj) {

        // The signboard image is preferred, and the logo is used when the signboard is null or
        // empty.
        String signboard = obj.getSignboard();
        String logo = obj.getLogo();
        if (TextUtils.isEmpty(signboard)) {
            GlideUtils.display(this, ivLogo, logo);
        } else {
            GlideUtils.display(this, ivLogo, signboard);
        }

        tvShopName.setText(obj.getName());

        // The score is scaled down by 20, so a score of 100 shows as 5 stars and "5分".
        mRatingBar.setRating((float) (obj.getDownShop().getScore() / 20));
        tvPf.setText(obj.getDownShop().getScore() / 20 + "分");

        tvLocation.setText(obj.getArea() + obj.getDetailaddress());

        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("shopName", obj.getName());
                bundle.putString("adress", obj.getDetailaddress());
                // 坐标解析失败时目的地为空
                LatLng latLngk = null;
                try {
                    // A missing or unparsable shop coordinate leaves desLatLng null in the bundle.
                    latLngk = new LatLng(Double.parseDouble(obj.getLat()), Double.parseDouble(obj.getLng()));
                } catch (NumberFormatException | NullPointerException e) {
                }
                // The origin is the caller's position from the intent, not the shop's.
                bundle.putString("lat", lat);
                bundle.putString("lng", lng);
                bundle.putParcelable("desLatLng", latLngk);
                ComActFun.nextAct4Flag(LeagueDetailsActivity.this, LocationMapActivity.class, bundle, null);
            }
        });

        tvDiscount.setText("返" + obj.getDiscount() + "%");
        tvtt.setText(obj.getDownShop().getBusinesshours());
        ivIcon.setImageResource(R.drawable.nd_shopinfo);

        // Parallel lists: each facility whose flag is non-zero adds its icon and label at the same
        // index, which getView relies on. With all four flags at 0, the tag layout is empty.
        final List<Integer> picList = new ArrayList<>();
        final List<String> textList = new ArrayList<>();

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

        // The adapter's item count comes from picList, so textList must hold the same number of
        // entries.
        tlMerchantsList.setAdapter(new TagAdapter(picList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View view = LayoutInflater.from(LeagueDetailsActivity.this).inflate(R.layout.near_goods_details_info_list, parent, false);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_icon);
                TextView textView = (TextView) view.findViewById(R.id.tv_content);
                imageView.setImageResource(picList.get(position));
                textView.setText(textList.get(position));
                return view;
            }
        });

        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + obj.getPhone()));
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(in);
            }
        });

    }

    @Override
    public void addDealerUnion(Object obj) {
        // Applies the same disabled look as initBar, then posts "cancleUnion" with a null payload
        // on mRxManager for any other subscribers.
        btnLeague.setText("已联盟");
        btnLeague.setBackgroundColor(Color.parseColor("#8B8B8B"));
        btnLeague.setEnabled(false);
        mRxManager.post("cancleUnion", null);
    }

    @Override
    public void getShopEvaluetion(NearShopEvaluetion info) {
        // With zero reviews the list gets no adapter, and the header keeps its layout text.
        if (info.getTotalNum() != 0) {

            tvPeopleEvaluation.setText("用户评价(" + info.getTotalNum() + ")");

            LinearLayoutManager manager = new LinearLayoutManager(this);
            rvEvaluation.setLayoutManager(manager);
            // Turning off nested scrolling makes the list move with the enclosing PullPushLayout
            // instead of scrolling on its own.
            rvEvaluation.setNestedScrollingEnabled(false);
            // The image click listener is empty, so tapping review images does nothing.
            NearGoodsEvalutionAdapter adapter = new NearGoodsEvalutionAdapter(this, info.getOrderInfo(), new NearGoodsEvalutionAdapter.ItemOnClickListener() {
                @Override
                public void imgOnClick(int position, ArrayList<String> listImg) {
                }
            });
            rvEvaluation.setAdapter(adapter);
        }
    }

    @Override
    public void getUnionCancle(Object info) {
    }

    @Override
    public void findDealerCouponsByStatus(CouponsByDealerInfo couponsByDealerInfo) {
        // Caches the result and opens the dialog. If a dialog already exists, it is shown with the
        // coupons it was built from.
        this.couponsByDealerInfo = couponsByDealerInfo;
        if (leagueCouponsDialog == null) {
            initLeagueDialog();
        } else {
            leagueCouponsDialog.show();
        }
    }
}
