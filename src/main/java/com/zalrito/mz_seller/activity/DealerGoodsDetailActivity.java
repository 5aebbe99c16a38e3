/*
 * Shows one existing goods item for a dealer and lets the dealer edit it, take it off or put it
 * back on shelf, or delete it. initView reads the dealer id from the "Info" preferences, then
 * initRec asks the presenter for the item's photos and details. Each answer comes back through a
 * CategoryListContract.View callback, which fills the form and sets the state that the click
 * handlers use. Saving is a chain of callbacks: first the logo upload, then album compression and
 * one-by-one uploads, then one update request. The fields isFirst, indexFile, picList, picUpList,
 * goodsAlbumList and suFilsList track how far that chain has got.
 */
package com.zalrito.mz_seller.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.DisplayUtil;
import com.zalrito.mz_seller.utils.FileUtil;
import com.zalrito.mz_seller.utils.ImageUtils;
import com.zalrito.mz_seller.utils.MD5;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.utils.UiUtils;
import com.zalrito.mz_seller.utils.glide.GlideUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.zalrito.mz_seller.widget.dialog.CouponTypeWheelview;
import com.sobot.chat.utils.ToastUtil;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import net.sf.json.JSONArray;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The class is also the click listener for the buttons inside both bottom dialogs, so onClick
 * handles ids from the main layout and from the two dialog layouts.
 */
public class DealerGoodsDetailActivity extends BaseActivity<CategoryListPresenter, CategoryListModel> implements CategoryListContract.View, View.OnClickListener {

    @BindView(R.id.ct_toobar)
    CustomToolBar toolBar;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.et_all_price)
    EditText etAllPrice;
    @BindView(R.id.et_mz_price)
    EditText etMzPrice;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.iv_add_logo)
    ImageView ivAddLogo;
    @BindView(R.id.ll_logo)
    LinearLayout imageLlay;
    @BindView(R.id.ll_goods)
    LinearLayout llgoods;
    /**
     * Dealer id read from the "Info" preferences; it is sent with every request and with the MD5
     * sign built in initView.
     */
    private int dealerId;
    /**
     * Holds the cropped logo file; upIv clears it before adding when it already has one, so it
     * never has more than one entry.
     */
    private ArrayList<File> imgUrls = new ArrayList<>();
    private String picPath;
    private Uri uri;
    /**
     * Counter persisted as "phoNum" that names each crop output file, so every crop writes to a
     * new cache file.
     */
    private int phoPage;
    private SPUtil spUtil;
    private Dialog dialog;
    private Dialog tDialog;
    private List<CategoryInfo> categoryList;
    private CouponTypeWheelview limitWheelview;
    private int categoryId;
    private int categoryTId;
    /**
     * Final ordered album URLs sent with the update: the URLs that were already remote, followed
     * by each uploaded file's returned URL.
     */
    private ArrayList<String> goodsAlbumList = new ArrayList<>();
    /**
     * Snapshot of the full album list (remote and local) taken before local paths are split off;
     * its size is the target count that triggers updateGoods.
     */
    private ArrayList<String> picUpList;
    private int spuId;
    private String secName;
    private String categoryName;
    private List<CategoryInfo.ItemsBean> categoryTwoList;
    private String categoryTName;
    /**
     * Holds a percent value after getCategoryDetail, but the raw fraction from the item after a
     * category pick.
     */
    private double feeRate;
    private String imgLogoUrl;
    /**
     * False while the next upload answer is the logo; true once answers belong to album photos.
     */
    private boolean isFirst;
    private String imageLogo;
    private String spuTitle;
    private int skuId;
    /**
     * Status loaded with the item; 2 locks editing and turns the commit button into a shelf
     * request, while 1, 3 and 4 open the action dialog.
     */
    private int spuStatus;
    /**
     * Index into suFilsList of the album file currently being uploaded.
     */
    private int indexFile = 0;
    /**
     * Compressed album files, added in the order Luban reports them done.
     */
    private ArrayList<File> suFilsList = new ArrayList<File>();
    /**
     * Album entries, either remote URLs or local paths; it is filled from the intent, from
     * getCategoryPho and from AlbumActivity results.
     */
    private ArrayList<String> picList;
    /**
     * Request code for AlbumActivity; that activity's answer is recognised by result code 121 in
     * onActivityResult.
     */
    public static final int REQUEST_POO_CODE = 120;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dealer_goods_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        tvRight.setVisibility(View.GONE);
        picUpList = new ArrayList<>();
        // Must run before any request, because dealerId and phoPage come from these preferences.
        spUtil = SPUtil.getInstance().init(this, "Info");
        phoPage = spUtil.getInt("phoNum", 0);
        dealerId = spUtil.getInt("ID", 0);
        String sign = MD5.md5("dealerid" + dealerId);
        mPresenter.editShopInfo(dealerId, sign);
        initRec();
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                DealerGoodsDetailActivity.this.onBackPressed();
            }
        });
        // llgoods scrolls so that tvCommit stays above the soft keyboard.
        addLayoutListener(llgoods, tvCommit);
    }

    private void initRec() {
        // May be null when the caller passes no list; getCategoryPho then creates it.
        picList = getIntent().getStringArrayListExtra("PicList");
        Bundle b = getIntent().getExtras();
        // With no extras, no spuId is set and neither the photo request nor the detail request is
        // sent, so the form stays empty.
        if (b != null && b.size() > 0) {
            String spuCode = b.getString("spuCode", "");
            spuId = b.getInt("spuId", 0);
            // The returned photo URLs are appended to picList in getCategoryPho.
            mPresenter.getCategoryPhoRequest(spuId, 2);
            mPresenter.getCategoryDetailRequest(dealerId, 0, spuCode);
        }
    }

    /**
     * 监听底部虚拟键盘
     */
    private void addLayoutListener(final View main, final View Scorll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                // A gap of more than 100 px between the root height and the visible bottom is
                // taken as the keyboard being open.
                if (main.getRootView().getHeight() - rect.bottom > 100) {
                    int[] ints = new int[2];
                    int h = 0;
                    Scorll.getLocationInWindow(ints);
                    // Scroll distance is how far the target's bottom edge sits below the visible
                    // area, e.g. a top at 1000, a height of 120 and a visible bottom of 1100 give
                    // a scroll of 20.
                    h = ints[1] + Scorll.getHeight() - rect.bottom;
                    main.scrollTo(0, h);
                } else {
                    main.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * Builds, but does not show, the bottom picture-source dialog; it is shown from the logo tap.
     */
    private void initDialog() {
        dialog = new Dialog(DealerGoodsDetailActivity.this, R.style.person_msg_dialog);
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

    /**
     * Builds and shows the bottom action dialog offering save/online, delete and cancel.
     */
    private void initTDialog() {
        tDialog = new Dialog(DealerGoodsDetailActivity.this, R.style.person_msg_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.diaglog_goods_td, null);
        initTDiaLogView(view);
        tDialog.setContentView(view);
        Window window = tDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.person_msg_dialog_anim_style);
        lp.width = UiUtils.getWidth(this);
        window.setAttributes(lp);
        tDialog.show();
    }

    /**
     * Checks in order name, sell price, store price and album, and toasts only the first problem;
     * a price typed as "0" counts as missing, but "0.0" passes.
     */
    private boolean checkInfo() {
        boolean flag = false;
        String allPrice = etAllPrice.getText().toString();
        String goodsName = etGoodsName.getText().toString();
        String mzprice = etMzPrice.getText().toString();
        if (TextUtils.isEmpty(goodsName)) {
            ToastUtils.toast("请输入商品名称");
        } else if (TextUtils.isEmpty(mzprice) || TextUtils.equals(mzprice, "0")) {
            ToastUtils.toast("请输入喵掌价");
        } else if (TextUtils.isEmpty(allPrice) || TextUtils.equals(allPrice, "0")) {
            ToastUtils.toast("请输入门店价");
        } else {
            if (picList == null || picList.size() == 0) {
                ToastUtils.toast("您还未选择相册");
            } else {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public void getCategoryShelves(Object info) {
        // The message depends on the status loaded with the item, not on the status sent in the
        // request.
        if (spuStatus == 2) {
            ToastUtils.toast("下架成功");
        } else if (spuStatus == 3 || spuStatus == 1) {
            ToastUtils.toast("上架成功");
        }
        // Tells subscribers to "foodState" that the item changed; the activity then finishes 1200
        // ms later through the application handler.
        mRxManager.post("foodState", null);
        BaseApplication.baseApp.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DealerGoodsDetailActivity.this.finish();
            }
        }, 1200);
    }

    @Override
    public void getCategoryDel(Object info) {
        ToastUtils.toast("删除成功");
        mRxManager.post("foodState",null);
        BaseApplication.baseApp.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DealerGoodsDetailActivity.this.finish();
            }
        }, 1200);
    }

    /**
     * Called after getCategoryDetail, because it matches against categoryId and secName, which
     * that method sets.
     */
    @Override
    public void getCategoryList(List<CategoryInfo> info) {
        if (info != null) {
            categoryList = info;
            for (int i = 0; i < categoryList.size(); i++) {
                CategoryInfo categoryInfo = categoryList.get(i);
                int categId = categoryInfo.getCategoryId();
                // Written on every pass, so it ends as the matching first-level name or, with no
                // match, the last one.
                categoryName = categoryInfo.getName();
                if (categoryId == categId) {
                    categoryTwoList = categoryInfo.getItems();
                    break;
                }
            }
            // The second-level id is found by name, not by id: the stored secName must equal an
            // item's name exactly, or categoryTId keeps its old value.
            for (int j = 0; categoryTwoList != null && j < categoryTwoList.size(); j++) {
                CategoryInfo.ItemsBean itemsBean = categoryTwoList.get(j);
                String name = itemsBean.getName();
                if (TextUtils.equals(secName, name)) {
                    categoryTId = categoryTwoList.get(j).getCategoryId();
                    break;
                }
            }
        }
    }

    @Override
    public void getCategoryDetail(GoodsCondition info) {
        if (info != null) {
            // Only the first result and its first sku are used.
            GoodsCondition.ResultsBean goodsCondition = info.getResults().get(0);
            imgLogoUrl = goodsCondition.getSpuImgId();
            double feeOfRate = goodsCondition.getFeeOfRate();
            spuStatus = goodsCondition.getSpuStatus();
            // The fee is stored as a fraction and shown as a percent, e.g. 0.05 gives "(费率5.0%)".
            feeRate = feeOfRate * 100d;
            double dealerPrice = goodsCondition.getSkus().get(0).getDeclarePrice();
            double sellPrice = goodsCondition.getSkus().get(0).getSellPrice();
            String spuName = goodsCondition.getSpuName();
            spuTitle = goodsCondition.getSpuTitle();
            categoryId = goodsCondition.getCategoryFirstId();
            String categoryFirstName = goodsCondition.getCategoryFirstName();
            int spuStatus = goodsCondition.getSpuStatus();
            secName = goodsCondition.getCategorySecName();
            skuId = goodsCondition.getSkus().get(0).getSkuId();
            tvRate.setText("(费率" + feeRate + "%)");
            tvGoods.setText(categoryFirstName + " " + secName);
            // Prices are shown in double format, so 12 appears as "12.0".
            etAllPrice.setText(dealerPrice + "");
            etMzPrice.setText(sellPrice + "");
            etGoodsName.setText(spuName);
            GlideUtils.display(this, ivAddLogo, imgLogoUrl);
            // For status 2 the picture dialog is never built, so the null check in onClick keeps
            // the logo tap from doing anything.
            if (spuStatus == 2) {
                tvCommit.setText("下架");
                etAllPrice.setEnabled(false);
                etMzPrice.setEnabled(false);
                etGoodsName.setEnabled(false);
            } else {
                tvCommit.setText("编辑");
                initDialog();
            }
            // The cursor is moved to the end of the name only for statuses other than 1 and 2.
            if (spuStatus == 1 || spuStatus == 2) {
            } else {
                etGoodsName.setSelection(spuName.length());
            }
            // The category list request is sent only here, after the ids it must match are known.
            mPresenter.getCategoryListRequest();
        }
    }

    /**
     * Compresses the local album paths into getPath(); once every file has reported success,
     * uploading starts at indexFile, which is 0 after a reset.
     */
    private void uploadImages(final ArrayList<String> imgs) {
        // ignoreBy(100) sets Luban's size limit in KB below which an image is copied without
        // compression.
        Luban.with(this).load(imgs).ignoreBy(100).setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        suFilsList.add(file);
                        // Uploads wait for the last compressed file, so the one-by-one upload
                        // chain starts just once per save.
                        if (suFilsList.size() == imgs.size()) {
                            UploadPhotos(suFilsList, indexFile);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.toast("压缩失败");
                        stopProgressDialog();
                        // A compression failure ends the save; the next save resets the rest of
                        // the state in the btn_online branch.
                        indexFile = 0;
                    }
                }).launch();
    }

    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) ;
        return path;
    }

    /**
     * Called once for each finished upload; isFirst tells whether the returned URL is the logo or
     * an album photo.
     */
    @Override
    public void getLoadFile(Object info) {
        if (info != null) {
            if (!isFirst) {
                imageLogo = info.toString();
                isFirst = true;
                // picUpList keeps the whole list, and the loop below moves remote URLs into
                // goodsAlbumList, leaving only local paths in picList.
                picUpList.addAll(picList);
                Iterator<String> it = picList.iterator();
                while (it.hasNext()) {
                    String netUrl = it.next();
                    if (netUrl.contains("http")) {
                        goodsAlbumList.add(netUrl);
                        it.remove();
                    }
                }
                // With no local photos left, nothing needs uploading and the update is sent at
                // once.
                if (picList.size() != 0) {
                    uploadImages(picList);
                } else {
                    updateGoods();
                }
            } else {
                String iamge = info.toString();
                goodsAlbumList.add(iamge);
                indexFile++;
                // Chains the next upload only after the previous one answers, so files go up one
                // at a time in suFilsList order.
                if (indexFile <= suFilsList.size() - 1) {
                    UploadPhotos(suFilsList, indexFile);
                }
                // Worked count: 3 entries with 1 remote gives picUpList 3 and goodsAlbumList 1;
                // the two uploads bring the total to 3 and the update fires.
                if (goodsAlbumList.size() == picUpList.size()) {
                    updateGoods();
                }
            }
        }
    }

    private void updateGoods() {
        String allPrice = etAllPrice.getText().toString();
        String goodsName = etGoodsName.getText().toString();
        String mzprice = etMzPrice.getText().toString();
        // The album URLs are sent as a JSON array string.
        JSONArray goodArr = JSONArray.fromObject(goodsAlbumList);
        String goodImags = goodArr.toString();
        // escape the name so it stays a valid JSON string
        String skuName = goodsName.replace("\\", "\\\\").replace("\"", "\\\"");
        // The single sku object is assembled by hand; the price texts go in as raw JSON numbers,
        // so they must be numeric text such as "12.5".
        String skus = "[{\"skuId\":" + skuId +
                ",\"declarePrice\":" + allPrice + ",\"sellPrice\":" + mzprice +
                ",\"skuName\":\"" + skuName + "\",\"sortOrder\":1,\"specs\":[{\"msSpeSort\":0," +
                "\"specificationNameId\":0,\"specificationValueId\":0}]}]";
        // categoryTId is either the id matched in getCategoryList or the one picked in the
        // category wheel.
        mPresenter.getReUpdateGoodsRequest(spuId, imageLogo, dealerId, goodsName, spuTitle, goodImags, skus, categoryTId);

    }

    @Override
    public void getUpdateGoods(Object info) {
        ToastUtils.toast("上传成功");
        // Ends the progress dialog opened by the btn_online branch.
        stopProgressDialog();
        mRxManager.post("foodState", null);
        BaseApplication.baseApp.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DealerGoodsDetailActivity.this.finish();
            }
        }, 1200);
    }

    @Override
    public void getCategoryPho(List<DealerPhoInfo> info) {
        if (info != null) {
            if (picList == null) {
                picList = new ArrayList<>();
            }
            for (int i = 0; i < info.size(); i++) {
                DealerPhoInfo dealerPhoInfo = info.get(i);
                String fileUrl = dealerPhoInfo.getFileUrl();
                picList.add(fileUrl);
            }
        }
    }

    /**
     * The shop info requested in initView is not applied to this screen.
     */
    @Override
    public void editShopInfo(editShopInfo info) {

    }

    /**
     * 上传商品相册
     *
     * @param suFilsList
     */
    private void UploadPhotos(ArrayList<File> suFilsList, int indexFile) {
        //创建一个Map
        Map<String, RequestBody> photoBodyMap = new HashMap<String, RequestBody>();
        //创建一个file ，传递路径
        File file = suFilsList.get(indexFile);
        //创建   requestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("image"), file);
        //上传    photoBodyMap  中传入一个key，为    后台  要用到参数
        String key = "uploadFile\";filename=\"" + file.getName() + ".jpg";
        photoBodyMap.put(key, requestFile);
        // The answer arrives in getLoadFile, or in showErrorTip on failure.
        mPresenter.getLoadFileRequest(photoBodyMap);
    }


    @OnClick({R.id.tv_commit, R.id.iv_add_logo, R.id.rl_album, R.id.rl_category})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_logo:
                // dialog is null for status 2 and before the detail arrives, so the tap does
                // nothing then.
                if(spuStatus!=2 && dialog != null){
                    dialog.show();
                }
                break;
            case R.id.btn_camera:
                //使用相机
                validCameraRequest();
                break;
            case R.id.bt_picture:
                //选择相册
                validAlbumRequest();
                break;
            case R.id.rl_category:
                if (spuStatus != 2) {
                    initChoseDialog();
                }
                break;

            // Status 2 opens a read-only photo view; other statuses open the album editor with the
            // full list when one is saved in picUpList, and its answer is handled in
            // onActivityResult.
            case R.id.rl_album:
                if (spuStatus == 2) {
                    Bundle bun = new Bundle();
                    bun.putStringArrayList("PicList", picList);
                    ComActFun.nextAct4Flag(this, PhoDesActivity.class, bun, null);
                } else {
                    Intent intent = new Intent(this, AlbumActivity.class);
                    if (picUpList != null && picUpList.size() > 0) {
                        intent.putStringArrayListExtra("PicList", picUpList);
                    } else {
                        intent.putStringArrayListExtra("PicList", picList);
                    }
                    startActivityForResult(intent, REQUEST_POO_CODE);
                }
                break;
            case R.id.btn_cancel:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case R.id.tv_commit:
                // Status 2 sends a shelf request with status 3 and does not open the action
                // dialog.
                if (spuStatus == 2) {
                    mPresenter.getCategoryShelvesRequest(dealerId, 3, spuId);
                } else if (spuStatus == 1 || spuStatus == 3 || spuStatus == 4) {
                    initTDialog();
                }
                break;
            case R.id.btn_delete:
                mPresenter.getCategoryDelRequest(dealerId,spuId);
                break;
            case R.id.btn_cancle:
                if (tDialog != null) {
                    tDialog.dismiss();
                }
                break;
            case R.id.btn_online:
                if (tDialog != null) {
                    tDialog.dismiss();
                }
                // Resets the upload state so a save can be retried after a failure; picList is
                // rebuilt from picUpList because an earlier attempt removed its remote URLs.
                isFirst = false;
                if (!picUpList.isEmpty()) {
                    picList = new ArrayList<>(picUpList);
                    picUpList.clear();
                }
                goodsAlbumList.clear();
                suFilsList.clear();
                indexFile = 0;
                // The progress dialog starts only when validation passes.
                if (checkInfo()) {
                    startProgressDialog("正在上传，请稍候");
                    // A newly cropped logo is uploaded first, and its answer goes through the
                    // isFirst-false branch of getLoadFile, which then runs the album steps.
                    if (imgUrls != null && imgUrls.size() > 0) {
                        UploadPhotos(imgUrls, 0);
                    } else {
                        // With no new logo, the existing logo URL is reused and the same album
                        // split as in getLoadFile is done here directly.
                        isFirst = true;
                        imageLogo = imgLogoUrl;
                        picUpList.addAll(picList);
                        Iterator<String> it = picList.iterator();
                        while (it.hasNext()) {
                            String netUrl = it.next();
                            if (netUrl.contains("http")) {
                                goodsAlbumList.add(netUrl);
                                it.remove();
                            }
                        }
                        if (picList != null && picList.size() > 0) {
                            uploadImages(picList);
                        } else {
                            updateGoods();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds a wheel of second-level names labelled with their fee percent; the wheel opens only
     * once getCategoryList has set categoryTwoList.
     */
    private void initChoseDialog() {
        final ArrayList<String> categoryIdList = new ArrayList<>();
        final ArrayList<String> categoryNameList = new ArrayList<>();
        if (categoryTwoList != null) {
            for (int k = 0; k < categoryTwoList.size(); k++) {
                CategoryInfo.ItemsBean itemsBean = categoryTwoList.get(k);
                int categoryId = itemsBean.getCategoryId();
                categoryIdList.add("" + categoryId);
            }
            for (int i = 0; i < categoryTwoList.size(); i++) {
                CategoryInfo.ItemsBean itemsBean = categoryTwoList.get(i);
                String name = itemsBean.getName();
                double ff = itemsBean.getFeeRate();
                // Example: an item named A with a rate of 0.06 is labelled "A(费率6.0%)".
                categoryNameList.add(name + "(费率" + ff * 100d + "%)");
            }
            limitWheelview = new CouponTypeWheelview(this, categoryNameList, "商品分类");
            limitWheelview.setOnClickListener(new CouponTypeWheelview.OnClickListener() {
                @Override
                public void clickOk(String content) {
                    // The picked label is matched back to its index to get that item's id and fee.
                    for (int i = 0; i < categoryNameList.size(); i++) {
                        categoryTName = categoryNameList.get(i);
                        if (TextUtils.equals(categoryTName, content)) {
                            CategoryInfo.ItemsBean itemsBean = categoryTwoList.get(i);
                            categoryTId = itemsBean.getCategoryId();
                            feeRate = itemsBean.getFeeRate();
                            break;
                        }
                    }
                    // The fee suffix is cut off at the first "(" before the name is shown after
                    // the first-level name.
                    if (categoryTName != null && categoryTName.contains("(")) {
                        tvGoods.setText(categoryName + " " + categoryTName.substring(0, categoryTName.indexOf("(")));
                    }

                    // When a label matched, feeRate holds the item's fraction, e.g. 0.06 is shown
                    // as 6.0%.
                    tvRate.setText("(费率" + feeRate * 100 + "%)");
                    limitWheelview.dismiss();
                }
            });
            limitWheelview.show();
        }
    }

    /**
     * Sends the picture dialog's three buttons to onClick.
     */
    private void initDiaLogView(View view) {
        Button btnCamera = view.findViewById(R.id.btn_camera);
        btnCamera.setOnClickListener(this);
        Button btUpload = view.findViewById(R.id.bt_picture);
        btUpload.setOnClickListener(this);
        Button btCanlce = view.findViewById(R.id.btn_cancel);
        btCanlce.setOnClickListener(this);
    }

    /**
     * Sends the action dialog's three buttons to onClick.
     */
    private void initTDiaLogView(View view) {
        Button btOnone = view.findViewById(R.id.btn_online);
        btOnone.setOnClickListener(this);
        Button btDel = view.findViewById(R.id.btn_delete);
        btDel.setOnClickListener(this);
        Button btCanlce = view.findViewById(R.id.btn_cancle);
        btCanlce.setOnClickListener(this);
    }

    /*-----------------------相机相册------------------------------*/

    public static final int PERMISSION_CAMERA = 291;
    public static final int PERMISSION_ALBUM = 292;

    /**
     * PermissionGen calls this method when the camera request code is granted.
     */
    @PermissionSuccess(requestCode = PERMISSION_CAMERA)
    public void requestCameraSuccess() {
        ImageUtils.openCameraImage(this); // 第一步：调用系统相机打开选择照片
        // The picture dialog is built whenever this path can be reached, since the camera button
        // lives inside it.
        dialog.dismiss();
    }

    @PermissionFail(requestCode = PERMISSION_CAMERA)
    public void requestCameraFailed() {
        ToastUtils.toast("获取相机权限失败");
    }


    @PermissionSuccess(requestCode = PERMISSION_ALBUM)
    public void requestAlbumSuccess() {
        ImageUtils.openLocalImage(this); // 第一步：开启相册选择
        dialog.dismiss();
    }

    @PermissionFail(requestCode = PERMISSION_ALBUM)
    public void requestAlbumFailed() {
        ToastUtils.toast("获取相册权限失败");
    }

    //验证相册权限
    private void validAlbumRequest() {
        // The result is delivered to the annotated success or fail method that uses the same
        // request code.
        PermissionGen.needPermission(this, PERMISSION_ALBUM, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    //验证相机权限
    private void validCameraRequest() {
        PermissionGen.needPermission(this, PERMISSION_CAMERA, new String[]{Manifest.permission.CAMERA});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 121 comes from AlbumActivity with the edited list; clearing picUpList makes
        // the next save and the next album launch use this new list.
        if (resultCode == 121) {
            picList = data.getStringArrayListExtra("PicList");
            picUpList.clear();
        }
        switch (requestCode) {
            //相机
            case ImageUtils.GET_IMAGE_BY_CAMERA:
                if (resultCode != RESULT_OK) {
                    break;
                }
                // The URI saved by ImageUtils at camera launch takes priority over one returned in
                // the intent.
                if (ImageUtils.imageUriFromCamera != null) {
                    uri = ImageUtils.imageUriFromCamera;
                } else if (data != null && data.getData() != null) {
                    uri = data.getData();
                }
                if (uri != null) {
                    // The crop output is named from phoPage, e.g. "crop4"; upIv then advances the
                    // counter so the next crop writes "crop5".
                    Uri destination = Uri.fromFile(new File(getCacheDir(), "crop" + phoPage));
                    Crop.of(uri, destination).asSquare().start(this);
                }
                break;

            //相册
            case ImageUtils.GET_IMAGE_FROM_PHONE:
                uri = null;
                if (data != null && data.getData() != null) {
                    uri = data.getData();
                }
                if (uri != null) {
                    Uri destina = Uri.fromFile(new File(getCacheDir(), "crop" + phoPage));
                    int screenWidth = DisplayUtil.getScreenWidth(this);
                    // The album crop uses screen width against 0.56 of it, e.g. 1080 against 604
                    // after the cast.
                    double screenHeight = screenWidth * 0.56;
                    Crop.of(uri, destina).withAspect(screenWidth, (int) screenHeight).start(this);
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
     * Turns the crop result into a file path, shows it as the logo preview and keeps it as the
     * only pending logo file for the next save.
     */
    private void upIv(Uri ivUri) {

        // The counter is advanced and saved before the path check, so a failed crop still uses up
        // a name.
        phoPage++;
        spUtil.putInt("phoNum", phoPage);
        // API 19 and later use FileUtil's document-aware path lookup; older versions use the other
        // helper.
        if (Build.VERSION.SDK_INT >= 19) {
            picPath = FileUtil.getImageAbsolutePath(this, ivUri);
        } else {
            picPath = FileUtil.getAbsoluteImagePath(this, ivUri);
        }
        if (picPath == null) {
            ToastUtil.showToast(this, "裁剪图片失败，请重试");
        } else {
            Glide.with(mContext).load(new File(picPath)).asBitmap().
                    diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.bg_loading_fail)
                    .thumbnail(0.5f).into(ivAddLogo);
            if (imgUrls.size() == 1) {
                imgUrls.clear();
            }
            File file = new File(picPath);
            imgUrls.add(file);
        }
    }

    @Override
    public void showErrorTip(String msg) {
        stopProgressDialog();
        ToastUtils.toast(msg);
    }
}
