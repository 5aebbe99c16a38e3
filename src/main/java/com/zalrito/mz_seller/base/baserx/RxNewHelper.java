/*
 * Applies the same unwrapping as RxHelper to the BaseNewRespose envelope, taking the payload from
 * getData and the text from getMsg.
 */
package com.zalrito.mz_seller.base.baserx;

import com.zalrito.mz_seller.base.basebean.BaseNewRespose;

import rx.Observable;
import rx.functions.Func1;

/**
 * Unwraps client 1 and 4 replies: the payload on success (null too), else a ServerException with
 * the server's msg.
 */
public class RxNewHelper {
    public static <T> Observable.Transformer<BaseNewRespose<T>, T> handleResult() {
        return new Observable.Transformer<BaseNewRespose<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseNewRespose<T>> tObservable) {
                // flatMap turns each reply into a one-item stream or an error stream, so the first
                // failed reply ends the chain.
                return tObservable.flatMap(new Func1<BaseNewRespose<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseNewRespose<T> result) {
                        if (result.success())
                            return Observable.just(result.getData());
                        // The server's text travels inside the ServerException to RxSubscriber,
                        // which shows it unchanged.
                        return Observable.error(new ServerException(result.getMsg()));
                    }
                });
            }
        };
    }
}
