/*
 * Lets the user build an ordered image list in a draggable grid, seeded from the "PicList" paths
 * passed in and extended through PhotoPicker. Each grid item view carries its image path as its
 * tag, and getUploadProductImgs reads those tags back, so the views themselves hold the current
 * selection. Returning from the picker makes the grid match the picked paths. Both the back icon
 * and the back key send the grid's paths to the caller as "PicList" with REQUEST_PIC_CODE.
 */
package com.zalrito.mz_seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.glide.GlideUtils;
import com.zalrito.mz_seller.widget.DragLinearView;
import com.zalrito.mz_seller.widget.photopicker.PhotoPicker;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AlbumActivity extends BaseActivity {
    /**
     * Request code passed to ComActFun.backAct4Res together with the result intent on both exit
     * paths.
     */
    public static final int REQUEST_PIC_CODE = 121;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.goods_drag_view)
    DragLinearView dlvGoods;

    /**
     * Replaced on each add click with the grid's current paths, so the picker opens with them
     * already ticked.
     */
    private ArrayList<String> selectedImgPaths = new ArrayList<>();
    /**
     * Built fresh for each picker result and holds only the paths that are new to the grid.
     */
    private LinkedList<DragLinearView.ImageTagElement> imageTagElementList;
    /**
     * 上个页面选择过的图片
     */
    private ArrayList<String> picList;
    /**
     * Paths returned by the last picker result, or null when the result carried no intent.
     */
    private ArrayList<String> descPhotos;

    @Override
    public int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void initView() {
        // Sends the same result as the back key in onKeyDown: the grid's paths in display order
        // under "PicList".
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                ArrayList<String> uploadProductImgs = (ArrayList<String>) getUploadProductImgs(dlvGoods);
                intent.putStringArrayListExtra("PicList", uploadProductImgs);
                ComActFun.backAct4Res(AlbumActivity.this, REQUEST_PIC_CODE, intent);
            }
        });
        // 获得上个页面已经选择图片
        picList = getIntent().getStringArrayListExtra("PicList");
        // Without a "PicList" extra the grid starts empty; null or empty paths in it are skipped,
        // so they never become items.
        if (picList != null) {
            LinkedList<DragLinearView.ImageTagElement> imageTagElementList = new LinkedList<>();
            for (int i = 0; i < picList.size(); i++) {
                String imgPath = picList.get(i);
                if (TextUtils.isEmpty(imgPath)) {
                    continue;
                }
                if (imgPath.length() > 0) {
                    imageTagElementList.add(new DragLinearView.ImageTagElement(null, imgPath));
                }
            }
            dlvGoods.addMutilItemView(imageTagElementList);
        }
        initDragViewListener();
    }

    private void initDragViewListener() {
        //图片可拖动
        dlvGoods.setDisableDrag(false);
        //图片显示加号按钮
        dlvGoods.setShowAddImg(true, 2);
        // 图片显示删除按钮
        dlvGoods.setShowDelBtn(true);
        dlvGoods.setAddIcn(1);
        // The grid allows 3 rows of 3 items, the same 9 that PhotoPicker is limited to below.
        dlvGoods.setMaxRows(3);
        dlvGoods.setMaxRowsItemCount(3);

        dlvGoods.setOnAddClickListener(new DragLinearView.OnAddClickListener() {
            @Override
            public void onAddClick() {
                // 跳转到图片选择器，选择过的图片默认勾选（setSelected）
                selectedImgPaths = (ArrayList<String>) getUploadProductImgs(dlvGoods);
                PhotoPicker.builder()
                        .setPhotoCount(9)
                        .setShowCamera(true)
                        .setPreviewEnabled(true)
                        .setDesc(true)
                        .setSelected(selectedImgPaths)
                        .start(AlbumActivity.this);
            }
        });

        dlvGoods.setOnItemViewListener(new DragLinearView.OnItemViewListener() {
            @Override
            public void onAddItem(ImageView imageView, Object tag) {
                // Views with no tag or an empty tag are left without an image.
                if (tag == null || TextUtils.isEmpty(tag.toString())) return;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.display(AlbumActivity.this, imageView, tag.toString());
            }

            @Override
            public void onItemClick(View view, Object tag) {
                // The index is the view's position among the grid's children; it is sent with the
                // full path list so ImagePagerActivity can open at that image.
                int pos = dlvGoods.indexOfChild(view);
                ArrayList<String> productImgs = (ArrayList<String>) getUploadProductImgs(dlvGoods);

                Bundle b = new Bundle();
                b.putInt("image_index", pos);
                b.putStringArrayList("image_urls", productImgs);
                ComActFun.nextAct4Flag(AlbumActivity.this, ImagePagerActivity.class, b, null);
            }
        });

        dlvGoods.setOnChangeListener(new DragLinearView.OnChangeListener() {
            @Override
            public void delete(int position) {
                Log.i("delete", position + ",");
                ArrayList<String> uploadProductImgs = (ArrayList<String>) getUploadProductImgs(dlvGoods);
                if (uploadProductImgs != null && uploadProductImgs.size() > 0) {
                    uploadProductImgs.remove(position);
                }
            }
        });
    }

    /**
     * Collects each item view's tag as a string, in the order of getItemViewList, and leaves out
     * views whose tag is null, so the result can be shorter than the view list. A new list is
     * built on each call, so changing it does not touch the grid.
     */
    private List<String> getUploadProductImgs(DragLinearView selImgDlv) {
        LinkedList<View> itemViewList = selImgDlv.getItemViewList();
        List<String> productImgPaths = new ArrayList<>();
        for (View itemView : itemViewList) {
            if (itemView.getTag() != null) {
                productImgPaths.add(itemView.getTag().toString());
            }
        }
        return productImgPaths;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Results for request code 234 carry the picked paths under "SELECTED_PHOTOS", and
                // the grid is made to match them without reloading images it already shows.
                case 234:
                    descPhotos = null;
                    if (data != null) {
                        descPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    }
                    imageTagElementList = new LinkedList<>();

                    // Snapshot of the grid's paths taken before any view is removed; both passes
                    // compare against it. Example: old [a, b, c] and picked [b, d]: the first pass
                    // removes c, then a, leaving [b]; the second pass adds only d, giving [b, d].
                    List<String> oldDescPhotos = getUploadProductImgs(dlvGoods);
                    //根据此次选择图片情况，删除原来已存在的图片
                    for (int i = oldDescPhotos.size() - 1; i >= 0; i--) {
                        if (!descPhotos.contains(oldDescPhotos.get(i))) {
                            // Each removal shifts the later children down one place. Walking from
                            // the end keeps index i pointing to oldDescPhotos[i] for the children
                            // not yet visited.
                            dlvGoods.removeView(dlvGoods.getChildAt(i));
                        }
                    }
                    //根据此次选择图片情况，过滤原来已存在的图片并集合ImageTagElement
                    for (int i = 0; i < descPhotos.size(); i++) {
                        if (!oldDescPhotos.contains(descPhotos.get(i))) {
                            imageTagElementList.add(new DragLinearView.ImageTagElement(null, descPhotos.get(i)));
                        }
                    }
                    // New paths are appended after the kept ones, so kept images stay in their
                    // dragged order.
                    dlvGoods.addMutilItemView(imageTagElementList);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is not called for the back key, so the result set here is what the
        // caller receives; the loop only logs each path with its index.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            ArrayList<String> uploadProductImgs = (ArrayList<String>) getUploadProductImgs(dlvGoods);
            intent.putStringArrayListExtra("PicList", uploadProductImgs);
            for (int i = 0; i < uploadProductImgs.size(); i++) {
                String paths = uploadProductImgs.get(i);
                Log.i("delete", "paths: " + i + paths);
            }
            ComActFun.backAct4Res(AlbumActivity.this, REQUEST_PIC_CODE, intent);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
