/*
 * Presenter for an income dashboard that starts several independent model requests and sends each
 * result to its own view callback. Errors are split across numbered view methods: showError1Tip,
 * 2, 3, 4, 6, 7 and 8, plus the shared showErrorTip for dealer info and app messages. This lets
 * the view tell which request failed. onStart also registers two named event handlers on mRxManage
 * that ask the view to refresh. The cross-money, dealer-info, new-VIP polyline, shop-edit and
 * app-message subscriptions are passed to mRxManage.add; the income, H-income, order-count and
 * notice-list ones are not.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.AppMessageInfo;
import com.zalrito.mz_seller.bean.CrossBillMoneyInfo;
import com.zalrito.mz_seller.bean.DealerWinfo;
import com.zalrito.mz_seller.bean.IncomeInfo;
import com.zalrito.mz_seller.bean.NewVipPolylineInfo;
import com.zalrito.mz_seller.bean.NoticeInfo;
import com.zalrito.mz_seller.bean.OnlineOrderCountInfo;
import com.zalrito.mz_seller.bean.editShopInfo;
import com.zalrito.mz_seller.mvp.contract.IncomeContract;

import java.util.List;

import rx.functions.Action1;

public class IncomePresenter extends IncomeContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        // The key must match the posting side's string exactly; any event posted under
        // "noticeInfo" triggers mView.postRefresh().
        mRxManage.on("noticeInfo", new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.postRefresh();
            }
        });
        // The key is spelled "chageName" and must be posted with that exact spelling for
        // refreshName to run.
        mRxManage.on("chageName", new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.refreshName();
            }
        });

    }

    @Override
    public void getIncomeRequest(int dealerid, int type) {
        mModel.getIncome(dealerid,type).subscribe(new RxSubscriber<List<IncomeInfo>>(mContext,false) {
            @Override
            protected void _onNext(List<IncomeInfo> timeBalance) {
                mView.getIncome(timeBalance);
            }

            @Override
            protected void _onError(String message) {
                mView.showError1Tip(message);
            }
        });

    }

    @Override
    public void getHIncomeRequest(int dealerid, int type) {
        mModel.getHIncome(dealerid,type).subscribe(new RxSubscriber<List<IncomeInfo>>(mContext,false) {
            @Override
            protected void _onNext(List<IncomeInfo> timeBalance) {
                mView.getHIncome(timeBalance);
            }

            @Override
            protected void _onError(String message) {
                mView.showError2Tip(message);
            }
        });
    }

    @Override
    public void getCrossMoneyRequest(int dealerid, String selectdate) {
        mRxManage.add(mModel.getCrossMoney(dealerid,selectdate).subscribe(new RxSubscriber<CrossBillMoneyInfo>(mContext,false) {
            @Override
            protected void _onNext(CrossBillMoneyInfo postBaseInfo) {
                mView.getCrossMoney(postBaseInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showError3Tip(message);
            }
        }));

    }

    @Override
    public void getOrderCuntRequest(int dealerid) {
        mModel.getOrderCunt(dealerid).subscribe(new RxSubscriber<OnlineOrderCountInfo>(mContext,false) {
            @Override
            protected void _onNext(OnlineOrderCountInfo timeBalance) {
                mView.getOrderCunt(timeBalance);
            }

            @Override
            protected void _onError(String message) {
                mView.showError4Tip(message);
            }
        });

    }

    @Override
    public void getDealerInfoRequest(int dealerId, String selectdate) {
        mRxManage.add(mModel.getDealerInfo(dealerId,selectdate).subscribe(new RxSubscriber<DealerWinfo>(mContext,false) {
            @Override
            protected void _onNext(DealerWinfo dealerInfo) {
                mView.getDealerInfo(dealerInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getNoticeInfoListRequest(String dealerid) {
        mModel.getNoticeInfoList(dealerid).subscribe(new RxSubscriber<List<NoticeInfo>>(mContext,false) {
            @Override
            protected void _onNext(List<NoticeInfo> noticeInfos) {
                mView.getNoticeInfoList(noticeInfos);
            }

            @Override
            protected void _onError(String message) {
                mView.showError6Tip(message);
            }
        });

    }

    @Override
    public void getNewVipPolylineRequest(int dealerid, String startDay, String endDay) {
        mRxManage.add(mModel.getNewVipPolyline(dealerid,startDay,endDay).subscribe(new RxSubscriber<NewVipPolylineInfo>(mContext,false) {
            @Override
            protected void _onNext(NewVipPolylineInfo newVipPolylineInfo) {
                mView.getNewVipPolyline(newVipPolylineInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showError7Tip(message);
            }
        }));

    }

    @Override
    public void editShopInfo(int id, String currentTime) {
        mRxManage.add(mModel.editShopInfo(id, currentTime).subscribe(new RxSubscriber<editShopInfo>(mContext, false) {
            @Override
            protected void _onNext(editShopInfo editShopInfo) {
                mView.editShopInfo(editShopInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showError8Tip(message);
            }
        }));
    }

    @Override
    public void getAppMessageRequest(int categoryid) {
        mRxManage.add(mModel.getAppMessage(categoryid).subscribe(new RxSubscriber<AppMessageInfo>(mContext, false) {
            @Override
            protected void _onNext(AppMessageInfo appMessageInfo) {
                mView.getAppMessage(appMessageInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

}
