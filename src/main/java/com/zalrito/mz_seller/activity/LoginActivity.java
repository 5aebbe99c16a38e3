/*
 * Runs the phone-and-password sign-in screen. initView opens two preference stores, "config" and
 * "Info", before anything reads them. It then prefills the last phone and logo, wires the clear
 * icons, and adds a watcher that enables the login button only when the password has six or more
 * characters. A tap on login goes through checkInfo, which validates the input, hashes the
 * password, signs the request and hands it to the presenter. The presenter's callback postLogin
 * saves the dealer profile, registers the push alias through mHandler and opens MainActivity;
 * alias registration retries every minute while the push service reports code 6002.
 */
package com.zalrito.mz_seller.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.DealerInfo;
import com.zalrito.mz_seller.mvp.contract.LoginContract;
import com.zalrito.mz_seller.mvp.model.LoginModel;
import com.zalrito.mz_seller.mvp.presenter.LoginPresenter;
import com.zalrito.mz_seller.security.SignUtils;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.FormatUtil;
import com.zalrito.mz_seller.utils.MD5;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.AddSpaceTextWatcher;
import com.zalrito.mz_seller.widget.CircleImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

//登陆管理页面
public class LoginActivity extends BaseActivity<LoginPresenter,LoginModel> implements  LoginContract.View {
    @BindView(R.id.login_edit_user)//用户名
    EditText editUser;
    @BindView(R.id.login_edit_password)//输入密码
            EditText editPwd;
    @BindView(R.id.login_logo) //logo更改
            CircleImageView logoIv;
    @BindView(R.id.tv_login)//点击登陆
            TextView tvLogin;
    @BindView(R.id.ll_login)
            LinearLayout llLogin;
    @BindView(R.id.iv_delete_pho)
            ImageView ivDeletePho;
    @BindView(R.id.iv_delete_pw)
            ImageView ivDeletePw;


    /**
     * userString keeps the phone text as typed, spaces included, from the last checkInfo call.
     */
    private  String  userString;
    /**
     * configUtil is the "config" store, which holds the last phone and logo. spUtil is the "Info"
     * store, which holds the dealer profile and the login flag. recvData must set both before any
     * read.
     */
    private  SPUtil configUtil,spUtil;
    /**
     * Set from the login response and used as the push alias.
     */
    private int userId;

    private static final String TAG = "LoginActivity";
    private static final int MSG_SET_ALIAS = 1001;


    @Override
    public int getLayoutId(){

        return R.layout.login_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }


    @Override
    public void initView() {
        recvData();
        initData();
        initToolbarListener();
        setEditUser();
        // The password watcher fires only on changes, so the button state is set once here to
        // match any text already in the field.
        String pwdString=editPwd.getText().toString();
        if (pwdString.length()>=6){
            tvLogin.setEnabled(true);
            tvLogin.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            tvLogin.setEnabled(false);
            tvLogin.setTextColor(Color.parseColor("#FFADB4"));
        }

    }


    //加载数据
    private void initData() {
        // 用户信息
        String phone = configUtil.getString("Phone");
        // A phone saved by an earlier login is restored, so the user only has to type the
        // password.
        if (!TextUtils.isEmpty(phone)) {
            editUser.setText(phone);  //设置默认用户名
        }


        // logo设置
        String logo = configUtil.getString("Logo");
        String signboard=configUtil.getString("signboard");

        // setEditUser has not run yet, so this is the saved text exactly as stored. If it has
        // exactly 11 characters, focus moves straight to the password field.
        if (editUser.getText().toString().length()==11){
            editUser.clearFocus();
            editPwd.requestFocus();
        }
        // The signboard image takes precedence and the logo URL is used only when signboard is
        // empty. Either load falls back to bg_unlogin_logo on error.
        if (TextUtils.isEmpty(signboard)){
            Glide.with(this).load(logo).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.bg_unlogin_logo)
                    .into(logoIv);
        }else {
            Glide.with(this).load(signboard).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.bg_unlogin_logo)
                    .into(logoIv);
        }



    }
    /**
     * Must run first in initView, because initData reads configUtil.
     */
    private void recvData(){
        configUtil = SPUtil.getInstance().init(mContext, "config");
        spUtil = SPUtil.getInstance().init(mContext, "Info");
    }
    /**
     * 键盘弹出时滚动布局，使Scorll完整显示
     */
    private void addLayoutListener(final View main, final View Scorll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                int mainInvisibleHeight = main.getRootView().getHeight()
                        - rect.bottom;
                if (mainInvisibleHeight > 100) {
                    int[] location = new int[2];
                    Scorll.getLocationInWindow(location);
                    int srollHeight = (location[1] + Scorll.getHeight())
                            - rect.bottom;
                    main.scrollTo(0, srollHeight);
                } else {
                    main.scrollTo(0, 0);
                }
            }

        });

    }

    /**
     * 输入框的监听
     */
    private void initToolbarListener() {
        // Gaining focus shows the clear icon only when the field has text; losing focus leaves the
        // icon as it is.
        editUser.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    String content=editUser.getText().toString();
                    if(!TextUtils.isEmpty(content)){
                        ivDeletePho.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        editUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            // Keeps the clear icon in step with the text: it is visible for any text and gone when
            // the field is empty.
            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()>0){
                    ivDeletePho.setVisibility(View.VISIBLE);
                }else{
                    ivDeletePho.setVisibility(View.GONE);
                }
            }
        });
        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()>0){
                    ivDeletePw.setVisibility(View.VISIBLE);
                }else{
                    ivDeletePw.setVisibility(View.GONE);
                }
                // Applies the same six-character rule as initView. For example, "abcde" keeps the
                // button disabled, while "abcdef" enables it and switches its text to white.
                if(s.length()>=6){
                    tvLogin.setEnabled(true);
                    tvLogin.setTextColor(Color.parseColor("#FFFFFF"));
                }else {
                    tvLogin.setEnabled(false);
                    tvLogin.setTextColor(Color.parseColor("#FFADB4"));
                }
            }
        });
    }
    private void setEditUser() {

        // Attaches AddSpaceTextWatcher in mobile-number mode to the user field. checkInfo removes
        // every space before validating, so the phone that is sent contains no spaces.
        AddSpaceTextWatcher mAddSpaceTextWatcher = new AddSpaceTextWatcher(editUser, 13);
        mAddSpaceTextWatcher.setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType);

    }
    /*
   * 判断用户输入是否合法*/

    private void checkInfo() {
        userString = editUser.getText().toString();
        String pwdString = editPwd.getText().toString();

        // The checks run in order and only the first failure sets an error on its field; the
        // request is sent only when all of them pass.
        if (editUser.length() == 0){ editUser.setError( "请输入手机号");}

        else if (!FormatUtil.isMobileNO(userString.replaceAll(" ",""))) {
            editUser.setError("请输入正确手机号码格式");}

        else if (editPwd.length() == 0) { editPwd.setError( "请输入密码");}

        else if (pwdString.length() < 6) { editPwd.setError( "密码格式不正确");}

        else {
            // Example: "138 0013 8000" becomes "13800138000", and that value is both signed and
            // sent.
            String phone=userString.replaceAll(" ","");
            Map<String,String> map= new HashMap<>();
            map.put("phone",phone);
            // The lowercase MD5 of the password, not the password itself, goes into both the
            // signature map and the request, so the two stay consistent.
            String pwdEncrypt=MD5.getMD5Lower(pwdString);
            map.put("loginPwd",pwdEncrypt);
            // The signature covers exactly two entries, phone and loginPwd.
            String sign=SignUtils.genSign(map);
            mPresenter.postLoginRequest(phone,pwdEncrypt,sign);

        }

    }
    @Override
    public void postLogin(DealerInfo data) {
        // A null result, or an ID of zero or below, returns early: nothing is stored and the
        // screen stays open.
        if( data != null && data.getID()>0){
            userId=data.getID();

            String logo=data.getLogo();
            String phone=data.getPhone();
            String userName=data.getName();
            String signboard= data.getSignboard();

            int dealerType= data.getDealerType();
            String applyname= data.getApplyname();
            int customerID= data.getCustomerID();
            String qrCode= data.getQrCode();

            double annualFee =data.getAnnualFee();

            // Logo and Phone go to "config", which initData reads on the next visit. The rest of
            // the profile and the isLogin flag go to "Info", which MainActivity reads to decide
            // whether to start chat support.
            spUtil.putInt("ID", userId);
            configUtil.putString("Logo", logo);
            configUtil.putString("Phone",phone);
            spUtil.putString("Name", userName);

            spUtil.putString("applyname", applyname);
            spUtil.putString("signboard",signboard);
            spUtil.putString("QrCode", qrCode);
            spUtil.putInt("DealerType", dealerType);
            spUtil.putInt("customerID",customerID);
            spUtil.putBoolean("isLogin",true);
            spUtil.putDouble("annualFee",annualFee);
        } else {
            return;
        }


        // Runs only for valid data, so the alias is the stored dealer ID before MainActivity
        // opens.
        JPushInterface.resumePush(this);
        // The alias is the ID as decimal text, so 57 becomes "57". Sending it through mHandler
        // runs the registration on the thread that created the activity.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, ""+userId));
        // finish follows, so pressing back in MainActivity does not return to this screen.
        ComActFun.nextAct2Res(LoginActivity.this,MainActivity.class);
        finish();
    }


    /**
     * Built with the no-argument constructor, so its messages run on the looper of the thread that
     * constructs the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:    //手机别名标记
                    // Only the alias is passed; the tags are null, and the result comes back to
                    // mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
            }
        }
    };
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                // Each 6002 reposts the same alias, so retries continue until a different code
                // arrives; every other code is ignored.
                case 6002:
                    // 设置超时，60秒后重试
                    Log.i("test","设置别名失败" );
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
            }

        }
    };

    @OnClick({R.id.iv_delete_pho,R.id.tv_login,R.id.tv_forget_pwd,R.id.iv_delete_pw})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clearing the field also returns focus to it, and the text watcher then hides the
            // clear icon.
            case R.id.iv_delete_pho: //删除用户名
                if(editUser.getText().length()>0){
                    editUser.setText("");
                    editUser.requestFocus();
                }

                break;
            case R.id.iv_delete_pw: //删除密码
                if (editPwd.getText().length()>0){
                    editPwd.setText("");
                }

                break;
            case R.id.tv_login: //登录
                checkInfo();
                break;
            // Opens the password-reset screen without finishing this one, so back returns here.
            case R.id.tv_forget_pwd: //跳转忘记密码
                ComActFun.nextAct2Res(LoginActivity.this,ForgetEtPwdActivity.class);
                break;
            default:
                break;
        }

    }

    /**
     * Presenter errors are shown as a toast.
     */
    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
    }
}
