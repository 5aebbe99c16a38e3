/*
 * Lets a seller scan a WeChat and an Alipay receiving QR code, check each against allowed
 * substrings from the server, and upload them. Tapping an image records which code is wanted in
 * clickFlag, asks for the camera, then opens the scanner. The scan result comes back in
 * onActivityResult and goes to qrGet, which checks it and draws it. Commit runs two requests in
 * order: verificationInfo uploads the WeChat image file, then getLoadFile sends the signed pair of
 * values. getUploadWxAliQrCode caches both values, and recData shows them on the next visit.
 */
package com.zalrito.mz_seller.activity;

import com.zalrito.mz_seller.api.Api;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.api.ApiService;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.VerifyReceiptQRInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.UpLoadWechatAndAliQrContract;
import com.zalrito.mz_seller.mvp.model.UpLoadWechatAndAliQrModel;
import com.zalrito.mz_seller.mvp.presenter.UpLoadWechatAndAliQrPresenter;
import com.zalrito.mz_seller.security.SignUtils;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.FileUtils;
import com.zalrito.mz_seller.utils.QRCodeUtils;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.SpListutils;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.utils.glide.GlideUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.sobot.chat.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UpLoadWechatAndAliQrActivity extends BaseActivity<UpLoadWechatAndAliQrPresenter, UpLoadWechatAndAliQrModel>
        implements UpLoadWechatAndAliQrContract.View, View.OnClickListener {

    @BindView(R.id.mBar)
    CustomToolBar mBar;
    @BindView(R.id.ivUpLaodWechat)
    ImageView ivUpLaodWechat;
    @BindView(R.id.ivUpLaodAli)
    ImageView ivUpLaodAli;
    @BindView(R.id.btnCommit)
    Button btnCommit;

    private final int PERMISSION_CAMERA = 1929;
    /**
     * Request code for the scanner screen; onActivityResult only handles results that come back
     * under this code.
     */
    private final int PERMISSION_QR = 291;//二维码

    private int dealerId;
    private String aliQrStr;//支付宝二维码字符串
    /**
     * Set only by a scan that passes verification; weChatQrStr is later replaced by the value the
     * file upload returns.
     */
    private String weChatQrStr;//微信二维码字符串
    /**
     * Read from the Info preferences; with isMine 1, the values 1 and 2 stop the upload in
     * verificationInfo.
     */
    private int shopState;
    private SPUtil spUtil;
    /**
     * Set by the image tapped before scanning, and read in qrGet to pick which slot the scanned
     * text fills.
     */
    private boolean clickFlag = true;//上传的是否是微信二维码
    /**
     * Compressed image of the WeChat code, built in qrGet; it is the file sent by the first upload
     * request.
     */
    private File wechatFiles = null;

    /**
     * Allowed substrings for each payment type, filled asynchronously by the check request in
     * initView; both stay null until it answers with data.
     */
    private List<String> verifyWechatList = null;
    private List<String> verifyAliList = null;
    /**
     * Read from the launching extras; 1 makes verificationInfo check shopState before uploading,
     * and any other value uploads directly.
     */
    private int isMine;

    @Override
    public int getLayoutId() {
        return R.layout.act_upload_wechat_ali_qrcode;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Opens the Info preferences; dealerId and shopState default to 0 when nothing is saved.
        spUtil = SPUtil.getInstance().init(this, "Info");
        dealerId = spUtil.getInt("ID", 0);
        shopState = spUtil.getInt("shopState", 0);
        mBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                finish();
            }
        });

        ivUpLaodWechat.setOnClickListener(this);
        ivUpLaodAli.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        // recData runs before the check request is sent, so cached images show without waiting for
        // the network.
        recData();
        /**
         * 校验接口
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.host("https://app.seller-host.example/MZ/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // A separate Retrofit instance with a Gson converter serves only this check; its base
        // address comes from Api.host.
        ApiService service = retrofit.create(ApiService.class);
        // On Android, Retrofit delivers enqueue callbacks on the main thread, so the lists are
        // written there. A failure or an empty body leaves both lists null, and onActivityResult
        // then drops every scan with a request to reopen the page.
        service.getVerifyReceip().enqueue(new Callback<VerifyReceiptQRInfo>() {
            @Override
            public void onResponse(Call<VerifyReceiptQRInfo> call, Response<VerifyReceiptQRInfo> response) {
                if (response.body() != null && response.body().getReturnData() != null) {
                    verifyAliList = response.body().getReturnData().getAliPayReceiptQR();
                    verifyWechatList = response.body().getReturnData().getWxPayReceiptQR();
                }
            }

            @Override
            public void onFailure(Call<VerifyReceiptQRInfo> call, Throwable t) {

            }
        });
    }

    /**
     * 接收缓存的二维码
     */
    private void recData() {
        // Both cached strings must be non-empty; if only one is saved, neither image is restored.
        // They only fill the images: weChatQrStr and aliQrStr stay null, so committing still needs
        // two fresh scans.
        String weChatQr = SpListutils.getString(this, "wxUpcode");
        String aliQr = SpListutils.getString(this, "AliUpcode");
        if (!TextUtils.isEmpty(weChatQr) && !TextUtils.isEmpty(aliQr)) {
            String dirPath = FileUtils.getFileRoot(this);
            String qrFileName = dirPath + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
            // The Alipay image is redrawn from the cached text as a 200 by 200 code with the
            // Alipay logo. The cached WeChat value holds what the file upload returned, and it is
            // handed to Glide as an image source.
            final Bitmap bitmap = QRCodeUtils.createQRImage1(aliQr, 200, 200,
                    BitmapFactory.decodeResource(getResources(), R.drawable.logo_ali), qrFileName);
            ivUpLaodAli.setImageBitmap(bitmap);
            GlideUtils.display(this, ivUpLaodWechat, weChatQr);
        }

        /*是否为我的页面点击进入*/
        final Bundle extras = getIntent().getExtras();
        // The size check skips an empty bundle; getInt returns 0 when isMine is absent.
        if (extras != null && extras.size() > 0) {
            isMine = extras.getInt("isMine");
        }
    }

    /**
     * 扫描二维码
     */
    @PermissionSuccess(requestCode = PERMISSION_CAMERA)
    private void sus() {
        // Opens the scanner with upload set to 1 and waits for its result under PERMISSION_QR.
        Bundle bundle = new Bundle();
        bundle.putInt("upload", 1);
        ComActFun.nextAct4ResFlag(this, QrTestActivity.class, PERMISSION_QR, bundle, null);
    }

    @Override
    public void onClick(View view) {
        // Both images ask for the camera first, and only once it is granted does sus open the
        // scanner; clickFlag records which image asked.
        switch (view.getId()) {
            case R.id.ivUpLaodWechat:
                clickFlag = true;
                //扫描二维码
                PermissionGen.needPermission(this, PERMISSION_CAMERA, Manifest.permission.CAMERA);
                break;
            case R.id.ivUpLaodAli:
                clickFlag = false;
                //扫描二维码
                PermissionGen.needPermission(this, PERMISSION_CAMERA, Manifest.permission.CAMERA);
                break;
            case R.id.btnCommit:
                verificationInfo();
                break;
        }
    }

    /**
     * 正式开启上传
     */
    private void verificationInfo() {
        // Both scanned strings must be set before any upload starts. The WeChat check runs first,
        // so with neither scanned only the WeChat message shows.
        if (weChatQrStr == null || weChatQrStr.isEmpty()) {

            ToastUtil.showToast(this, "未选择微信收钱码");
            return;
        }
        if (aliQrStr == null || aliQrStr.isEmpty()) {
            ToastUtil.showToast(this, "未选择支付宝收钱码");
            return;
        }

        // When opened from the mine page, a shopState of 1 or 2 blocks the upload with a message;
        // other entries skip this check.
        if (isMine == 1) {
            if (shopState == 1 || shopState == 2) {
                ToastUtils.toast("商户未通过，功能暂不可使用");
            } else {
                startProgressDialog("正在上传...");
                Map<String, RequestBody> photoRequestBodyMap = new HashMap<>();
                // Only the WeChat image goes up as a file here; the Alipay text is sent as a plain
                // value later, in getLoadFile.
                RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image"), wechatFiles);
                // The key puts a quoted filename after the field name uploadFile, with .jpg
                // appended; for a file named x the key is uploadFile";filename="x.jpg.
                String key = "uploadFile\";filename=\"" + (wechatFiles.getName()) + ".jpg";
                photoRequestBodyMap.put(key, photoRequestBody);
                // The presenter answers through getLoadFile on success or through showErrorTip on
                // failure, which closes the progress dialog.
                mPresenter.getLoadFileRequest(photoRequestBodyMap);
            }
        } else {
            startProgressDialog("正在上传...");
            Map<String, RequestBody> photoRequestBodyMap = new HashMap<>();
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image"), wechatFiles);
            String key = "uploadFile\";filename=\"" + (wechatFiles.getName()) + ".jpg";
            photoRequestBodyMap.put(key, photoRequestBody);
            mPresenter.getLoadFileRequest(photoRequestBodyMap);
        }
    }

    /**
     * A result that fails the check changes nothing and only shows a message, so a code accepted
     * earlier for that slot stays in place.
     */
    private void qrGet(String result, String qrFileName) {
        if (clickFlag) {
            // An accepted WeChat code is redrawn as a 200 by 200 image with the WeChat logo,
            // compressed into wechatFiles for the upload, and shown.
            if (verifyWechatOrAli(result, verifyWechatList)) {
                weChatQrStr = result;
                Bitmap bitmap = QRCodeUtils.createQRImage1(weChatQrStr, 200, 200,
                        BitmapFactory.decodeResource(getResources(), R.drawable.logo_wechat), qrFileName);
                wechatFiles = FileUtils.compressImage(bitmap);
                ivUpLaodWechat.setImageBitmap(bitmap);
            } else {
                ToastUtil.showToast(this, "微信二维码错误，请重新上传");
            }
        } else {
            if (verifyWechatOrAli(result, verifyAliList)) {
                aliQrStr = result;
                // The Alipay code is only drawn and shown; no file is kept for it.
                ivUpLaodAli.setImageBitmap(QRCodeUtils.createQRImage1(aliQrStr, 200, 200,
                        BitmapFactory.decodeResource(getResources(), R.drawable.logo_ali), qrFileName));
            } else {
                ToastUtil.showToast(this, "支付宝二维码错误，请重新上传");
            }
        }

    }

    /**
     * 查验二维码
     *
     * @param qrString 传回来的字符串
     * @param ls       与对应判断集合
     * @return 返回微信/支付宝二维码状态是否正确
     */
    private boolean verifyWechatOrAli(String qrString, List<String> ls) {
        // Each entry is tested as a substring of the lower-cased scan, and the result is true when
        // any test passes. With entries ["ab", "cd"], the scan XCD1 becomes xcd1, matches cd and
        // returns true; an empty list returns false. The entries are compared as given and are not
        // lower-cased.
        List<Boolean> verifyList = new ArrayList<>();
        for (int i = 0; i < ls.size(); i++) {
            boolean verifyFlag = qrString.toLowerCase().contains(ls.get(i));
            verifyList.add(verifyFlag);
        }
        return verifyList.contains(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans are ignored. Until both verification lists have arrived, a scan is
        // dropped with a message asking the user to reopen the page.
        if (resultCode == RESULT_OK) {
            if (verifyWechatList == null || verifyWechatList.isEmpty() ||
                    verifyAliList == null || verifyAliList.isEmpty()) {
                ToastUtil.showToast(this, "未请求到数据，请重新进入此页面");
            } else {
                String dirPath;
                String qrFileName;
                String qr;
                switch (requestCode) {
                    case PERMISSION_QR:
                        // Each scan gets its own timestamped path under the app file root, which
                        // is passed on to the image builder in qrGet.
                        dirPath = FileUtils.getFileRoot(this);
                        qrFileName = dirPath + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
                        qr = data.getStringExtra("result");
                        qrGet(qr, qrFileName);
                        break;
                }
            }

        }
    }

    @Override
    public void showErrorTip(String msg) {
        // Used for a failure at either upload step; it closes the dialog, and nothing is cached or
        // returned to the caller.
        ToastUtils.toast(msg);
        stopProgressDialog();
    }

    @Override
    public void getLoadFile(Object data) {
        // The first request's result replaces the scanned WeChat text, so the second request sends
        // the uploaded file's value, not the scan. The signature covers the same three values the
        // request carries, under the keys dealerid, alipay_ReceiptQR and wxpay_ReceiptQR.
        weChatQrStr = data.toString();
        Map<String, String> map = new HashMap<>();
        map.put("dealerid", dealerId + "");
        map.put("alipay_ReceiptQR", aliQrStr);
        map.put("wxpay_ReceiptQR", weChatQrStr);
        String sign = SignUtils.genSign(map);
        mPresenter.getUploadWxAliQrCodeRequest(dealerId, aliQrStr, weChatQrStr, sign);
    }

    @Override
    public void getVerifyReceiptQR(VerifyReceiptQRInfo info) {


    }

    @Override
    public void getUploadWxAliQrCode(Object data) {
        stopProgressDialog();
        ToastUtils.toast("上传成功");
        // Saving both values lets recData restore the images the next time the page opens; the
        // caller receives them as the extras alipayqr and wxqr with RESULT_OK.
        if (weChatQrStr != null && aliQrStr != null) {
            //将两个二维码存储下来
            SpListutils.putString(this, "wxUpcode", weChatQrStr);
            SpListutils.putString(this, "AliUpcode", aliQrStr);
        }
        Intent intent = new Intent();
        intent.putExtra("alipayqr", aliQrStr);
        intent.putExtra("wxqr", weChatQrStr);
        ComActFun.backAct4Res(this, RESULT_OK, intent);
    }

}
