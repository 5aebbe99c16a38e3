/*
 * Shows the review status of a shop-opening application. The status is driven by two network
 * results. initView reads the customer id from the intent extras and asks the presenter for the
 * shop record. getShopQrCode receives that record and converts it into SetUpNavigationInfo. It
 * then fires a separate Retrofit call for the application state and fills in the logo, name and
 * submit time. The state callback picks the status icon and text, and it reveals either a reapply
 * button or a download entry. The reapply button reuses the stored customer id.
 */
package com.zalrito.mz_seller.activity;

import com.zalrito.mz_seller.api.Api;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.api.ApiService;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.DealerStates;
import com.zalrito.mz_seller.bean.SetUpNavigationInfo;
import com.zalrito.mz_seller.bean.editShopInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.SetUpShopRateContract;
import com.zalrito.mz_seller.mvp.model.SetUpShopRateModel;
import com.zalrito.mz_seller.mvp.presenter.SetUpShopRatePresenter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.MD5;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.utils.glide.GlideUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.sobot.chat.utils.ToastUtil;

import java.io.StringReader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 店铺入驻的审核记录
 */
public class SetUpShopRateActivity extends BaseActivity<SetUpShopRatePresenter, SetUpShopRateModel> implements SetUpShopRateContract.View {
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_rate_statu)
    TextView tvRateStatu;
    @BindView(R.id.iv_rate_statu)
    ImageView ivRateStatu;
    @BindView(R.id.ll_download)
    View llDownLoad;
    @BindView(R.id.btn_setup)
    Button btnSetUp;
    /**
     * Read from the "Info" preferences and sent as the parameter of the apply-state request.
     */
    private int shopId;
    /**
     * Taken from the launching intent, and used both for the record request and when reopening the
     * shop-type screen.
     */
    private int customerId;

    /**
     * Set in getShopQrCode before getApplyState runs; the 302 branch reads its rejection text.
     */
    private SetUpNavigationInfo setUpNavigationInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_up_shop_rate;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });

        intRec();
        // shopId only has to be set before getShopQrCode starts the state request, which happens
        // after the presenter replies.
        shopId = SPUtil.getInstance().init(this, "Info").getInt("ID");
    }

    private void intRec() {
        Bundle b = getIntent().getExtras();
        // With no extras, no request is made and the screen keeps its layout defaults.
        if (b != null && b.size() > 0) {
            customerId = b.getInt("customerId");
            // Hashes the literal "customerid" joined with the id, so customer 12 hashes
            // "customerid12", and passes the result as the second request argument.
            String time = MD5.md5("customerid" + customerId);
            mPresenter.getShopQrCodeRequest(customerId + "", time);
        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
    }

    @Override
    public void editShopInfo(editShopInfo t) {

    }

    @Override
    public void getApplyState(Integer t) {

    }

    @Override
    public void getShopQrCode(Object t) {
        // The presenter hands back a String when there is no shop record, and a parsed object
        // otherwise.
        if (t instanceof String) {
            ToastUtil.showToast(this, "暂无开店记录");
        } else {
            JsonReader reader = new JsonReader(new StringReader(t.toString()));
            reader.setLenient(true);
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").serializeNulls().create();
            // Turns the loosely typed result back into JSON and reads it again, so that fields
            // such as a map's entries land in a SetUpNavigationInfo.
            String string = gson.toJson(t);
            setUpNavigationInfo = gson.fromJson(string, SetUpNavigationInfo.class);
            // Runs after setUpNavigationInfo is assigned, because the asynchronous callback's 302
            // branch dereferences it.
            getApplyState();
            initOther(setUpNavigationInfo);
        }
    }

    /**
     * Builds a new Retrofit client with a Gson converter on each call, and queues the request so
     * the result arrives later through the callback.
     */
    private void getApplyState() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.host("http://api.seller.example/MZ/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        service.getApplyState(shopId).enqueue(new Callback<DealerStates>() {
        @Override
        public void onResponse(Call<DealerStates> call, Response<DealerStates> response) {
            if (response.body() != null) {
                String errMsg = response.body().getErrMsg();
                // getReturnData is unboxed into an int here, so a null value would throw inside
                // the callback.
                int code = response.body().getReturnData();
                // 300 and 301 both show "under review". 302 shows the rejection reason and the
                // reapply button. 303 shows success and the download entry. Any other code leaves
                // the status views unchanged.
                switch (code) {
                    case 300:
                        ivRateStatu.setImageResource(R.drawable.audit_ing);
                        tvRateStatu.setText("您申请的店铺正在审核中，请耐心等待。");
                        break;
                    case 301:
                        ivRateStatu.setImageResource(R.drawable.audit_ing);
                        tvRateStatu.setText("您申请的店铺正在审核中，请耐心等待。");
                        break;
                    case 302:
                        ivRateStatu.setImageResource(R.drawable.audit_fail);
                        tvRateStatu.setText(setUpNavigationInfo.getNopass());
                        btnSetUp.setVisibility(View.VISIBLE);
                        break;
                    case 303:
                        ivRateStatu.setImageResource(R.drawable.audit_sus);
                        tvRateStatu.setText("开店成功，马上张贴喵掌二维码开始赚钱。");
                        llDownLoad.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        // A failed request is ignored, so the status area keeps its initial state.
        @Override
        public void onFailure(Call<DealerStates> call, Throwable t) {
            //                        服务器连接失败
        }
    });
    }

    /**
     * Fills the header views from the record and wires the two action views; their visibility is
     * set only by the state callback.
     */
    private void initOther(SetUpNavigationInfo shopStateInfo) {
        GlideUtils.display(this,ivLogo,shopStateInfo.getSignboard());
        tvName.setText(shopStateInfo.getName());

        tvTime.setText("提交时间"+shopStateInfo.getRegisteTime());
        btnSetUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("customerId",customerId);
                // Starts the shop-type selection over again for the same customer, passing
                // customerId in the bundle and no extra flags.
                ComActFun.nextAct4Flag(SetUpShopRateActivity.this,ChoseShopTypeActivity.class,bundle,null);
            }
        });
        llDownLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // ACTION_VIEW with an http URI lets the system pick an app, typically a browser,
                // to fetch the package.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://img.download.example/dealer.apk");
                intent.setData(content_url);
                startActivity(intent);
            }
        });

    }

}
