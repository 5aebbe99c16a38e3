/*
 * Shows a help screen with two rows: one opens the service hall screen, the other starts a Sobot
 * chat session. The chat session is prefilled with the dealer's stored id, name, phone and avatar.
 * initView reads those values from the "Info" preferences once, so onClick uses whatever was
 * stored when the screen opened.
 */
package com.zalrito.mz_seller.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

/**
 * 在线服务，帮助中心
 *
 */
public class ServiceHelpActivity extends BaseActivity {


    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;


    private SPUtil spUtil;
    private int dealerid;
    private String name;
    private String phone;
    private String logo;



    @Override
    public int getLayoutId() {
        return R.layout.activity_service_help;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Missing keys fall back to 0 or an empty string, so the chat can still open for a dealer
        // with no stored profile.
        spUtil = SPUtil.getInstance().init(this, "Info");

        dealerid = spUtil.getInt("ID", 0);
        name = spUtil.getString("Name","");
        phone = spUtil.getString("Phone","");
        logo = spUtil.getString("Logo","");
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                ServiceHelpActivity.this.onBackPressed();
            }
        });

    }

    @OnClick({R.id.rl_service, R.id.rl_online_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_service://服务大厅
                ComActFun.nextAct2Res(this, ServiceHallActivity.class);
                break;
            case R.id.rl_online_help://在线帮助

                Information information = new Information();
                information.setAppkey("YOUR_SOBOT_APPKEY");
                // The dealer id is sent as text; with no stored "ID" this becomes "0".
                information.setUid(dealerid + "");//当前用户id
                information.setTel(phone);//用户电话
                information.setUname(name);
                information.setFace(logo);//用户头像
                information.setUseVoice(true);//支持语音
                // Hands the filled Information to the Sobot SDK, which opens its own chat screen
                // on top of this one.
                SobotApi.startSobotChat(this, information);
                break;
        }
    }
}
