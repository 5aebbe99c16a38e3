/*
 * Shows the dealer's red packets as a pull-to-refresh, pageable list with the total amount and
 * total view count. It also lets the dealer open a packet's detail, create a packet, or share a
 * packet through the WEIXIN or WEIXIN_CIRCLE platforms. initView sets things up in a fixed order:
 * preferences and extras, list styling, the refresh relay, then the first request. The presenter
 * answers through three callbacks: getRedPacket builds the adapter from the first page,
 * getRedPacketRefresh replaces the list, and getRedPacketMore appends to it. pageIndex,
 * mRedPacketList and redMoneyAdapter are the state these callbacks share with refresh and
 * loadMore.
 */
package com.zalrito.mz_seller.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.MyfreshAdapter;
import com.zalrito.mz_seller.adapter.RedMoneyAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.RedPacketInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.RedPacketListContract;
import com.zalrito.mz_seller.mvp.model.RedPacketListModel;
import com.zalrito.mz_seller.mvp.presenter.RedPacketListPresenter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.zalrito.mz_seller.widget.dialog.ShareGoodsDialog;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.DecimalFormat;
import java.util.List;

public class RedBagManageActivity extends BaseActivity<RedPacketListPresenter, RedPacketListModel> implements RedPacketListContract.View, MyfreshAdapter.RefreshListener, RedMoneyAdapter.OnUnionClickListener {
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.tr_red_bag)
    TwinklingRefreshLayout trRedBag;
    @BindView(R.id.rv_red_bag)
    RecyclerView rvRedBag;
    @BindView(R.id.ll_nobaby)
    LinearLayout llNobaby;
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tv_totalViewCount)
    TextView tvTotalViewCount;
    @BindView(R.id.rl_description)
    RelativeLayout rlDescription;
    /**
     * Opened on the "Info" preferences in initRec and kept so onClick can write the isShowRed flag
     * back through it.
     */
    private SPUtil sPUtil;
    /**
     * Number of the last page loaded, starting at 1; refresh resets it and getRedPacketMore
     * advances it only after a reply arrives.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Read from the launching intent's extras and passed unchanged to CreateRedActivity under the
     * same "lngLat" key; stays null when the intent has no extras.
     */
    private String lngLat;
    /**
     * Loaded from the "ID" preference in initData and used in every list request and in the share
     * link.
     */
    private int dealerId;
    private String dealerName;
    private String signboard;
    /**
     * Two fixed decimals and no grouping, so 12.5 shows as "12.50" and 1234 as "1234.00".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * The list last handed to redMoneyAdapter; getRedPacketMore appends each new page to it in
     * place before notifying the adapter.
     */
    private List<RedPacketInfo.ListBean> mRedPacketList;//数据列表
    private RedMoneyAdapter redMoneyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_bag_manage;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // initData runs last so the first request goes out only after the RecyclerView has its
        // layout manager and the refresh relay is attached.
        initRec();
        initRecyclerView();
        initRefresh();
        initData();
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        customToolBar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                // The right toolbar button opens CreatRedDesActivity through nextAct2Res; the left
                // one just goes back.
                ComActFun.nextAct2Res(RedBagManageActivity.this,CreatRedDesActivity.class);
            }
        });
    }


    private void initRec() {
        sPUtil = SPUtil.getInstance().init(this, "Info");
        // The description banner stays visible until the dealer taps it; onClick then stores
        // isShowRed as true, so later visits keep it hidden.
        boolean isShowCoupon = sPUtil.getBoolean("isShowRed");
        if(!isShowCoupon) {
            rlDescription.setVisibility(View.VISIBLE);
        }

        Bundle extras = getIntent().getExtras();
        // Extras are read only when present and non-empty; otherwise lngLat stays null.
        if(extras!=null&&extras.size()>0){
            lngLat = extras.getString("lngLat");
        }

    }

    private void initData() {
        // This progress dialog is closed by getRedPacket or by showErrorTip.
        startProgressDialog("请稍候...");
        SPUtil spUtil;
        spUtil = SPUtil.getInstance().init(this, "Info");
        // dealerId feeds every list request, while dealerName and signboard are used only to build
        // the share card.
        dealerId = spUtil.getInt("ID");
        dealerName = spUtil.getString("Name");
        signboard = spUtil.getString("signboard");
        // First page request; the reply comes back through getRedPacket.
        mPresenter.getRedPacketRequest(dealerId, pageIndex, pageSize);
    }

    private void initRefresh() {
        MyfreshAdapter adapter = new MyfreshAdapter();
        // MyfreshAdapter gets this activity as its RefreshListener and is then installed as the
        // layout's refresh listener, so pull and load gestures reach refresh and loadMore.
        adapter.Refresh(this);
        trRedBag.setOnRefreshListener(adapter);
    }

    private void initRecyclerView() {
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        // Fully opaque ARGB colour for the header text.
        headerView.setTextColor(0xff745D5C);
        trRedBag.setHeaderView(headerView);
        //设置加载更多样式
        LoadingView loadingView = new LoadingView(this);
        trRedBag.setBottomView(loadingView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRedBag.setLayoutManager(linearLayoutManager);

    }

    public void setData(List<RedPacketInfo.ListBean> redPacketList) {
        // A new adapter is built on every call and replaces any earlier one on the RecyclerView;
        // this activity receives its item and share clicks.
        redMoneyAdapter = new RedMoneyAdapter(this, redPacketList);
        rvRedBag.setAdapter(redMoneyAdapter);
        redMoneyAdapter.setOnUnionClickListener(this);
    }

    @Override
    public void refresh() {
        // Going back to page 1 means the next loadMore asks for page 2; the reply comes through
        // getRedPacketRefresh.
        pageIndex =1;
        mPresenter.getRedPacketRefreshRequest(dealerId,pageIndex,pageSize);
    }

    /**
     * finishRefresh and finishLoadMore do nothing; the layout's indicators are stopped by the
     * result callbacks and by showErrorTip.
     */
    @Override
    public void finishRefresh() {

    }

    @Override
    public void loadMore() {
        // Requests the next page; pageIndex is increased only when a result arrives.
        mPresenter.getRedPacketMoreRequest(dealerId,pageIndex + 1,pageSize);
    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void onItemClick(int packetId) {
        Bundle bundle = new Bundle();
        bundle.putInt("packetId",packetId);
        // The id travels under "packetId", the key RedDetailActivity.recData reads.
        ComActFun.nextAct4Flag(this,RedDetailActivity.class,bundle,null);
    }

    @Override
    public void onShareClick(final int packetId, int state) {
        // Only a packet whose state is 1 opens the share dialog; any other state ignores the tap.
        if(state == 1){
            initShareDialog(packetId);
        }

    }

    @Override
    public void showErrorTip(String msg) {
        // A failure from any list request lands here, so both indicators are stopped and pageIndex
        // is left as it was; the next loadMore then asks for the same page again.
        stopProgressDialog();
        trRedBag.finishRefreshing();
        trRedBag.finishLoadmore();
        ToastUtils.toast(msg);
    }

    @Override
    public void getRedPacket(RedPacketInfo info) {
        stopProgressDialog();
        if (info != null) {
            double totalMoney = info.getTotalMoney();
            int totalCount = info.getTotalViewCount();
            // The totals are taken from each response, not summed from the list.
            tvTotalMoney.setText(""+df.format(totalMoney));
            tvTotalViewCount.setText(""+totalCount);

            mRedPacketList = info.getList();
            setData(mRedPacketList);
            // An empty first page shows llNobaby and turns load-more off; a non-empty one hides it
            // and turns load-more on.
            if(mRedPacketList.size()>0){
                llNobaby.setVisibility(View.GONE);
                trRedBag.setEnableLoadmore(true);
            }else{
                llNobaby.setVisibility(View.VISIBLE);
                trRedBag.setEnableLoadmore(false);
            }
        }
    }

    @Override
    public void getRedPacketRefresh(RedPacketInfo info) {
        // On a null result nothing on screen is updated.
        if(info!=null){
            mRedPacketList = info.getList();
            double totalMoney = info.getTotalMoney();
            int totalCount = info.getTotalViewCount();
            tvTotalMoney.setText(""+df.format(totalMoney));
            tvTotalViewCount.setText(""+totalCount);
            if(mRedPacketList.size()>0){
                llNobaby.setVisibility(View.GONE);
                trRedBag.setEnableLoadmore(true);
            }else{
                llNobaby.setVisibility(View.VISIBLE);
                trRedBag.setEnableLoadmore(false);
            }
            // Reuses the existing adapter when there is one and hands it the new list, instead of
            // installing a new adapter.
            if(redMoneyAdapter!=null){
                redMoneyAdapter.setData(mRedPacketList);
                redMoneyAdapter.notifyDataSetChanged();
            }else{
                setData(mRedPacketList);
            }
            trRedBag.finishRefreshing();
        }
    }

    @Override
    public void getRedPacketMore(RedPacketInfo info) {
        if (info != null) {
            // This runs before the list-size check, so even an empty page counts. After the first
            // page pageIndex is 1, loadMore asks for 2, and any non-null reply makes it 2, so the
            // next request asks for 3.
            pageIndex++;
            if (redMoneyAdapter != null) {
                double totalMoney = info.getTotalMoney();
                int totalCount = info.getTotalViewCount();
                tvTotalMoney.setText("" + df.format(totalMoney));
                tvTotalViewCount.setText("" + totalCount);

                // An empty page only shows the "no more data" toast; load-more stays enabled.
                if(info.getList().size()>0){
                    mRedPacketList.addAll(info.getList());
                    redMoneyAdapter.setData(mRedPacketList);
                    redMoneyAdapter.notifyDataSetChanged();
                    trRedBag.setEnableLoadmore(true);
                } else {
                    ToastUtils.toast("没有更多数据了");
                }
            } else {
                // With no adapter yet, the loaded page becomes the list shown by a new adapter.
                mRedPacketList = info.getList();
                setData(mRedPacketList);
            }
            trRedBag.finishLoadmore();
        }

    }

    @OnClick({R.id.rl_description, R.id.tv_create_red})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_description:
                // The stored flag makes initRec keep the banner hidden on later visits.
                sPUtil.putBoolean("isShowRed",true);
                rlDescription.setVisibility(View.GONE);
                break;
            case R.id.tv_create_red:
                Bundle bb = new Bundle();
                // Passes on the lngLat read in initRec, which may be null.
                bb.putString("lngLat",lngLat);
                ComActFun.nextAct4Flag(this, CreateRedActivity.class, bb, null);
                break;
            default:
                break;
        }
    }

    private void initShareDialog(final int packetId) {
        ShareGoodsDialog shareGoodsDialog = new ShareGoodsDialog(this, 1);
        shareGoodsDialog.shareClick(new ShareGoodsDialog.ShareOnclickListener() {
            @Override
            public void wechat() throws Exception{
                // The link carries the packet id and dealerId; signboard is loaded as the
                // thumbnail and dealerName goes into the description.
                String checkputUrl = "https://shop.example/offline/shareRedPacket?packetId=" + packetId+"&pid="+dealerId;
                //绑定图片
                UMImage thumb = new UMImage(RedBagManageActivity.this, signboard);
                thumb.compressStyle = UMImage.CompressStyle.SCALE;
                UMWeb web = new UMWeb(checkputUrl);
                web.setTitle("已经有100万+的人抢红包啦，快来一起抢～");//标题
                web.setDescription("我是"+dealerName+"的店主，快来我的店铺抢红包吧");//描述
                web.setThumb(thumb);  //缩略图
                //微信分享
                new ShareAction(RedBagManageActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withText("已经有100万+的人抢红包啦，快来一起抢～").withMedia(web).setCallback(new RedBagManageActivity.UmShareListener()).share();
            }

            @Override
            public void wechatf() {
                // Builds the same card as wechat; only the target platform differs, WEIXIN_CIRCLE
                // instead of WEIXIN.
                String checkputUrl = "https://shop.example/offline/shareRedPacket?packetId=" + packetId+"&pid="+dealerId;
                //绑定图片
                UMImage thumb = new UMImage(RedBagManageActivity.this, signboard);
                thumb.compressStyle = UMImage.CompressStyle.SCALE;
                UMWeb web = new UMWeb(checkputUrl);
                web.setTitle("已经有100万+的人抢红包啦，快来一起抢～");//标题
                web.setDescription("我是"+dealerName+"的店主，快来我的店铺抢红包吧");//描述
                web.setThumb(thumb);  //缩略图
                //朋友圈分享
                new ShareAction(RedBagManageActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText("已经有100万+的人抢红包啦，快来一起抢～").withMedia(web).setCallback(new RedBagManageActivity.UmShareListener()).share();
            }

            // qq, qqz and sina are empty, so choosing them sends nothing.
            @Override
            public void qq() {
            }

            @Override
            public void qqz() {
            }

            @Override
            public void sina() {
            }
        });
        // The show and dismiss callbacks are left empty.
        shareGoodsDialog.animSorD(new ShareGoodsDialog.AnimListener() {
            @Override
            public void dialogShow() {

            }

            @Override
            public void dialogDismiss() {

            }
        });
        shareGoodsDialog.show();
    }
    /**
     * 自定义分享回调
     */
    private class UmShareListener implements UMShareListener {
        /**
         * Only a cancellation is reported, by logging the platform under the "sina" tag; start,
         * result and error are ignored.
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.e("sina", share_media.toString());
        }
    }
}
