package com.zalrito.mz_seller.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrito.mz_seller.utils.TUtil;
import com.zalrito.mz_seller.widget.dialog.LoadingDialog;

/**
 * Base fragment. As in BaseActivity, presenter and model are the first and second type arguments,
 * created reflectively; the layout is inflated once and kept while the fragment lives.
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {
    protected View rootView;
    public T mPresenter;
    public E mModel;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A kept view must leave its old parent before the pager can attach it again.
        if (rootView != null) {
            // The view survives a detach in the pager; it is handed back without a second setup.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
            return rootView;
        }
        rootView = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Either may be null, hence the checks below.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null)
            mPresenter.mContext = getActivity();
        // The presenter is ready before initView, so views can send requests while being set up.
        initPresenter();
        initView();
        return rootView;
    }

    protected abstract int getLayoutResource();

    public abstract void initPresenter();

    protected abstract void initView();

    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(getActivity(), msg, true);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * Unbinding waits for onDestroy rather than onDestroyView because the kept root view stays in
     * use until then; the null keeps a second call from unbinding twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
        unbinder = null;
    }
}
