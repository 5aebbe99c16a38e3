package com.zalrito.mz_seller.base.baserx;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds a screen's subscriptions and RxBus listeners so that clear() ends them together. Events
 * go through the RxBus singleton, so posts from anywhere reach every listener of the name.
 */
public class RxManager {
    private final RxBus mRxBus = RxBus.getInstance();
    /**
     * Each entry pairs an event name with the observable registered for it, so clear() can hand
     * both back to the shared bus.
     */
    private final List<Object[]> mObservables = new ArrayList<>();
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Listens for eventName; the action runs on the main thread.
     */
    public void on(String eventName, Action1<Object> action1) {
        Observable<Object> observable = mRxBus.register(eventName);
        mObservables.add(new Object[]{eventName, observable});
        // An error is only printed, yet it still ends this listener, so later posts to the name no
        // longer reach it.
        mCompositeSubscription.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    public void post(Object tag, Object content) {
        mRxBus.post(tag, content);
    }

    /**
     * Stops every subscription and listener added here.
     */
    public void clear() {
        // Unsubscribing first stops the actions before the bus drops their observables.
        mCompositeSubscription.clear();
        for (Object[] entry : mObservables)
            mRxBus.unregister(entry[0], (Observable<?>) entry[1]);
        mObservables.clear();
    }
}
