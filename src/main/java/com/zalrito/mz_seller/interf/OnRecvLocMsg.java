/*
 * Callback through which a location source delivers each AMapLocation result.
 */
package com.zalrito.mz_seller.interf;

import com.amap.api.location.AMapLocation;

/**
 * 功能描述：定义一个接口给定位实现类用
 **/
public interface OnRecvLocMsg {
    void onRecvMsgGao(AMapLocation aMapLocation);
}
