/*
 * Shows a shop's payment QR code and lets the user save it as an image. initView sets up the
 * status and navigation bars, fills the name, signboard and code from the "Info" preferences
 * through initRec, and sizes the two code images from the screen height. Tapping the save row
 * switches the screen into a layout ready for capture, then requests storage permission after 200
 * ms. When the permission is granted, sus snapshots the whole window into the gallery and restores
 * the normal layout. On EMUI 3.1 a settings observer tracks whether the navigation bar is hidden,
 * and onDestroy unregisters it.
 */
package com.zalrito.mz_seller.activity;

import android.Manifest;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.base.baseapp.BaseApplication;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.FileUtils;
import com.zalrito.mz_seller.utils.NetUtils;
import com.zalrito.mz_seller.utils.QRCodeUtils;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.StateBar.ImmersionBar;
import com.zalrito.mz_seller.utils.StateBar.OSUtils;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.utils.glide.GlideUtils;
import com.zalrito.mz_seller.widget.CircleImageView;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * @功能描述 收款码
 */

public class CollectionCodeActivity extends BaseActivity {
    @BindView(R.id.cv_grade)

    CircleImageView cvGrade;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_share_code)
    ImageView ivShareCode;
    @BindView(R.id.iv_save_code)
    ImageView ivSaveCode;
    @BindView(R.id.ll_shop_code)
    LinearLayout llShopCode;
    @BindView(R.id.ll_pay_code)
    LinearLayout llPayCode;
    @BindView(R.id.ll_nn)
    LinearLayout llnn;
    @BindView(R.id.ct_toobar)
    Toolbar customToolBar;
    private static final int PERMISSION_SHOP_PAYCODE = 0x1001;

    /**
     * Text encoded into the locally drawn QR code when the preferences hold no code image.
     */
    private String content;
    /**
     * Side lengths for the share and save code images, passed to getPixelsFromDp and so treated as
     * dp counts.
     */
    private int mlenth;
    private int mSlenth;
    private String name;
    private String logo;
    private String filePath;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, customToolBar);
        initImmersionBar();
        initRec();

          WindowManager wm = this.getWindowManager();
          int height = wm.getDefaultDisplay().getHeight();
          // Screens taller than 1280 px use 13.3% and 10% of the height, and shorter ones scale
          // those fractions by 1.5. For example, 1920 gives (int)255.36 = 255 and 192, and 1280
          // gives 1280*0.133*1.5 = 255 and 192 as well.
          if(height>1280)
          {
              mlenth= (int) (height*0.133);
              mSlenth= (int) (height*0.1);
          }
          else
          {
              mlenth= (int) (height*0.133*1.5);
              mSlenth= (int) (height*0.1*1.5);
          }
        Log.i("test", "height" + height);
        // The existing params are copied as MarginLayoutParams to keep their other settings, get a
        // 20 dp top margin, then are wrapped as LinearLayout params whose width and height are
        // replaced.
        ViewGroup.MarginLayoutParams mMargin = new ViewGroup.MarginLayoutParams(ivShareCode.getLayoutParams());
        mMargin.setMargins(0, getPixelsFromDp(20), 0, 0);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(mMargin);
        mLayoutParams.height = getPixelsFromDp(mlenth);
        mLayoutParams.width = getPixelsFromDp(mlenth);
        ivShareCode.setLayoutParams(mLayoutParams);
        ViewGroup.MarginLayoutParams mSargin = new ViewGroup.MarginLayoutParams(ivSaveCode.getLayoutParams());
        mSargin.setMargins(0, getPixelsFromDp(25), 0, 0);
        LinearLayout.LayoutParams mSLayoutParams = new LinearLayout.LayoutParams(mSargin);
        mSLayoutParams.height = getPixelsFromDp(mSlenth);
        mSLayoutParams.width = getPixelsFromDp(mSlenth);
        ivSaveCode.setLayoutParams(mSLayoutParams);
        // The check only warns; the screen still loads, and the code may be a locally drawn
        // bitmap.
        boolean isNetWorkEnable = NetUtils.isNetworkAvailable(this);
        if (!isNetWorkEnable) {
            ToastUtils.toast("网络不可用，请检查你的网络");
        }
    }
    //适配
    private int getPixelsFromDp(int size) {
        // Converts dp to pixels with integer math as size * densityDpi / 160, so 20 dp at 480 dpi
        // gives 60 px and any fraction is truncated.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return (size * (metrics.densityDpi)) / DisplayMetrics.DENSITY_DEFAULT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_code;
    }

    @OnClick({R.id.iv_back, R.id.ll_look_recording, R.id.ll_sava_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_look_recording:
                ComActFun.nextAct2Res(this, HistoryIncomeActivity.class);
                break;
            case R.id.ll_sava_code:
                // Hiding the share code and avatar, showing llShopCode and whitening llPayCode
                // prepares the window for the snapshot in sus, which undoes these four changes.
                ivShareCode.setVisibility(View.GONE);
                cvGrade.setVisibility(View.GONE);
                llShopCode.setVisibility(View.VISIBLE);
                llPayCode.setBackgroundColor(Color.parseColor("#FFFFFF"));
                // The request is posted 200 ms later, so the permission prompt and the capture in
                // sus follow the layout change instead of running inside this click.
                BaseApplication.baseApp.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PermissionGen.needPermission(CollectionCodeActivity.this, PERMISSION_SHOP_PAYCODE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});

                    }
                }, 200);

                break;
        }
    }


    private ContentObserver mNavigationStatusObserver = new ContentObserver(new
            Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // A value of 1 means the bar is hidden and is made transparent; any other value,
            // including the default 0 when the setting is absent, gives a black bar that is not
            // full screen.
            int navigationBarIsMin = Settings.System.getInt(getContentResolver(),
                    NAVIGATIONBAR_IS_MIN, 0);

            if (navigationBarIsMin == 1) {
                //导航键隐藏了
                mImmersionBar.transparentNavigationBar().init();
            } else {
                //导航键显示了
                mImmersionBar.navigationBarColor(android.R.color.black).fullScreen(false).init();
            }
        }
    };

    private static final String NAVIGATIONBAR_IS_MIN = "navigationbar_is_min";

    /**
     * Creates the shared mImmersionBar that the observer later reconfigures, so it must exist
     * before any settings change arrives.
     */
    protected void initImmersionBar() {
        //初始化导航栏状态栏
        mImmersionBar = ImmersionBar.with(this);
        //重置，使用默认
        mImmersionBar.init();
        if (OSUtils.isEMUI3_1()) {
            //监听虚拟导航按键是否显示了
            this.getContentResolver().registerContentObserver(Settings.System.getUriFor
                            (NAVIGATIONBAR_IS_MIN), true,
                    mNavigationStatusObserver);
        }

    }

    @Override
    protected void onDestroy() {
        // Uses the same OS check as the registration, so only an observer that was registered is
        // removed.
        if (OSUtils.isEMUI3_1()) {
            this.getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        }
        super.onDestroy();
    }

    private void initRec() {
        int id;
        SPUtil sp = SPUtil.getInstance().init(mContext,"Info");
        id = sp.getInt("ID");
        int shopState = sp.getInt("shopState", 0);
        // A shop state of 1 or 2 only shows a toast; the method still loads the name and code.
        if (shopState == 1 || shopState == 2) {
            ToastUtils.toast("商户未通过，功能暂不可使用");
        }
        name = sp.getString("Name");
        String QrCode = sp.getString("QrCode");
        String signboard = sp.getString("signboard");
        // The id appears twice, once as the dealerid value and again at the end, with the name
        // between them.
        content = "http://h5.merchant-portal.example/Dealer/Index?dealerid="+id+"&"+name+"&"+id;
        if (logo != null) {
            GlideUtils.display(this, cvGrade, logo);
        }
        if (TextUtils.isEmpty(QrCode)) {
            // No code image from the server: the code of the shop's pay page is drawn here, with the logo.
            Bitmap code = QRCodeUtils.createQRImage1(content, 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), filePath);
            // Both image views share the one 400x400 bitmap.
            ivShareCode.setImageBitmap(code);
            ivSaveCode.setImageBitmap(code);
        } else {
        // When the preferences hold a code image URL, both views load it instead.
        GlideUtils.display(this, ivShareCode, QrCode);
        GlideUtils.display(this, ivSaveCode, QrCode);
        }
        // cvGrade always ends up showing the signboard image from preferences.
        GlideUtils.display(this, cvGrade, signboard);
        tvName.setText(name);

    }


    @PermissionSuccess(requestCode = PERMISSION_SHOP_PAYCODE)
    public void sus() {
      // The capture covers the whole decor view, including the bars, as currently drawn.
      View dView = getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        Bitmap bm = dView.getDrawingCache();

        // The cached bitmap is copied before the cache is disabled, because disabling it destroys
        // the cached bitmap that bm refers to.
        Bitmap bitmap = Bitmap.createBitmap(bm);
        dView.setDrawingCacheEnabled(false);

        boolean save=  FileUtils.saveImageToGallery(this, bitmap);
        if(save)  ToastUtils.toast("保存成功");
        else ToastUtils.toast("保存失败");



        // The normal layout is restored whether or not saving succeeded.
        ivShareCode.setVisibility(View.VISIBLE);
        cvGrade.setVisibility(View.VISIBLE);
        llShopCode.setVisibility(View.GONE);
        llPayCode.setBackgroundResource(R.drawable.shape_home_top);


    }

}
