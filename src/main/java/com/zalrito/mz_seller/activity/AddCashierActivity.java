/*
 * Form for adding a cashier to the signed-in dealer. initView reads the dealer id from the "Info"
 * preferences. onClick checks the name and phone before it asks CashierPresenter to add the
 * cashier. The reply comes back either in getAddCashier or in showErrorTip. The other
 * CashierContract callbacks are empty because this screen sends only the add request.
 */
package com.zalrito.mz_seller.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.CashierInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.CashierContract;
import com.zalrito.mz_seller.mvp.model.CashierModel;
import com.zalrito.mz_seller.mvp.presenter.CashierPresenter;
import com.zalrito.mz_seller.utils.FormatUtil;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;

import java.util.List;

/**
 * 添加店员：name and phone of a new cashier for this dealer. On success the cashier list is told
 * through the "Addcashier" event and the screen closes.
 */
public class AddCashierActivity extends BaseActivity<CashierPresenter, CashierModel> implements CashierContract.View {

    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Read from the "Info" preferences under the key "ID". It is 0 when nothing is stored there.
     */
    private int dealerId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_cashier;
    }

    @Override
    public void initPresenter() {
        // setVM stores this view and the model before it calls the presenter's onStart, so the
        // presenter can use both from the start.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        dealerId = SPUtil.getInstance().init(this, "Info").getInt("ID", 0);
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.tv_commit)
    public void onClick(View view) {
        // Both fields are trimmed, so a name made only of spaces counts as empty and is rejected.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.toast("请输入店员姓名");
        } else if (!FormatUtil.isMobileNO(phone)) {
            ToastUtils.toast("请输入正确的手机号码");
        } else {
            // The cashier is shown with the shop's signboard picture.
            String signboard = SPUtil.getInstance().init(this, "Info").getString("signboard");
            // The name is checked first, so a missing name is reported even when the phone number
            // is also wrong.
            mPresenter.getAddCashierRequest(name, phone, dealerId, signboard);
        }
    }

    @Override
    public void getAddCashier(Object result) {
        ToastUtils.toast("添加成功");
        // The event carries no content. Listeners learn only that a cashier was added.
        mRxManager.post("Addcashier", null);
        finish();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
    }

    /**
     * The callbacks from here on belong to the shared cashier contract and have nothing to do on
     * this screen.
     */
    @Override
    public void getCashier(List<CashierInfo> result) {
    }

    @Override
    public void getDeleteCashier(Object result) {
    }

    @Override
    public void getCashierRefreshList(List<CashierInfo> result) {
    }

    @Override
    public void postRefresh() {
    }
}
