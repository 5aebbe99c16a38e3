/*
 * Full-screen image viewer that pages through either the bitmaps in the static bitmaps field or
 * image URLs passed as an intent extra, with one ImageDetailFragment per page. An indicator shows
 * the current position out of the total. onCreate must bind the views and read the intent before
 * building the adapter, because the adapter needs the URL list and recvData may hide the
 * indicator. The starting page comes from the intent index unless a saved instance state supplies
 * one.
 */
package com.zalrito.mz_seller.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.fragment.ImageDetailFragment;
import com.zalrito.mz_seller.widget.photo.HackyViewPager;

import java.util.ArrayList;

public class ImagePagerActivity extends AppCompatActivity {

    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_BITMAPS = "img_bitmaps";
    private static final String STATE_POSITION = "STATE_POSITION";

    /**
     * This static field passes bitmaps in from the caller. When it is non-null it takes priority
     * over the URLs, and onDestroy clears it when finishing so later launches fall back to URLs.
     */
    public static ArrayList<Bitmap> bitmaps;

    private Unbinder bind;

    /**
     * Zero-based page to show first; the indicator displays it plus one.
     */
    private int pagerPosition;
    @BindView(R.id.image_detail_indicator) TextView indicator;
    @BindView(R.id.image_detail_pager) HackyViewPager mPager;
    private ArrayList<String> urls;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);
        initView();
        // initData needs the urls read by recvData inside initView, and initListener needs the
        // adapter that initData sets on the pager.
        initData(savedInstanceState);
        initListener();

    }

    public void initView() {
        bind = ButterKnife.bind(this);
        recvData();

    }

    private void initListener() {
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                CharSequence text = getString(R.string.viewpager_indicator, String.valueOf(position + 1), String.valueOf(mPager.getAdapter().getCount()));
                indicator.setText(text);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData(Bundle savedInstanceState) {
        // A restored position overrides the intent index; an empty bundle keeps the intent value.
        if (savedInstanceState != null && savedInstanceState.size() > 0)
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        ImagePagerAdapter mAdapter;
        if (bitmaps == null) {
            mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        } else {
            mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), null, bitmaps);
        }
        mPager.setAdapter(mAdapter);

        // The first indicator text is set here because the change listener only reacts to later
        // page selections. For example, index 1 with three URLs passes 2 and 3 to the format
        // string.
        CharSequence text = getString(R.string.viewpager_indicator, String.valueOf(pagerPosition + 1), String.valueOf(mPager.getAdapter().getCount()));
        indicator.setText(text);
        mPager.setCurrentItem(pagerPosition);
    }

    private void recvData() {
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        // The indicator is hidden only when exactly one URL is given; this check looks at urls
        // alone, not at bitmaps.
        if (urls != null && urls.size() == 1) {
            indicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the visible page so initData can restore it after recreation.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    private class ImagePagerAdapter extends FragmentPagerAdapter {

        public ArrayList<String> fileList;
        public ArrayList<Bitmap> bitmapsList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList, ArrayList<Bitmap> bitmapsList) {
            super(fm);
            this.fileList = fileList;
            this.bitmapsList = bitmapsList;
        }

        /**
         * Left empty, so fragments for pages scrolled away are not detached and stay with the
         * fragment manager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getCount() {
            // bitmapsList wins whenever it is non-null; otherwise the count is the URL list size,
            // or 0 when there are no URLs.
            return bitmapsList != null ? (bitmapsList == null ? 0 : bitmapsList.size()) : (fileList == null ? 0 : fileList.size());
        }

        @Override
        public Fragment getItem(int position) {
            String url;
            Bitmap bitmap;
            ImageDetailFragment fragment;
            // Each page picks bitmap or URL by the same test as getCount, so a position always
            // indexes the list that was counted.
            if (bitmapsList != null) {

                bitmap = bitmapsList.get(position);
                fragment = ImageDetailFragment.newInstance(bitmap);
            } else {

                url = fileList.get(position);
                fragment = ImageDetailFragment.newInstance(url);
            }

            return fragment;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field is cleared once the screen is finishing, so the bitmaps do not outlive
        // it or carry over to the next launch, but are still there when it is recreated.
        if (isFinishing())
            bitmaps = null;
        bind.unbind();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
