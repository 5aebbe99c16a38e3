/*
 * Hosts the four main tabs after login: a non-swiping pager of home, bill, boon and mine
 * fragments, driven by an annotated bottom tab bar. initView sets up the system bars and the push
 * plugin interface. Where OSUtils.isEMUI3_1 holds, it also registers an observer of the
 * navigation-bar setting, which onDestroy removes again. Chat support starts only if LoginActivity
 * stored the isLogin flag. Back presses go through exit, which needs two presses within two
 * seconds. OK activity results are forwarded to the push plugin and the boon fragment.
 */
package com.zalrito.mz_seller.activity;

import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import cn.jpush.android.api.JPluginPlatformInterface;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.IndexpagerAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.fragment.BillFragment;
import com.zalrito.mz_seller.fragment.BoonFragment;
import com.zalrito.mz_seller.fragment.HomeFragment;
import com.zalrito.mz_seller.fragment.MineFragment;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.StateBar.ImmersionBar;
import com.zalrito.mz_seller.utils.StateBar.OSUtils;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.NoScrollViewPager;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;
import com.sobot.chat.SobotApi;

import java.util.ArrayList;
import java.util.List;

//首页管理界面
public class MainActivity extends BaseActivity implements OnTabSelectListener{

    /**
     * JPTabBar reads the title array and both icon arrays through their annotations. Their index
     * order must match fragmentList, so index 2, "商盟", shows the boon fragment.
     */
    @Titles
    private static final String[] mTitles = {"首页", "账单", "商盟", "我的"};
    @NorIcons
    private static final int[] mNormalIcons = {R.drawable.bg_home_nor, R.drawable.bg_bill_nor,
            R.drawable.bg_boon_nor,R.drawable.bg_mine_nor};
    @SeleIcons
    private static final int[] mSeleIcons = {R.drawable.bg_home_sel, R.drawable.bg_bill_sel,
            R.drawable.bg_boon_sel,R.drawable.bg_mine_sel};
    @BindView(R.id.jp_tabbar)
            //底部导航栏
    JPTabBar jpTabBar;
    @BindView(R.id.index_pager)
            //首页
    NoScrollViewPager indexPager;

    private ArrayList<Fragment> fragmentList;
    private JPluginPlatformInterface pHuaweiPushInterface;
    private static final int REQUEST_SDCARD_CODE = 0x7b;
    private List<Integer> selectTags =new ArrayList<>();
    private BoonFragment boonFragment;
    private long currentTime=0;
    public int userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void initView() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.navigationBarWithKitkatEnable(false).init();   //底部是否显示隐藏导航栏

        pHuaweiPushInterface = new JPluginPlatformInterface(getApplicationContext());
        // The observer is registered only under this check, and onDestroy unregisters it under the
        // same check, so registration and removal stay paired.
        if (OSUtils.isEMUI3_1()){
            //监听虚拟导航栏显示与隐藏事件
            getContentResolver().registerContentObserver(Settings.System.getUriFor(NAVIGATIONBAR_IS_MIN), true,
                    mNavigationStatusObserver);
        }

        // The pager gets its fragments and adapter before the tab bar is attached to it through
        // setContainer.
        initViewPager();
        initTabBar();
        // isLogin is the flag that postLogin in LoginActivity writes to the "Info" store.
        Boolean isLogin=SPUtil.getInstance().init(mContext, "Info").getBoolean("isLogin");
        if(isLogin){
            //初始化客服系统
            SobotApi.initSobotChannel(this);
        }


    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, mirroring the registration in initView.
        if (OSUtils.isEMUI3_1()) {
            this.getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        }
        super.onDestroy();
    }

    /**
     * 加载tab栏数据
     */
    private void initTabBar() {
        jpTabBar.setContainer(indexPager);
        jpTabBar.setTabListener(this);
        jpTabBar.generate();
        indexPager.setCurrentItem(0);
    }
    /**
     * 加载viewpager
     */
    private void initViewPager() {
        fragmentList=new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        // Kept in a field because onActivityResult forwards results to it.
        boonFragment = new BoonFragment();
        BillFragment billFragment=new BillFragment();
        MineFragment mineFragment = new MineFragment();

        fragmentList.add(homeFragment);
        fragmentList.add(billFragment);
        fragmentList.add(boonFragment);
        fragmentList.add(mineFragment);

        indexPager.setAdapter(new IndexpagerAdapter(getSupportFragmentManager(),fragmentList));
        // A limit of 4 covers every other page of the four, so no tab's fragment is dropped while
        // switching.
        indexPager.setOffscreenPageLimit(4);
        selectTags.add(0);




    }

    @Override
    public void onTabSelect(int index) {

    }

    @Override
    public void onClickMiddle(View middleBtn) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean supRetVal = true;
        // For back, exit decides what happens and super.onKeyDown is skipped, so the default back
        // handling is not started from here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            supRetVal=false;
        } else {
            supRetVal = super.onKeyDown(keyCode, event);
        }
        return supRetVal;
    }
    public void exit(){
        // Example: with currentTime 0, a press at 10 000 ms differs by more than 2000, so it shows
        // the toast and stores 10 000. A press at 11 500 differs by 1500 and exits. A press at 12
        // 500 would instead show the toast again and restart the two-second window.
        if ((System.currentTimeMillis() - currentTime) > 2000) {
            ToastUtils.toast("再按一次退出程序");
            currentTime = System.currentTimeMillis();
        } else {
            //正常退出关闭
            finish();

            //完全退出进程
            System.exit(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK reach neither the plugin nor the fragment.
        if (resultCode == RESULT_OK) {

            // 10001：JPush 插件平台的请求码
            if (requestCode == 10001) {
                pHuaweiPushInterface.onActivityResult(MainActivity.this, requestCode, resultCode, data);
            }
            // The boon fragment receives every OK result whatever its request code, 10001
            // included.
            boonFragment.onActivityResult(requestCode,resultCode,data);

        }
    }


    private static final String NAVIGATIONBAR_IS_MIN = "navigationbar_is_min";
    /**
     * The Handler is created along with the activity, so onChange runs on that thread's looper.
     */
    private ContentObserver mNavigationStatusObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // Reads the system setting with a default of 0. A value of 1 makes the navigation bar
            // transparent; any other value restores a black, non-fullscreen bar.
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


}
