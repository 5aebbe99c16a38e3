/*
 * Backs goods listing and editing. It changes an item's shelf status, deletes items, loads the
 * category list, fetches an item's detail and images, uploads files, submits new or changed items
 * and fetches shop info. Every call follows one pattern: the model returns an observable, an
 * RxSubscriber forwards the value to a view method and any error to showErrorTip, and the
 * subscription is added to mRxManage. The presenter keeps no state, so the view orders an edit
 * flow and must feed earlier results, such as the imgPaths string, into later calls.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.CategoryInfo;
import com.zalrito.mz_seller.bean.DealerPhoInfo;
import com.zalrito.mz_seller.bean.GoodsCondition;
import com.zalrito.mz_seller.bean.editShopInfo;
import com.zalrito.mz_seller.mvp.contract.CategoryListContract;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CategoryListPresenter extends CategoryListContract.Presenter {
    @Override
    public void getCategoryShelvesRequest(int dealerid, int spuStatus, int spuId) {
        // spuStatus sets the new shelf state for spuId under dealerid; its values pass through
        // uninterpreted.
        mRxManage.add(mModel.getCategoryShelves(dealerid, spuStatus, spuId).subscribe(new RxSubscriber<Object>(mContext,false) {
            @Override
            protected void _onNext(Object o) {
                mView.getCategoryShelves(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getCategoryDelRequest(int dealerid, int spuId) {
        // Deletes one item by spuId for the dealer; the response is untyped.
        mRxManage.add(mModel.getCategoryDel(dealerid, spuId).subscribe(new RxSubscriber<Object>(mContext,false) {
            @Override
            protected void _onNext(Object o) {
                mView.getCategoryDel(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getCategoryListRequest() {
        // Takes no arguments, and the whole category list comes back at once.
        mRxManage.add(mModel.getCategoryList().subscribe(new RxSubscriber<List<CategoryInfo>>(mContext,false) {
            @Override
            protected void _onNext(List<CategoryInfo> o) {
                mView.getCategoryList(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getCategoryDetailRequest(int dealerid, int tableStatus, String spuCode) {
        // The detail lookup uses the string spuCode, not the numeric spuId of the shelf and delete
        // calls, and returns a GoodsCondition like the list screens.
        mRxManage.add(mModel.getCategoryDetail(dealerid,tableStatus,spuCode).subscribe(new RxSubscriber<GoodsCondition>(mContext,false) {
            @Override
            protected void _onNext(GoodsCondition o) {
                mView.getCategoryDetail(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getLoadFileRequest(Map<String, RequestBody> file) {
        // Same upload pattern as the red-packet screen: named multipart parts go in, and an
        // untyped result goes out to getLoadFile.
        mRxManage.add(mModel.getLoadFile(file).subscribe(new RxSubscriber<Object>(mContext,false) {
            @Override
            protected void _onNext(Object o) {
                mView.getLoadFile(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
    @Override
    public void getUpdateGoodsRequest(String spuImgId,int dealerid, String spuName, int categoryId, int categoryFirstId, String spuTitle, String imgPaths, String skus) {
        // Submits an item with both categoryId and categoryFirstId; skus and imgPaths are prebuilt
        // strings that the presenter forwards unparsed.
        mRxManage.add(mModel.getUpdateGoods(spuImgId,dealerid,spuName,categoryId,categoryFirstId,spuTitle,imgPaths,skus).subscribe(new RxSubscriber<Object>(mContext,false) {
            @Override
            protected void _onNext(Object o) {
                mView.getUpdateGoods(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getReUpdateGoodsRequest(int spuId,String spuImgId,int dealerId, String spuName, String spuTitle, String imgPaths, String skus, int categoryId) {
        // Takes spuId and only categoryId, in a different argument order from
        // getUpdateGoodsRequest. It still reports through the same getUpdateGoods view callback,
        // so the view sees both submissions alike.
        mRxManage.add(mModel.getReUpdateGoods(spuId,spuImgId,dealerId,spuName,spuTitle,imgPaths,skus,categoryId).subscribe(new RxSubscriber<Object>(mContext,false) {
            @Override
            protected void _onNext(Object o) {
                mView.getUpdateGoods(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));

    }

    @Override
    public void getCategoryPhoRequest(int foreignKey, int fileSource) {
        // foreignKey and fileSource are forwarded as the model's lookup keys, and the result comes
        // back as a List<DealerPhoInfo>.
        mRxManage.add(mModel.getCategoryPho(foreignKey, fileSource).subscribe(new RxSubscriber<List<DealerPhoInfo>>(mContext,false) {
            @Override
            protected void _onNext(List<DealerPhoInfo> o) {
                mView.getCategoryPho(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
    @Override
    public void editShopInfo(int id,String sign){
        // Unlike the other methods, this one has no Request suffix; it returns editShopInfo, a
        // type whose name starts lower-case, to the view method of the same name.
        mRxManage.add(mModel.editShopInfo(id,sign).subscribe(new RxSubscriber<editShopInfo>(mContext,false) {
            @Override
            protected void _onNext(editShopInfo info) {
                mView.editShopInfo(info);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

}
