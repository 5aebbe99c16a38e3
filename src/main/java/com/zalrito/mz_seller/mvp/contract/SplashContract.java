/*
 * Contract for the splash screen's single version check: the Model returns a VersionInfo
 * Observable with no arguments, the View receives the VersionInfo, and the Presenter's
 * getVerInfoRequest likewise takes none.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.VersionInfo;

import rx.Observable;

public class SplashContract {

    public interface View extends BaseView {
        void getVerInfo(VersionInfo versionInfo);
    }

    public interface Model extends BaseModel {
        Observable<VersionInfo> getVerInfo();
    }

    public static abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getVerInfoRequest();

    }
}
