/*
 * Transformer for client 3 replies, used with compose on the request observable. It maps each
 * reply either to an emission of its payload or to an error.
 */
package com.zalrito.mz_seller.base.baserx;

import com.zalrito.mz_seller.base.basebean.BaseCustomerRespose;

import rx.Observable;
import rx.functions.Func1;

/**
 * Unwraps client 3 replies: the payload on success (null too), else a ServerException with the
 * server's message unchanged.
 */
public class RxCustomerHelper {
    public static <T> Observable.Transformer<BaseCustomerRespose<T>, T> handleResult() {
        return new Observable.Transformer<BaseCustomerRespose<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseCustomerRespose<T>> tObservable) {
                return tObservable.flatMap(new Func1<BaseCustomerRespose<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseCustomerRespose<T> result) {
                        // A null payload is still passed on as an emission, not turned into an
                        // error.
                        if (result.success())
                            return Observable.just(result.getResult());
                        // The error reaches the subscriber's onError and ends the stream.
                        return Observable.error(new ServerException(result.getMessage()));
                    }
                });
            }
        };
    }
}
