/*
 * Callers apply handleResult() to a request chain with compose(), and downstream code then sees
 * only the payload type or an error. The envelope is unwrapped here and nowhere else.
 */
package com.zalrito.mz_seller.base.baserx;

import com.zalrito.mz_seller.base.basebean.BaseRespose;

import rx.Observable;
import rx.functions.Func1;

/**
 * Unwraps client 2 replies: the payload on success (null too), else a ServerException with the
 * server's errMsg.
 */
public class RxHelper {
    /**
     * Each call builds a new Transformer that holds no state, so repeated calls give equivalent
     * results.
     */
    public static <T> Observable.Transformer<BaseRespose<T>, T> handleResult() {
        return new Observable.Transformer<BaseRespose<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseRespose<T>> tObservable) {
                return tObservable.flatMap(new Func1<BaseRespose<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseRespose<T> result) {
                        // The branch depends only on success(); BaseRespose decides what counts as
                        // success.
                        if (result.success())
                            return Observable.just(result.getReturnData());
                        // A failure becomes an onError signal rather than a thrown exception, so
                        // the chain stops and RxSubscriber receives the ServerException.
                        return Observable.error(new ServerException(result.getErrMsg()));
                    }
                });
            }
        };
    }
}
