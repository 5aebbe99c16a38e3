/*
 * Shows one uploaded shop document image with help text that depends on the intent's "Flag" value.
 * initView reads the flag, image URL and name text, then initBar sets the title, labels, example
 * image and back button for flags 1 to 5. The image is wrapped in a one-entry list so a tap opens
 * the pager on index 0. No presenter is used.
 */
package com.zalrito.mz_seller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.glide.GlideUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;

import java.util.ArrayList;

public class UpLoadShopDoorActivity extends BaseActivity {


    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.iv_example)
    ImageView ivExample;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_shop_all_name)
    EditText etShopAllName;
    @BindView(R.id.ll_view)
    View llview;
    private int typeFlag;
    private ArrayList<String> intentList;
    private String imgUri;
    private String inputText;

    @Override
    public int getLayoutId() {
        return R.layout.act_upload_shop_door;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        // A missing "Flag" gives -1, which matches no branch in initBar, so only the back button
        // is set.
        typeFlag = getIntent().getIntExtra("Flag", -1);
        imgUri = getIntent().getStringExtra("imgUrl");
        inputText = getIntent().getStringExtra("inputText");

        initBar();
        initOther();

        // The list always holds exactly one entry, even a null URL, and the click listener in
        // initOther reads it at tap time.
        intentList = new ArrayList<>();
        intentList.add(imgUri);
        // The image is loaded only for a non-null URL; with none, ivAdd keeps its layout image.
        if (imgUri != null) {
            GlideUtils.display(this, ivAdd, imgUri);
        }
    }


    private void initOther() {
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putInt("image_index", 0);
                // Index 0 of a one-entry list, so the pager shows just this image.
                b.putStringArrayList("image_urls", intentList);
                ComActFun.nextAct4Flag(UpLoadShopDoorActivity.this, ImagePagerActivity.class, b, null);
            }
        });


    }

    private void initBar() {
        // Flags 2, 4 and 5 leave the example image and the description text as the layout defines
        // them; only flags 1 and 3 set both.
        if (typeFlag == 1) {
            customToolBar.setTitleText("门脸图");
            tvButton.setText("门脸图示例");
            ivExample.setBackgroundResource(R.drawable.bg_door_faec);
            tvDesc.setText("点击查看门脸图");
            tvTitle.setText("门脸图：需露出实体店的完整店名，且与本次开店填写的店铺名称一致，有疑问可以参考下列示例图");
        } else if (typeFlag == 2) {
            customToolBar.setTitleText("餐饮服务许可证");
            tvButton.setText("餐饮服务许可证示例");
            tvTitle.setText("餐饮服务许可证：餐饮行业需要上传，非该行业店铺不用上传照片。");
        } else if (typeFlag == 3) {
            // Only flag 3 makes the name row visible, and fills it only when "inputText" was
            // passed.
            llview.setVisibility(View.VISIBLE);
            if (inputText != null) {
                etShopAllName.setText(inputText);
            }
            customToolBar.setTitleText("营业执照");
            tvButton.setText("营业执照可证示例");
            tvDesc.setText("点击查看营业执照");
            ivExample.setBackgroundResource(R.drawable.bg_business_license);
            tvTitle.setText("营业执照：需上传在有效期内的合格营业执照，需原件图片，有疑问可以参考下列示例图");
        } else if (typeFlag == 4) {
            customToolBar.setTitleText("其他证明");
            tvButton.setText("其他证明示例");
            tvTitle.setText("除了许可证以外的证明，请上传至此，如：技师证照，厨师等级证照等。");
        } else if (typeFlag == 5) {
            customToolBar.setTitleText("商户Logo");
            tvButton.setText("商户Logo示例");
            tvTitle.setText("品牌图：可以选择品牌LOGO图，也可以选择代表门店形象的商品图片。");
        }

        // The back handler is set for every flag value, including ones that match no branch.
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                finish();
            }
        });

    }

}
