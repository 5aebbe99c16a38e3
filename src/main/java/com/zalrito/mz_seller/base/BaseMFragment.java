package com.zalrito.mz_seller.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zalrito.mz_seller.utils.StateBar.ImmersionBar;

/**
 * Base fragment that styles the activity's status bar. The pager keeps several tabs alive, so the
 * visible tab applies its style again whenever it is shown.
 */
public abstract class BaseMFragment<T extends BasePresenter, E extends BaseModel> extends BaseFragment<T, E> {
    protected ImmersionBar mImmersionBar;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a tab already visible when created, since its hint may arrive before an activity
        // exists.
        if (getUserVisibleHint())
            initImmersionBar();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Without an activity there is no status bar to style; onActivityCreated covers that case.
        if (isVisibleToUser && getActivity() != null)
            initImmersionBar();
    }

    /**
     * Subclasses call super first, then chain their settings on mImmersionBar and call init().
     */
    protected void initImmersionBar() {
        // Only creates the builder; nothing is applied until a subclass calls init().
        mImmersionBar = ImmersionBar.with(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }
}
