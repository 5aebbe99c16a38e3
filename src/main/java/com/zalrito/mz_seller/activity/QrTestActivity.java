/*
 * Reads a QR code either from the live camera view or from one picture chosen in PhotoPicker, and
 * both paths end in photoSus. When the "upload" extra is 1, the text is returned to the caller as
 * the "result" extra. Otherwise, text longer than eight characters is sent to the presenter with
 * the dealer id, and getCheackCode toasts success and closes the screen. Camera scanning starts in
 * onStart after a 1.5 s delay and stops in onStop, while picture decoding runs off the main thread
 * in MyAsyncTask. A checkbox switches the flashlight.
 */
package com.zalrito.mz_seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.mvp.contract.CheckCodeContract;
import com.zalrito.mz_seller.mvp.model.CheckCodeModel;
import com.zalrito.mz_seller.mvp.presenter.CheckCodePresenter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.photopicker.PhotoPicker;

import java.lang.ref.WeakReference;

/**
 * 二维码扫描校验
 */
public class QrTestActivity extends BaseActivity<CheckCodePresenter, CheckCodeModel> implements CheckCodeContract.View, QRCodeView.Delegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.cb_open_light)
    AppCompatCheckBox mCb;
    @BindView(R.id.qr_zc)
    ZXingView mQRCodeView;
    /**
     * Both values are set once in recData. dealerId falls back to 0 without a stored "ID", and
     * upload stays 0 unless the extras carry an "upload" int.
     */
    private int dealerId;
    private int upload;

    @Override
    public int getLayoutId() {
        return R.layout.act_qr_test;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }

    @Override
    public void initView() {
        recData();
        mQRCodeView.setDelegate(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //照片识别
        ivPhoto.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           // Request code 233 is what onActivityResult matches to
                                           // pick up the chosen photo; the picker allows one
                                           // photo, with no camera and no GIFs.
                                           PhotoPicker.builder()
                                                   .setPhotoCount(1)
                                                   .setShowCamera(false)
                                                   .setShowGif(false)
                                                   .setPreviewEnabled(true)
                                                   .start(QrTestActivity.this, 233);
                                       }
                                   }
        );
        //是否打开闪光
        mCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mQRCodeView.openFlashlight();
                } else {
                    mQRCodeView.closeFlashlight();
                }
            }
        });

    }

    private void recData() {
        dealerId = SPUtil.getInstance().init(this, "Info").getInt("ID", 0);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.size() > 0) {
            upload = bundle.getInt("upload");  //为1时不校验，直接返回二维码给请求页
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    //扫码成功回调
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        // Spotting stops after each hit so the same code is not handled again; after a failed
        // picture decode, MyAsyncTask restarts it with startSpot.
        mQRCodeView.stopSpot();
        // Non-empty text follows the same path as a decoded picture.
        if (!TextUtils.isEmpty(result)) {
            photoSus(result);    //让 扫二维码 和 图片识别 同一响应逻辑
        } else {
            // 返回数据到原页面
            Intent intent = new Intent();
            intent.putExtra("result", result);
            ComActFun.backAct4Res(this, RESULT_OK, intent);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.toast("未打开相机权限");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Recognition begins 1.5 s after the camera starts. Because onStop stops the camera, both
        // steps repeat each time the screen becomes visible again.
        mQRCodeView.startCamera();
        mQRCodeView.startSpotDelay(1500);
    }

    @Override
    protected void onStop() {
        // The camera is released before super.onStop runs.
        mQRCodeView.stopCamera();
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view's resources together with the activity.
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    //让 图库 和  扫一扫 同一验证逻辑
    private void photoSus(String result) {
        // With upload set to 1, nothing is checked here: any text, short or long, goes straight
        // back to the caller.
        if (upload == 1) {
            // 返回数据到原页面
            Intent intent = new Intent();
            intent.putExtra("result", result);
            ComActFun.backAct4Res(this, RESULT_OK, intent);
        } else {
            //请求校验
            if (result.length() > 8) {
                //执行网络请求
                String content = result.toString().trim();
                mPresenter.getCheackCodeRequest(content, dealerId);
            } else {
                ToastUtils.toast("无法识别该二维码");
                finish();
            }
        }
    }

    /**
     * Holds the latest picture decode; a new task is created for every picked photo.
     */
    private MyAsyncTask myAsyncTask = null;

    //开启异步识别图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 233 with RESULT_OK is handled. The first path in "SELECTED_PHOTOS" is
        // decoded, since the picker was limited to one photo.
        if (resultCode == RESULT_OK && requestCode == 233) {
            data.getStringArrayListExtra("SELECTED_PHOTOS").get(0);
            myAsyncTask = new MyAsyncTask(this, data.getStringArrayListExtra("SELECTED_PHOTOS").get(0));
            myAsyncTask.execute();
        }
    }


    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
    }

    @Override
    public void getCheackCode(Object obj) {
        ToastUtils.toast("校验成功");
        finish();
    }


    /**
     * Decodes one image file. syncDecodeQRCode runs in the background and returns the text.
     * onPostExecute runs on the main thread and treats null or empty as failure: it toasts and
     * restarts camera spotting. Any other text is passed to photoSus.
     */
    private class MyAsyncTask extends AsyncTask<Void, Void, String> {

        /**
         * onPostExecute acts only if this reference still yields the activity; otherwise the
         * decoded result is dropped.
         */
        private WeakReference<Context> weakReference;
        private String path;
        private Context context;

        //选择图片
        public MyAsyncTask(Context context, String path) {
            weakReference = new WeakReference<>(context);
            this.path = path;
            this.context = context;
        }

        @Override
        protected String doInBackground(Void... voids) {
            return QRCodeDecoder.syncDecodeQRCode(path);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            QrTestActivity activity = (QrTestActivity) weakReference.get();
            if (activity != null) {
                if (TextUtils.isEmpty(result)) {
                    try {
                        ToastUtils.toast("未识别该二维码");
                        mQRCodeView.startSpot();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                } else {
                    photoSus(result);
                }
            }
        }
    }
}
