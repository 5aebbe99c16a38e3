/*
 * Runs the screen where a seller sets up a red packet with an amount, a count, a text of up to 100
 * characters, some photos and a location range. Submitting first validates the input in checkInfo,
 * then compresses the chosen photos with Luban. Once every photo has compressed, the files go to
 * the presenter one at a time. Each getLoadFile response stores the returned URL and sends the
 * next file. When the URL count matches the submitted photo count, the collected data goes to
 * PayRedBagActivity. suFilsList, indexFile, goodsAlbumList and uploadProductImgs carry the upload
 * state between these callbacks and are reset on error or completion.
 */
package com.zalrito.mz_seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.DealerWinfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.AddRedMoneyContract;
import com.zalrito.mz_seller.mvp.model.AddRedMoneyModel;
import com.zalrito.mz_seller.mvp.presenter.AddRedMoneyPresenter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.EmojiUtils;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.utils.glide.GlideUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.zalrito.mz_seller.widget.DragRedLinearView;
import com.zalrito.mz_seller.widget.photopicker.PhotoPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Description: 发放红包
 */
public class CreateRedActivity extends BaseActivity<AddRedMoneyPresenter, AddRedMoneyModel> implements AddRedMoneyContract.View {

    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;    //自定义标题
    @BindView(R.id.et_bag_price)
    EditText etBagPrice;    //输入红包金额
    @BindView(R.id.et_bag_num)
    EditText etBagNum;  //输入红包的个数
    @BindView(R.id.et_content)
    EditText etContent; //输入内容
    @BindView(R.id.goods_drag_view)
    DragRedLinearView dlvGoods; //添加图片
    @BindView(R.id.tv_lenth)
    TextView tvLenth;   //字数限制
    @BindView(R.id.tv_distance)
    TextView tvDistance;    //红包参与范围
    /**
     * Paths currently shown in the drag view, handed to the photo picker as its preselection so it
     * opens with those photos already marked.
     */
    private ArrayList<String> selectedImgPaths = new ArrayList<>();
    private LinkedList<DragRedLinearView.ImageTagElement> imageTagElementList; //添加图片集合
    /**
     * Snapshot of the photo paths taken on submit; getLoadFile compares the number of returned
     * URLs against its size to tell when every upload is done.
     */
    private ArrayList<String> uploadProductImgs;    //上传到服务器的图片容器
    /**
     * Server URLs in the order the upload responses arrive; cleared after the hand-off to the pay
     * screen or on an error.
     */
    private ArrayList<String> goodsAlbumList = new ArrayList<>();   //上传服务器成功后返回集合
    /**
     * Compressed files; uploading starts only once this list holds as many files as were passed to
     * compression.
     */
    private ArrayList<File> suFilsList = new ArrayList<>(); //上传图片文件集合
    /**
     * Index into suFilsList of the file being uploaded; getLoadFile advances it, and errors or
     * completion set it back to 0.
     */
    private int indexFile = 0;
    private double mLatitude;   //纬度
    private double mLongitude;  //经度
    private String bagPrice;//红包金额
    private String bagNum; //红包数量
    private String content; //红包标题
    private String distance;    //参与范围

    @Override
    public void initPresenter() {
        // Connects this view and the model to the presenter so that its results come back through
        // showErrorTip and getLoadFile.
        mPresenter.setVM(this, mModel);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_red;
    }

    @Override
    public void initView() {
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        initDragViewListener();
        initEditTextListener();
    }

    /**
     * 初始化文本变化监听
     */
    private void initEditTextListener() {
        // Caps the text at 100 characters and rejects emoji by deleting from just before the
        // cursor up to the cursor. For example, typing a 101st character at the end gives a
        // selection of 101 to 101, delete(100, 101) removes it, and the cursor moves to min(101,
        // 100) = 100. A deletion made inside afterTextChanged runs this watcher again, which
        // refreshes the remaining-count label.
        etContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int num = 100;// 设置最大字符数
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining characters; the value can be briefly negative before the deletion
                // below runs and the watcher recomputes it.
                int number = num - s.length();
                tvLenth.setText("" + number);
                selectionStart = etContent.getSelectionStart();
                selectionEnd = etContent.getSelectionEnd();
                // temp holds the same text that onTextChanged just saw, so this tests the length
                // after the edit.
                if (temp.length() > num) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = Math.min(selectionEnd, s.length());
                    etContent.setSelection(tempSelection);
                }
                if (EmojiUtils.containsEmoji(s.toString())) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = Math.min(selectionEnd, s.length());
                    etContent.setSelection(tempSelection);
                }
            }
        });
    }


    /**
     * 初始添加和删除图片监听
     */

    private void initDragViewListener() {
        // Configures the drag view with delete buttons and an add tile, in at most 2 rows of 4
        // items.
        dlvGoods.setDisableDrag(false);
        dlvGoods.setShowAddImg(true, 2);//参数1：是否显示添加图片
        dlvGoods.setShowDelBtn(true);
        dlvGoods.setMaxRows(2);
        dlvGoods.setMaxRowsItemCount(4);
        //添加图片监听
        dlvGoods.setOnAddClickListener(new DragRedLinearView.OnAddClickListener() {
            @Override
            public void onAddClick() {
                // Reads the shown paths from the view tags so the picker, which allows up to 6
                // photos, starts with them selected; the result comes back in onActivityResult.
                selectedImgPaths = (ArrayList<String>) getUploadProductImgs(dlvGoods);
                PhotoPicker.builder()
                        .setPhotoCount(6)
                        .setShowCamera(true)
                        .setPreviewEnabled(true)
                        .setDesc(true)
                        .setSelected(selectedImgPaths)
                        .start(CreateRedActivity.this);

            }
        });
        //初始化监听
        dlvGoods.setOnItemViewListener(new DragRedLinearView.OnItemViewListener() {
            @Override
            public void onAddItem(ImageView iv, Object filePath) {
                // Loads each new tile's photo with Glide and skips null or empty paths.
                if ((filePath != null) && !TextUtils.isEmpty(filePath.toString())) {
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideUtils.display(CreateRedActivity.this, iv, filePath.toString());
                }
            }

            @Override
            public void onItemClick(View view, Object file) {
                // The child index of the tapped view and the full path list go to
                // ImagePagerActivity, so the viewer opens on that photo.
                int position = dlvGoods.indexOfChild(view);
                ArrayList<String> productImgs = (ArrayList<String>) getUploadProductImgs(dlvGoods);
                Bundle b = new Bundle();
                b.putInt("image_index", position);
                b.putStringArrayList("image_urls", productImgs);
                ComActFun.nextAct4Flag(CreateRedActivity.this, ImagePagerActivity.class, b, null);
            }
        });
        // 删除图片监听
        dlvGoods.setOnChangeListener(new DragRedLinearView.OnChangeListener() {
            @Override
            public void delete(int itemPosition) {
                ArrayList<String> uploadProductImgs = (ArrayList<String>) getUploadProductImgs(dlvGoods);
                if ((uploadProductImgs != null) && (uploadProductImgs.size() > 0)) {
                    uploadProductImgs.remove(itemPosition);
                }
            }
        });
    }

    //点击事件
    @OnClick({R.id.tv_distance, R.id.tv_commiit})
    public void onClick(View view) {
        switch (view.getId()) {
            // Sends the current coordinates to the location picker under request code 102.
            // onActivityResult recognises the reply by result code 8006.
            case R.id.tv_distance:  //选择参与范围
                Intent intent = new Intent();
                intent.putExtra("mLatitude", mLatitude);
                intent.putExtra("mLongitude", mLongitude);
                intent.setClass(this, RedLocationActivity.class);
                startActivityForResult(intent, 102);
                break;
            case R.id.tv_commiit:   //提交
                // Only valid input starts the chain: show the progress dialog, snapshot the paths,
                // then compress and upload.
                if (checkInfo() == true) {
                    startProgressDialog("请稍候...");
                    uploadProductImgs = (ArrayList<String>) getUploadProductImgs(dlvGoods);
                    uploadImages(uploadProductImgs);
                }

                break;
        }
    }

    //检测输入内容
    private boolean checkInfo() {
        // Checks the fields in this order: content, photos, amount, count, range. The first
        // failure shows a toast and returns false. For example, an amount of 1 with a count of 20
        // gives 0.05 per packet and is rejected, while an amount of 2 with a count of 20 gives 0.1
        // and passes. Any amount above 200 is rejected.
        boolean isSafe = false;
        bagPrice = etBagPrice.getText().toString();
        bagNum = etBagNum.getText().toString();
        content = etContent.getText().toString();
        // The range counts as chosen only after onActivityResult has replaced the label text; the
        // placeholder text "请选择" counts as unset.
        distance = tvDistance.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.toast("请输入内容");
        } else {
            ArrayList<String> uploadProductImgs = (ArrayList<String>) getUploadProductImgs(dlvGoods);
            if (uploadProductImgs.size() == 0) {
                ToastUtils.toast("请选择图片");
            } else {
                if (TextUtils.isEmpty(bagPrice) || TextUtils.equals(bagPrice, "0")) {
                    ToastUtils.toast("请输入金额");
                } else {
                    if (TextUtils.isEmpty(bagNum) || TextUtils.equals(bagNum, "0")) {
                        ToastUtils.toast("请输入红包个数");
                    } else {
                        if (TextUtils.isEmpty(distance) || TextUtils.equals(distance, "请选择")) {
                            ToastUtils.toast("请选择红包范围");
                        } else {
                            double ibagPrice = Double.parseDouble(bagPrice);
                            int ibagNum = Integer.parseInt(bagNum);
                            double rmoney = ibagPrice / ibagNum;

                            if (ibagPrice > 200) {
                                ToastUtils.toast("红包金额不可大于200元");
                            } else {
                                // Because the limit is 0.099 and not 0.1, a per-packet amount of
                                // exactly 0.1 still passes when the division lands just below it;
                                // for example, 0.3 / 3 gives 0.09999999999999999.
                                if (rmoney < 0.099) {
                                    ToastUtils.toast("单个红包金额不可低于0.1元");
                                } else {
                                    isSafe = true;
                                }
                            }
                        }
                    }

                }
            }
        }
        return isSafe;
    }

    //压缩图片
    private void uploadImages(final ArrayList<String> imgs) {
        // Emptying the list first lets the size check in onSuccess count only this run's files.
        suFilsList.clear();
        Luban.with(this)
                .load(imgs)                             // 传入要压缩的图片列表
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(getPath())                        // 设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Every successful compression adds one file. The upload starts once the
                        // count equals the input count, at indexFile, which is 0 after an earlier
                        // reset.
                        suFilsList.add(file);
                        if (suFilsList.size() == imgs.size()) {
                            UploadPhotos(suFilsList, indexFile);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.toast("图片压缩失败,请重新选择");
                        // Resets the upload index and dismisses the dialog; the next uploadImages
                        // call clears suFilsList.
                        indexFile = 0;
                        stopProgressDialog();
                    }
                }).launch();    //启动压缩
    }

    private String getPath() {
        // Compressed files go under external storage; the mkdirs result is ignored, so a folder
        // that already exists is fine.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    //上传服务器
    private void UploadPhotos(ArrayList<File> filels, int index) {
        // Sends one file per call. The map key holds the part name uploadFile followed by a
        // filename clause made from the compressed file's name with ".jpg" appended.
        Map<String, RequestBody> photoBodyMap = new HashMap<String, RequestBody>();
        File file = filels.get(index);
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image"), file);
        String photo = "uploadFile\";filename=\"" + file.getName() + ".jpg";
        photoBodyMap.put(photo, photoRequestBody);
        mPresenter.getLoadFileRequest(photoBodyMap);
    }


    //选择位置和添加图片返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 8006 marks a reply from the location picker; missing coordinates read as 0,
        // and the label changes only for a positive latitude.
        if (resultCode == 8006) {//选择位置
            mLatitude = data.getDoubleExtra("mLatitude", 0);
            mLongitude = data.getDoubleExtra("mLongitude", 0);
            if ((mLatitude > 0) && (mLatitude > 0)) {
                tvDistance.setText("已选择");
            }
        }
        switch (requestCode) {
            // Request code 234 comes back from the photo picker. The drag view is matched to the
            // new selection by removing old photos that are no longer selected and adding selected
            // photos that are not yet shown.
            case 234:
                ArrayList<String> descPhotos = null;
                if (data != null) {
                    descPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                imageTagElementList = new LinkedList<>();
                List<String> oldDescPhotos = getUploadProductImgs(dlvGoods);
                if (oldDescPhotos != null) {

                    int i;
                    for (i = oldDescPhotos.size() - 1; i >= 0; i--) {
                        if (descPhotos == null) {
                            // With no selection list in the result, the shown photos stay as they
                            // are and nothing is added.
                            return;
                        }
                        //描述显示旧图去掉没有的
                        if (!descPhotos.contains(oldDescPhotos.get(i))) {
                            // Walking from the end keeps lower indices lined up with oldDescPhotos
                            // as views are removed.
                            dlvGoods.removeView(dlvGoods.getChildAt(i));
                        }
                    }
                    //添加新的图片
                    if (descPhotos != null) {
                        // New photos are appended in the picker's order, after the ones kept.
                        for (i = 0; i < descPhotos.size(); i++) {
                            if (!oldDescPhotos.contains(descPhotos.get(i))) {
                                imageTagElementList.add(new DragRedLinearView.ImageTagElement(null, descPhotos.get(i)));
                            }
                        }
                        dlvGoods.addMutilItemView(imageTagElementList);
                    }
                }
                break;
        }
    }

    /**
     * Builds a fresh list of photo paths from the item views' tags, skipping views that have no
     * tag.
     */
    private List<String> getUploadProductImgs(DragRedLinearView dragLinearView) {
        LinkedList<View> itemViews = dragLinearView.getItemViewList();
        List<String> productImgPaths = new ArrayList<>();
        for (View itemView : itemViews) {
            if (itemView.getTag() != null) {
                productImgPaths.add(itemView.getTag().toString());
            }
        }
        return productImgPaths;
    }

    @Override
    public void showErrorTip(String msg) {
        // Clears the compressed files, the collected URLs and the index, so the next submit starts
        // a new compression and upload run from scratch.
        if (suFilsList.size() > 0) {
            suFilsList.clear();
        }
        goodsAlbumList.clear();
        indexFile = 0;
        ToastUtils.toast(msg);
    }

    @Override
    public void getLoadFile(Object info) {
        // Each URL is stored, and the next file is uploaded if one remains. For example, with 3
        // photos the first two responses send files 1 and 2. The third response raises indexFile
        // to 3, which is past the last index 2, so nothing more is sent. The URL count then
        // reaches 3, matching the snapshot, so the data is passed on and the upload state is
        // reset.
        if (info != null) {
            String imgUrl = info.toString();
            goodsAlbumList.add(imgUrl);
            indexFile++;
            if (indexFile <= suFilsList.size() - 1) {
                UploadPhotos(suFilsList, indexFile);
            }

            if (goodsAlbumList.size() == (uploadProductImgs.size())) {
                stopProgressDialog();
                Bundle bundle = new Bundle();
                bundle.putDouble("mLatitude", mLatitude);
                bundle.putDouble("mLongitude", mLongitude);
                bundle.putDouble("redMoney", Double.valueOf(bagPrice));
                bundle.putString("redTitle", content);
                bundle.putInt("redCount", Integer.valueOf(bagNum));
                bundle.putStringArrayList("imageList", goodsAlbumList);
                ComActFun.nextAct4Flag(this, PayRedBagActivity.class, bundle, null);
                goodsAlbumList.clear();
                suFilsList.clear();
                indexFile = 0;
            }
        }
    }

    @Override
    public void getDealerInfo(DealerWinfo info) {

    }

    @Override
    public void getVerifyDealPwd(Object info) {

    }

    @Override
    public void getAddRedPacket(Object info) {

    }
}
