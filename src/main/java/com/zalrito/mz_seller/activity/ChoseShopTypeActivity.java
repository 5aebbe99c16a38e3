/*
 * Hosts a web page in a WebView that drives shop opening, and serves the @JavascriptInterface
 * callbacks that page script can call to pick a map location, pick and upload a photo, exchange
 * payment QR codes, copy text, close the screen or start a payment. Results from the launched
 * screens come back through onActivityResult and are pushed into the page by loading javascript:
 * URLs whose arguments are built with jsString. The dom field is shared state: openLocation and
 * openPhoto store it, and it is echoed back as the first argument of backLocation and
 * uploadSuccess. Payment runs success(String), then the dialog, then getPay, the presenter,
 * getPayVip and the Alipay PayTask on a worker thread, and finally mHandler. A 9000 status, or a
 * WEIPAYSUSS local broadcast, opens the success screen; any other outcome asks the presenter for
 * the shop record, which getShopQrCode routes.
 */
package com.zalrito.mz_seller.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.LocationInfo;
import com.zalrito.mz_seller.bean.PayResult;
import com.zalrito.mz_seller.bean.SetUpNavigationInfo;
import com.zalrito.mz_seller.bean.VipPayGetInfo;
import com.zalrito.mz_seller.mvp.contract.SetUpShopWebContract;
import com.zalrito.mz_seller.mvp.model.SetUpShopWebModel;
import com.zalrito.mz_seller.mvp.presenter.SetUpShopWebPresenter;
import com.zalrito.mz_seller.security.SignUtils;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.MD5;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.utils.WebViewUtils;
import com.zalrito.mz_seller.widget.dialog.DialogNearPay;
import com.zalrito.mz_seller.widget.photopicker.PhotoPicker;
import com.sobot.chat.utils.ToastUtil;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ChoseShopTypeActivity extends BaseActivity<SetUpShopWebPresenter, SetUpShopWebModel> implements SetUpShopWebContract.View {
    private static final String TAG = "SetUpShopWebActivity";
    /**
     * The what code for Alipay result messages sent from the worker thread in getPayVip to
     * mHandler.
     */
    private static final int MSG_SDK_PAY_FLAG = 1;
    @BindView(R.id.web)
    WebView mWebView;
    /**
     * Request code for the map picker; the photo picker uses 233 and the QR screen uses 1929, all
     * handled in onActivityResult.
     */
    private static final int REQUESTCODE_ADRESS = 1;
    /**
     * Page-supplied identifier kept until the matching result returns; location and photo flows
     * share it, so the latest call's value is the one echoed back.
     */
    private String dom;
    private String latlng;
    private String province;
    private String area;
    private String city;
    private String locationText;
    private LocationInfo locationInfo;
    private int payWay;
    private int dealerId;
    /**
     * Stays 0 when the launching intent carries no extras.
     */
    private int customerId;
    private String codeShi;
    private String codeQu;
    private String codeSheng;
    private MyBroadCast myBroadCast;
    /**
     * Created on the first success(String) call and reused afterwards.
     */
    private DialogNearPay dialogNearPay=null;
    @Override
    public int getLayoutId() {
        return R.layout.activity_chose_shop_type;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        myBroadCast = new MyBroadCast();
        IntentFilter sus=new IntentFilter("WEIPAYSUSS");
        sus.addAction("WEIPAYFAILD");
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app process
        // reach it; it is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(myBroadCast,sus);
        // Must run before synCookie below, which receives customerId.
        intRec();
        dealerId = SPUtil.getInstance().init(this,"Info").getInt("ID");
        WebViewUtils.webSet(mWebView, this, null, null);
        WebViewUtils.synCookie(this, customerId,"https://mv.shop-portal.example/openShop/dealerDoor?shopId=" + dealerId );
        mWebView.loadUrl("https://mv.shop-portal.example/openShop/dealerDoor?shopId=" + dealerId );
    }
    /**
     * Bundle.getInt returns 0 when the key is absent, so a bundle without customerId also leaves
     * it at 0.
     */
    private void intRec() {
        Bundle b = getIntent().getExtras();
        if (b != null && b.size() > 0) {
            customerId = b.getInt("customerId");
        }
    }

    @JavascriptInterface
    public void openLocation(final String dom, String province, String city, String area, String detailAddress, String provinceCode, String cityCode, String areaCode, String lnglat) {
        this.dom = dom;
        this.latlng = lnglat;
        this.locationText = detailAddress;
        this.province = province;
        this.city = city;
        this.area = area;
        this.codeSheng = provinceCode;
        this.codeShi = cityCode;
        this.codeQu = areaCode;
        Bundle bundle = new Bundle();
        bundle.putString("latlng", lnglat);
        bundle.putString("detailaddress", detailAddress);
        bundle.putString("Province", province);
        bundle.putString("City", city);
        bundle.putString("Area", area);
        bundle.putString("codeSheng", provinceCode);
        bundle.putString("codeShi", cityCode);
        bundle.putString("codeQu", areaCode);
        // Hands the page's current values to MapActivity; its reply arrives in onActivityResult
        // under REQUESTCODE_ADRESS, where the detail address is read back under the key
        // detailsAdress rather than detailaddress.
        ComActFun.nextAct4Res(this, MapActivity.class, REQUESTCODE_ADRESS, bundle);
    }

    @JavascriptInterface
    public void openPhoto(String dom) {
        this.dom = dom;
        // Permission result 111 is delivered to permissionSus when granted; no denial handler is
        // declared here.
        PermissionGen.needPermission(this, 111, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    @JavascriptInterface
    public void h5copy(String str) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
        cm.setText(str);
    }

    @JavascriptInterface
    public void backOK() {
        // The page is expected to call this; onBackPressed asks the page to do so instead of
        // closing directly.
        finish();
    }

    @JavascriptInterface
    public void success() {
        // The no-argument overload opens the success screen directly, while the overload with an
        // argument shows the payment dialog.
        ComActFun.nextAct4Flag(this, SetUpShopPaySusV2Activity.class, null, null);
    }
    @JavascriptInterface
    public void success(String dealerId) {
        if(dialogNearPay==null)
        {initPayDialog();}
        else {
            dialogNearPay.show();
        }

    }

    private void initPayDialog() {
        dialogNearPay = new DialogNearPay(this, "600.00","个人商户入驻");
        // Each choice in the dialog calls getPay with annual fee type 6.
        dialogNearPay.setListener(new DialogNearPay.itemOnClickListener() {
            @Override
            public void pay(int payWay) {
               getPay(payWay,6);

            }
        });
        dialogNearPay.show();
    }
    // the payment method is always sent as 4, whichever way was picked in the dialog
    private void getPay(int payWay, int aniversaryway) {
        Map<String, String> map = new HashMap<>();
        map.put("dealerid", dealerId + "");
        map.put("PaymentMethod",4+"");
        map.put("AnnualFeeType", aniversaryway+"");
        // The sign is computed over the same three values that are passed to the presenter; for
        // dealer 12 the map is dealerid=12, PaymentMethod=4, AnnualFeeType=6.
        String sign = SignUtils.genSign(map);
        mPresenter.getPayVipRequest(dealerId,4, aniversaryway, sign);
    }

    @JavascriptInterface
    public void openAppWxAlipayQR(String wxqr, String alipayqr) {
        Bundle bundle = new Bundle();
        bundle.putString("wxqr", wxqr);
        bundle.putString("alipayqr", alipayqr);
        // The two QR values round-trip through the upload screen and return under request code
        // 1929.
        ComActFun.nextAct4Res(this, UpLoadWechatAndAliQrActivity.class, 1929, bundle);

    }

    @PermissionSuccess(requestCode = 111)
    public void permissionSus() {
        // Limits selection to one photo, so onActivityResult reads only the first entry.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(true)
                .start(this, 233);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the page gets no callback.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_ADRESS:
                    province = data.getStringExtra("Province");
                    city = data.getStringExtra("City");
                    area = data.getStringExtra("Area");
                    locationText = data.getStringExtra("detailsAdress");
                    latlng = data.getStringExtra("latlng");
                    codeShi = data.getStringExtra("codeShi");
                    codeSheng = data.getStringExtra("codeSheng");
                    codeQu = data.getStringExtra("codeQu");
                    // One LocationInfo is reused across picks, and every field is overwritten each
                    // time.
                    if (locationInfo == null) {
                        locationInfo = new LocationInfo();
                    }
                    locationInfo.setProvince(province);
                    locationInfo.setCity(city);
                    locationInfo.setArea(area);
                    locationInfo.setDetailAddress(locationText);
                    locationInfo.setLnglat(latlng);
                    locationInfo.setProvinceCode(codeSheng);
                    locationInfo.setCityCode(codeShi);
                    locationInfo.setAreaCode(codeQu);
                    String jsonStr = new Gson().toJson(locationInfo);
                    Log.e(TAG, jsonStr);
                    // The JSON is passed as a JavaScript string literal, so the page receives text
                    // that it must parse itself.
                    mWebView.loadUrl("JavaScript:backLocation(" + jsString(dom) + "," + jsString(jsonStr) + ")");
                    break;
                case 233:

                    String photos = data.getStringArrayListExtra("SELECTED_PHOTOS").get(0);
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add(photos);
                    // Luban's ignoreBy(100) leaves images under 100 KB uncompressed; output goes
                    // to the folder from getPath.
                    Luban.with(this)
                            .load(imgs)
                            .ignoreBy(100)
                            .setTargetDir(getPath())
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {

                                    // 压缩成功后上传压缩后的图片文件
                                    Map<String, RequestBody> photoBodyMap = new HashMap<>();
                                    RequestBody requestFile =
                                            RequestBody.create(MediaType.parse("image"), file);
                                    // Embeds a filename into the part name; for a file a.png the
                                    // key is uploadFile";filename="a.png.jpg.
                                    String key = "uploadFile\";filename=\"" + file.getName() + ".jpg";
                                    photoBodyMap.put(key, requestFile);
                                    mPresenter.getLoadFileRequest(photoBodyMap);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.toast("图片压缩失败！");
                                    // No upload happens on this path, so the progress dialog is
                                    // closed here.
                                    stopProgressDialog();
                                }
                            }).launch();


                    break;
                case 1929:
                    String alipayqr = data.getStringExtra("alipayqr");
                    String wxqr = data.getStringExtra("wxqr");
                    Log.e(TAG, alipayqr + "&&&&" + wxqr);
                    // Sends the WeChat QR value first and the Alipay value second, the reverse of
                    // the order in which they were read.
                    mWebView.loadUrl("JavaScript:returnDoubleQR(" + jsString(wxqr) + "," + jsString(alipayqr) + ")");
                    break;
            }
        }

    }

    private static String jsString(String value) {
        return new Gson().toJson(String.valueOf(value)).replace("%", "\\u0025");
    }

    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        // mkdirs returns false when the folder already exists, so the path is returned either way.
        if (file.mkdirs()) {
        }
        return path;
    }

    @Override
    public void onBackPressed() {
        // super is not called; closing depends on the page's backOK script calling back into
        // backOK().
        mWebView.loadUrl("JavaScript:backOK()");
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void getLoadFile(Object info) {
        // A null result sends nothing, so the page gets no uploadSuccess call.
        if (info != null) {
            mWebView.loadUrl("JavaScript:uploadSuccess(" + jsString(dom) + "," + jsString(info.toString()) + ")");
        }

    }

    @Override
    public void getPayVip(final VipPayGetInfo info) {
            // payV2 blocks while the Alipay flow runs, so it is called off the main thread and its
            // result map is handed to mHandler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PayTask pay = new PayTask(ChoseShopTypeActivity.this);
                    Map<String, String> result = pay.payV2(info.getAliPayStr(), true);
                    Message msg=new Message();
                    msg.what=MSG_SDK_PAY_FLAG;
                    msg.obj=result;
                    mHandler.sendMessage(msg);
                }
            }).start();

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SDK_PAY_FLAG:{
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功

                    if (TextUtils.equals(resultStatus, "9000")) {
                        ComActFun.nextAct4Flag(ChoseShopTypeActivity.this,SetUpShopPaySusV2Activity.class,null,null);
                        finish();
                    } else {
                        // Any status other than 9000 falls through to a shop record lookup; for
                        // customerId 42 the sign is the MD5 of "customerid42".
                        String sign =MD5.md5("customerid"+customerId);
                        mPresenter.getShopQrCodeRequest(customerId+"",sign);
                    }
                    break;
                }
            }
        }
    };



    @Override
    public void getShopQrCode(Object obj) {
        // A String reply is treated as having no shop record.
        if(obj instanceof String)
        {
            ToastUtil.showToast(this,"暂无开店记录");
        }
        else {
            JsonReader reader = new JsonReader(new StringReader(obj.toString()));
            reader.setLenient(true);
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").serializeNulls().create();
            // Serializing the object again and parsing it into SetUpNavigationInfo converts
            // whatever structure the presenter delivered into the typed bean.
            SetUpNavigationInfo info = gson.fromJson(gson.toJson(obj), SetUpNavigationInfo.class);
            Bundle bundle=new Bundle();
            bundle.putSerializable("info", info);
            bundle.putInt("customerId", customerId);
            ComActFun.nextAct4Flag(this, SetUpShopRateActivity.class,bundle,null);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myBroadCast);
    }

    /**
     * Handles the WeChat payment outcome with the same two paths that mHandler uses for Alipay.
     */
    private class MyBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if("WEIPAYSUSS".equals(intent.getAction()))
            {
                ComActFun.nextAct4Flag(ChoseShopTypeActivity.this, SetUpShopPaySusV2Activity.class, null, null);
                finish();
            }
            else if("WEIPAYFAILD".equals(intent.getAction()))
            {
                String sign =MD5.md5("customerid"+customerId);
                mPresenter.getShopQrCodeRequest(customerId+"",sign);
            }
        }
    }
}
