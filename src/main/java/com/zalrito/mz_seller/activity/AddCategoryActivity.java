/*
 * Android screen where a seller adds a goods item: a cover image is picked by camera or gallery
 * and cropped, a second-level category is chosen, a name and two prices are typed, and on commit
 * everything is uploaded. On start, shop info is fetched through the presenter, its callback
 * stores the shop's category ids and then asks for the category list, which fills the category
 * label and fee rate. Commit uploads the cover first, then compresses the album images with Luban
 * and uploads them one at a time, each upload being started from the previous result's callback.
 * When every album result is back the goods is submitted, and success posts a "foodState" event
 * and closes the screen. Errors from any request reset the album upload state so a later commit
 * starts over.
 */
package com.zalrito.mz_seller.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.base.baseapp.BaseApplication;
import com.zalrito.mz_seller.bean.CategoryInfo;
import com.zalrito.mz_seller.bean.DealerPhoInfo;
import com.zalrito.mz_seller.bean.GoodsCondition;
import com.zalrito.mz_seller.bean.editShopInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.CategoryListContract;
import com.zalrito.mz_seller.mvp.model.CategoryListModel;
import com.zalrito.mz_seller.mvp.presenter.CategoryListPresenter;
import com.zalrito.mz_seller.utils.CashierInputFilter;
import com.zalrito.mz_seller.utils.DisplayUtil;
import com.zalrito.mz_seller.utils.FileUtil;
import com.zalrito.mz_seller.utils.ImageUtils;
import com.zalrito.mz_seller.utils.MD5;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.utils.UiUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.zalrito.mz_seller.widget.dialog.CouponTypeWheelview;
import com.sobot.chat.utils.ToastUtil;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import net.sf.json.JSONArray;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Receives presenter results through the CategoryListContract.View callbacks and handles clicks
 * both from ButterKnife-bound views and from the picture dialog buttons, which are wired to this
 * listener by hand.
 */
public class AddCategoryActivity extends BaseActivity<CategoryListPresenter,CategoryListModel> implements CategoryListContract.View, View.OnClickListener {


    @BindView(R.id.ct_toobar)
    CustomToolBar toolBar;
    /**
     * Bottom sheet offering camera, gallery and cancel; built once in initDialog and reused.
     */
    private Dialog dialog;

    /**
     * Source image from the camera or gallery, before it is cropped.
     */
    private Uri uri;
    private String picPath;
    public static final int PERMISSION_CAMERA = 291;
    public static final int PERMISSION_ALBUM = 292;
    @BindView(R.id.iv_add_logo)
    ImageView ivAddLogo;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.et_all_price)
    EditText etAllPrice;
    @BindView(R.id.et_mz_price)
    EditText etMzPrice;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private CouponTypeWheelview limitWheelview;
    private SPUtil spUtil;
    /**
     * Read from the "Info" preferences; sent with the shop-info and goods requests.
     */
    private int dealerId;
    /**
     * Suffix for the crop output name "cropped" + phoPage, so each crop writes a new cache file;
     * upIv increments and saves it.
     */
    private int phoPage;
    /**
     * First-level category of the shop; stays 0 until editShopInfo runs.
     */
    private int categoryId=0;
    private List<CategoryInfo> categoryList;
    private String categoryName;
    /**
     * Second-level category id sent with the goods; set by getCategoryList or by the picker
     * dialog.
     */
    private int categoryTId;
    private String categoryTName;
    private List<CategoryInfo.ItemsBean> categoryTwoList;
    /**
     * Shop's second-level category, used only to preselect the label in getCategoryList.
     */
    private int secondCategory;
    /**
     * Server result of the cover upload, sent as the goods logo.
     */
    private String imageLogo;
    public static final int REQUEST_POO_CODE = 120;
    /**
     * Album image paths, from the launching intent or from AlbumActivity when it returns result
     * code 121.
     */
    private ArrayList<String> picList;
    /**
     * Holds at most one file, the current cropped cover; upIv clears it before adding a new one.
     */
    private ArrayList<File> imgUrls = new ArrayList<>();
    /**
     * Compressed album files, in the order Luban reports them.
     */
    private ArrayList<File> suFilsList = new ArrayList<>();
    /**
     * False means the next upload result is the cover; commit sets it false before uploading.
     */
    private boolean isFirst;
    /**
     * Upload results for album images; once its size equals picList's, the goods is submitted.
     */
    private ArrayList<String> goodsAlbumList = new ArrayList<>();
    /**
     * Index into suFilsList of the album file being uploaded.
     */
    private int indexFile = 0;
    @BindView(R.id.ll_goods)
    LinearLayout llgoods;
    @BindView(R.id.ll_logo)
    LinearLayout imageLlay;
    /**
     * Fraction, shown multiplied by 100, e.g. 0.5 is shown as "(费率50.0%)".
     */
    private double feeRate;
    @BindView(R.id.tv_rate)
    TextView tvRate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_category;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        initDialog();
        initData();

        // setFilters replaces any filters the layout set on both price fields.
        etMzPrice.setFilters(new InputFilter[]{new CashierInputFilter(etMzPrice)});
        etAllPrice.setFilters(new InputFilter[]{new CashierInputFilter(etAllPrice)});
        addLayoutListener(llgoods,tvCommit);


    }

    /**
     * Keeps the commit button visible above the soft keyboard. On each layout pass, the part of
     * the root view below the visible frame is measured. If it exceeds 100 px the keyboard is
     * taken as open, and main is scrolled by how far the bottom of Scorll lies below the frame.
     * Example: root 1920, frame bottom 1100, so 820 is hidden; a button at y 1000 with height 120
     * gives a scroll of 20. When the button is already above the frame, the value is negative.
     */
    private void addLayoutListener(View main, View Scorll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                // The 100 px threshold lets small insets such as a navigation bar count as
                // keyboard-closed.
                int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom;
                if (mainInvisibleHeight > 100) {
                    int[] location = new int[2];
                    Scorll.getLocationInWindow(location);
                    int srollHeight = (location[1] + Scorll.getHeight()) - rect.bottom;
                    main.scrollTo(0, srollHeight);
                } else {
                    main.scrollTo(0, 0);
                }
            }
        });
    }

    private void initData() {
        spUtil = SPUtil.getInstance().init(this, "Info");
        dealerId = spUtil.getInt("ID", 0);
        phoPage = spUtil.getInt("phoNum", 0);

        // The sign is the MD5 of "dealerid" followed by the id; the reply arrives in editShopInfo.
        String sign = MD5.md5("dealerid" + dealerId);
        mPresenter.editShopInfo(dealerId, sign);

        // May be null when the intent carries no list; checkInfo then stops the commit.
        picList = getIntent().getStringArrayListExtra("PicList");



    }


    /**
     * Builds the picture dialog with its buttons routed to onClick, anchored at the bottom and as
     * wide as the screen.
     */
    private void initDialog() {
        dialog = new Dialog(this, R.style.person_msg_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.diglog_seletpic, null);
        initDiaLogView(view);


        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.person_msg_dialog_anim_style);
        lp.width = UiUtils.getWidth(this);
        window.setAttributes(lp);
    }

    @Override
    public void getCategoryShelves(Object info) {

    }

    @Override
    public void getCategoryDel(Object info) {

    }

    /**
     * Finds the first-level entry whose id equals categoryId and takes its items, then finds the
     * item matching secondCategory and shows "name subname" with its rate. categoryName and
     * feeRate are written on every pass, so when nothing matches they hold the last entry's
     * values. The label is only set on a match. When no first-level entry matches, categoryTwoList
     * keeps its earlier value and, if still null, the method returns.
     */
    @Override
    public void getCategoryList(List<CategoryInfo> info) {
        if (info != null) {
            this.categoryList = info;
            for (int i = 0; i < categoryList.size(); i++) {
                CategoryInfo categoryInfo = categoryList.get(i);
                int categId = categoryInfo.getCategoryId();
                categoryName = categoryInfo.getName();
                if (categoryId == categId) {
                    categoryTwoList = categoryInfo.getItems();
                    break;
                }
            }
            if (categoryTwoList == null) {
                return;
            }
            for (int i = 0; i < categoryTwoList.size(); i++) {
                CategoryInfo.ItemsBean itemsBean = categoryTwoList.get(i);
                categoryTId = itemsBean.getCategoryId();
                feeRate = itemsBean.getFeeRate();
                if (categoryTId == secondCategory) {
                    categoryTName = categoryTwoList.get(i).getName();
                    categoryTId = categoryTwoList.get(i).getCategoryId();
                    tvGoods.setText(categoryName + " " + categoryTName);
                    tvRate.setText("(费率" + feeRate * 100 + "%)");
                    break;
                }
            }

        }

    }

    @Override
    public void getCategoryDetail(GoodsCondition info) {

    }

    @Override
    public void getCategoryPho(List<DealerPhoInfo> info) {

    }

    @Override
    public void editShopInfo(editShopInfo info) {
        categoryId = info.getCategory();
        secondCategory = info.getSecondCategory();
        // The category list is matched against these two, so it is asked for only now.
        mPresenter.getCategoryListRequest();

    }

    @OnClick({R.id.tv_commit, R.id.iv_add_logo, R.id.rl_album, R.id.rl_category})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // Resetting here makes the first upload result of this commit count as the cover,
                // even after an earlier failed attempt.
                isFirst=false;
                if(checkInfo()){
                    startProgressDialog("正在上传，请稍候");
                    // Starts with the single cover file; getLoadFile continues with the album.
                    UploadPhotos(imgUrls,0);
                }

                break;

            case R.id.iv_add_logo:
                dialog.show();
                break;
            case R.id.rl_category:
                initChoseDialog();
                break;
            case R.id.rl_album:
                // AlbumActivity returns its list with result code 121, read in onActivityResult.
                Intent intent = new Intent(this, AlbumActivity.class);
                intent.putStringArrayListExtra("PicList", picList);
                startActivityForResult(intent, REQUEST_POO_CODE);
                break;
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
            case R.id.btn_camera:
                validCameraRequest();
                break;
            case R.id.bt_picture:
                validAlbumRequest();
                break;
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure with a toast: cover, category, name,
     * price, store price, album. The category check compares the label with the placeholder text,
     * so it passes once any category text has been set. Only an empty price or the exact text "0"
     * is rejected.
     */
    private boolean checkInfo() {
        boolean isInfo=false;
        if(imgUrls==null||imgUrls.size()==0){
            ToastUtils.toast("您还未选择封面图");
            return  isInfo;
        }
        String reta = tvGoods.getText().toString();
        if(TextUtils.equals("请选择分类",reta)){
            ToastUtils.toast("请选择分类");
            return  isInfo;
        }
        String allPrice = etAllPrice.getText().toString();

        String goodsName = etGoodsName.getText().toString();
        String mzprice = etMzPrice.getText().toString();
        if(TextUtils.isEmpty(goodsName)){
            ToastUtils.toast("请输入商品名称");
            return  isInfo;
        }
        if(TextUtils.isEmpty(mzprice)||TextUtils.equals(mzprice,"0")){
            ToastUtils.toast("请输入喵掌价");
            return  isInfo;
        }
        if(TextUtils.isEmpty(allPrice)||TextUtils.equals(allPrice,"0")){
            ToastUtils.toast("请输入门店价");
            return  isInfo;
        }
        if(picList==null||picList.size()==0){
            ToastUtils.toast("您还未选择相册");
            return  isInfo;
        }
        isInfo=true;

        return isInfo;
    }

    /**
     * Shows a wheel of second-level categories labelled "name(费率X%)", whose positions match
     * categoryTwoList. Does nothing until getCategoryList has filled that list.
     */
    private void initChoseDialog() {
        ArrayList<String> categoryIdList = new ArrayList<>();
        final ArrayList<String> categoryNameList = new ArrayList<>();
        if (categoryTwoList != null) {
            for (int i = 0; i < categoryTwoList.size(); i++) {
                CategoryInfo.ItemsBean itemsBean = categoryTwoList.get(i);
                int categoryId = itemsBean.getCategoryId();
                categoryIdList.add(categoryId + "");
            }
            for (int i = 0; i < categoryTwoList.size(); i++) {
                CategoryInfo.ItemsBean itemsBean = categoryTwoList.get(i);
                String name = itemsBean.getName();
                double ff = itemsBean.getFeeRate();
                categoryNameList.add(name + "(费率" + 100 * ff + "%)");
            }

            limitWheelview = new CouponTypeWheelview(this, categoryNameList, "商品分类");
            limitWheelview.setOnClickListener(new CouponTypeWheelview.OnClickListener() {
                @Override
                public void clickOk(String content) {

                    // The chosen label is matched back to its position to read the id and rate.
                    // With no match, categoryTName is left holding the last label.
                    for (int i = 0; i < categoryNameList.size(); i++) {

                        categoryTName = categoryNameList.get(i);
                        if (TextUtils.equals(categoryTName, content)) {
                            CategoryInfo.ItemsBean itemsBean = categoryTwoList.get(i);
                            categoryTId = itemsBean.getCategoryId();
                            feeRate = itemsBean.getFeeRate();
                            break;
                        }
                    }
                    if (categoryTName != null && categoryTName.contains("(")) {

                        // Drops the rate suffix for the label, e.g. "Fruit(费率50.0%)" becomes
                        // "Fruit".
                        tvGoods.setText(categoryName + " " + categoryTName.substring(0,categoryTName.indexOf("(")));
                    }
                    tvRate.setText("(费率" + feeRate * 100 + "%)");
                    limitWheelview.dismiss();
                }


            });


            limitWheelview.show();

        }
    }
    /**
     * Compresses the album images into getPath(), collecting each result in suFilsList. Once as
     * many files as inputs have arrived, uploading starts at indexFile. A compression error shows
     * a toast, resets indexFile and hides the progress dialog.
     */
    private void uploadImages(final ArrayList<String> imgs) {
        suFilsList.clear();


        Luban.with( this )
                .load(imgs)                                   // 传人要压缩的图片列表
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(getPath())                        // 设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        suFilsList.add(file);
                        if(suFilsList.size()==imgs.size()){
                            UploadPhotos(suFilsList,indexFile);
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.toast("图片压缩失败,请重新选择");
                       indexFile=0;

                        stopProgressDialog();
                    }
                }).launch();

    }

    /**
     * Returns the Luban folder under external storage; the result of mkdirs is ignored, so the
     * path is returned whether or not it was created.
     */
    private  String getPath() {
        String path =  Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }
    /**
     * Sends one file as a single-entry part map. The key embeds a quoted filename with ".jpg"
     * appended, e.g. file "cropped3" gives uploadFile";filename="cropped3.jpg. The result comes
     * back in getLoadFile.
     */
    private void UploadPhotos(ArrayList<File> filsList, int i) {
        Map<String, okhttp3.RequestBody> photoBodyMap = new HashMap<>();
       File  file = filsList.get(i);

        okhttp3.RequestBody requestFile =
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("image"), file);
        String key = "uploadFile\";filename=\"" + file.getName() + ".jpg";
        photoBodyMap.put(key, requestFile);

        mPresenter.getLoadFileRequest(photoBodyMap);


    }

    /**
     * Drives the upload chain. The first result after a commit is stored as the logo and triggers
     * album compression. Each later result is stored, indexFile advances, and the next file is
     * uploaded while one remains. Example with 3 album images: after the third result indexFile is
     * 3, so no upload follows, and goodsAlbumList size 3 equals picList size, so updateGoods runs.
     * A null result does nothing further.
     */
    @Override
    public void getLoadFile(Object info) {
        if(info!=null){
            String image=info.toString();
            if (!isFirst) {
                imageLogo = image;
                isFirst = true;
                uploadImages(picList);
            } else {
                goodsAlbumList.add(image);
                indexFile++;
                if(indexFile<=suFilsList.size()-1){
                    UploadPhotos(suFilsList,indexFile);
                }
                if (goodsAlbumList.size() == picList.size()) {
                    updateGoods();
                }

            }
        }
    }

    /**
     * Builds the album as a JSON array of upload results and a single SKU with sortOrder 1 and
     * zero spec ids. The goods name is passed twice to the request.
     */
    private void updateGoods() {
        String allPrice = etAllPrice.getText().toString();
        String goodsName = etGoodsName.getText().toString();
        String mzprice = etMzPrice.getText().toString();
        JSONArray goodArr = JSONArray.fromObject(goodsAlbumList);
        String goodImags = goodArr.toString();
        // 商品名写入 JSON 字符串前转义反斜杠和引号
        String skuName = goodsName.replace("\\", "\\\\").replace("\"", "\\\"");
        // Prices are inserted without quotes, so their text must form a valid JSON number. The
        // escaping above turns a name like a"b into a\"b.
        String skus = "[{\"declarePrice\":" + allPrice + ",\"sellPrice\":" + mzprice + ",\"skuName\":\"" + skuName + "\",\"sortOrder\":1,\"specs\":[{\"msSpeSort\":0,\"specificationNameId\":0,\"specificationValueId\":0}]}]";
        mPresenter.getUpdateGoodsRequest(imageLogo, dealerId, goodsName, categoryTId, categoryId, goodsName, goodImags, skus);

    }

    /**
     * Posts "foodState" through the RxManager for other subscribers, then finishes after 1200 ms
     * on the application handler so the toast is shown first.
     */
    @Override
    public void getUpdateGoods(Object info) {
        ToastUtils.toast("上传成功");
        stopProgressDialog();
        mRxManager.post("foodState", null);
        BaseApplication.baseApp.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();

            }
        },1200);


    }



    /**
     * Dialog buttons are not bound by ButterKnife, so they are pointed at onClick here.
     */
    private void initDiaLogView(View view) {
        Button mButtonCamera = (Button) view.findViewById(R.id.btn_camera);
        Button mButtonGallery = (Button) view.findViewById(R.id.bt_picture);
        (view.findViewById(R.id.btn_cancel)).setOnClickListener(this);
        mButtonCamera.setOnClickListener(this);
        mButtonGallery.setOnClickListener(this);

    }

    /**
     * PermissionGen calls these annotated methods by request code once the camera permission
     * result is known.
     */
    @PermissionSuccess(requestCode = PERMISSION_CAMERA)
    public void requestCameraSuccess() {
        ImageUtils.openCameraImage(this);
        dialog.dismiss();
    }

    @PermissionFail(requestCode = PERMISSION_CAMERA)
    public void requestCameraFailed() {
        ToastUtils.toast("获取相机权限失败");
    }

    @PermissionSuccess(requestCode = PERMISSION_ALBUM)
    public void requestAlbumSuccess() {
        ImageUtils.openLocalImage(this);
        dialog.dismiss();
    }

    @PermissionFail(requestCode = PERMISSION_ALBUM)
    public void requestAlbumFailed() {
        ToastUtils.toast("获取相册权限失败");
    }

    /**
     * 直接打开相册，不申请权限
     */

    private void validAlbumRequest() {

        ImageUtils.openLocalImage(this);
        dialog.dismiss();

    }

    /**
     * 验证获取相机权限
     */
    private void validCameraRequest() {

        PermissionGen.needPermission(this, PERMISSION_CAMERA, new String[]{
                Manifest.permission.CAMERA
        });


    }

    /**
     * Result code 121 (album list) is checked before the switch, for any request code. Camera and
     * gallery images are sent to the crop screen writing to "cropped" + phoPage in the cache
     * directory. Its output goes to upIv.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 121) {
            picList = data.getStringArrayListExtra("PicList");

        }
        switch (requestCode) {
            case ImageUtils.GET_IMAGE_BY_CAMERA:
                if (resultCode != RESULT_OK) {
                    break;
                }
                // 当选择的图片不为空的话，在获取到图片的途径
                if (ImageUtils.imageUriFromCamera != null) {
                    // The camera's own saved URI is preferred over the returned data.
                    uri = ImageUtils.imageUriFromCamera;
                } else if (data != null && data.getData() != null) {
                    uri = data.getData();
                }
                if (uri != null) {


                    Uri destination = Uri.fromFile(new File(this.getCacheDir(), "cropped" + phoPage));
                    // Camera images are cropped square.
                    Crop.of(uri, destination).asSquare().start(this);
                }
                break;
            case ImageUtils.GET_IMAGE_FROM_PHONE:
                // Cleared so a URI left from an earlier camera pick is not cropped again.
                uri = null;
                if (data != null && data.getData() != null) {
                    uri = data.getData();
                }
                if (uri != null) {
                    Uri destina = Uri.fromFile(new File(this.getCacheDir(), "cropped" + phoPage));
                    int screenWidth = DisplayUtil.getScreenWidth(this);
                    // Aspect is screen width to 0.56 of it, e.g. 1080 wide gives 1080 by 604.
                    Crop.of(uri, destina).withAspect(screenWidth, (int) (screenWidth * 0.56)).start(this);
                }

                break;
            case Crop.REQUEST_CROP:
                if (data != null) {
                    Uri ivUri = Crop.getOutput(data);
                    upIv(ivUri);
                }
                break;
            case Crop.RESULT_ERROR:
                ToastUtil.showToast(this, "裁剪失败");
                break;
        }


    }

    /**
     * Advances and saves phoPage so the next crop writes a new file. The crop URI is turned into a
     * path with the helper for API 19 and above or the older one. On success the preview is shown
     * and the file replaces the current cover.
     */
    private void upIv(Uri ivUri1) {

        phoPage++;
        spUtil.putInt("phoNum", phoPage);
        if (Build.VERSION.SDK_INT >= 19) {
            picPath = FileUtil.getImageAbsolutePath(this, ivUri1);
        } else {
            picPath = FileUtil.getAbsoluteImagePath(this, ivUri1);
        }
        if (null == picPath) {
            ToastUtil.showToast(this, "裁剪图片失败，请重试");
        } else {
            Glide.with(mContext)
                    .load(new File(picPath))
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.bg_loading_fail)
                    .thumbnail(0.5f).into(ivAddLogo);
            if(imgUrls.size()==1){
                imgUrls.clear();
            }
            File file = new File(picPath);
            imgUrls.add(file);
        }


    }

    /**
     * Resets album upload progress so the next commit restarts compression and uploading; the
     * cover in imgUrls is kept.
     */
    @Override
    public void showErrorTip(String msg) {

        stopProgressDialog();

        if(goodsAlbumList!=null&&goodsAlbumList.size()>0){
            goodsAlbumList.clear();

        }
          if(suFilsList!=null&&suFilsList.size()>0){
              suFilsList.clear();
          }
        indexFile = 0;
        ToastUtils.toast(msg);
    }


}
