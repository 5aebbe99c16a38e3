/*
 * Declares the three-part contract for fetching one notice: the View receives a NoticeInfo, the
 * Model returns it as an rx Observable, and the abstract Presenter, bound to both through
 * BasePresenter<View,Model>, exposes a request taking the same id, key and type strings as the
 * Model.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.NoticeInfo;

import rx.Observable;

public class NoticeContract {

    public interface View extends BaseView {
        void getNoticeInfo(NoticeInfo noticeInfo);
    }

    public interface Model extends BaseModel {
        Observable<NoticeInfo> getNoticeInfo(String id,String key,String type);
    }

    public static abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getNoticeInfoRequest(String id, String key,String type);

    }
}
