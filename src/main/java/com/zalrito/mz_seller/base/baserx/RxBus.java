/*
 * Event bus keyed by tag. register adds a new subject to the tag's list and returns it. post sends
 * the content to a copy of that list. unregister removes the subject and drops the tag once its
 * list is empty. The map is changed only inside synchronized methods or blocks.
 */
package com.zalrito.mz_seller.base.baserx;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus. Every register call gets its own subject under the event name; post hands
 * the content to all subjects registered under that name.
 */
public class RxBus {
    private static final RxBus instance = new RxBus();
    private final ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    public static RxBus getInstance() {
        return instance;
    }

    /**
     * Two calls with the same tag give two separate observables. Each one must later be passed
     * back to unregister.
     */
    public synchronized <T> Observable<T> register(Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList == null) {
            subjectList = new ArrayList<>();
            subjectMapper.put(tag, subjectList);
        }
        Subject<T, T> subject = new SerializedSubject<>(PublishSubject.<T>create());
        subjectList.add(subject);
        return subject;
    }

    public synchronized void unregister(Object tag, Observable<?> observable) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (subjects != null) {
            // Removal works by equality with the observable that register returned, so any other
            // observable removes nothing.
            subjects.remove(observable);
            // Dropping the empty list lets post return early for tags that have no listeners left.
            if (subjects.isEmpty())
                subjectMapper.remove(tag);
        }
    }

    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        List<Subject> subjects;
        synchronized (this) {
            subjects = subjectMapper.get(tag);
            if (subjects == null)
                return;
            // Copying the list lets onNext run outside the lock, so a handler can register or
            // unregister during delivery without changing the list being looped over.
            subjects = new ArrayList<>(subjects);
        }
        // Subscribers are called on the thread that called post, in the order they registered.
        for (Subject subject : subjects)
            subject.onNext(content);
    }
}
