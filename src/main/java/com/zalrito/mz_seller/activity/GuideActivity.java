/*
 * Shows a swipeable intro of three full-screen images and, when the last image is tapped, routes
 * to MainActivity or LoginActivity depending on the stored login flag. The firstAppIn flag in the
 * config preferences is set to false as soon as the view is built, before the user reaches the
 * last page.
 */
package com.zalrito.mz_seller.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SPUtil;

public class GuideActivity extends BaseActivity {


    @BindView(R.id.act_guide_view_pager)
    ViewPager guidePager;

    /**
     * Page order and count come from this array; getCount and the last-page check both depend on
     * its length.
     */
    private int[] guides = new int[]{R.drawable.guide1, R.drawable.guide2, R.drawable.guide3};
    private SPUtil configUtil;
    private boolean isUpdate;
    private String updateInfo;
    private String downloadLink;

    @Override
    public int getLayoutId() {
        return R.layout.act_guide;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initSp();
        initPager();
    }

    private void initSp() {
        configUtil = SPUtil.getInstance().init((mContext), "config");
        configUtil.putBoolean("firstAppIn", false);
    }


    private void initPager() {
        guidePager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return guides.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(guides[position]);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                // Only the last page gets a click listener; with three images that is position 2.
                if (position == guides.length - 1) {

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Login state is read from the Info preferences, while isFromLogin is
                            // written to the config preferences. It is true when the user is not
                            // logged in and is therefore sent to LoginActivity.
                            SharedPreferences sp = mContext.getSharedPreferences("Info", Context.MODE_PRIVATE);
                            boolean isLogin = sp.getBoolean("isLogin", false);
                            configUtil.putBoolean("isFromLogin", !isLogin);
                            ComActFun.nextAct2Res(GuideActivity.this, isLogin ? MainActivity.class : LoginActivity.class);
                            // finish closes the guide once the next screen has been requested.
                            finish();
                        }
                    });
                }

                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The page object is the ImageView itself, so it is removed directly;
                // isViewFromObject relies on the same identity.
                container.removeView((View) object);
            }


            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }

}
