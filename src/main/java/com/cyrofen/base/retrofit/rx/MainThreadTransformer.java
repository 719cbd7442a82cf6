/*
 * A reusable compose() step that moves delivery of items, errors and completion onto the Android
 * main thread.
 */
package com.cyrofen.base.retrofit.rx;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Delivers the stream's items on the Android main thread. */
public class MainThreadTransformer<T> implements FlowableTransformer<T, T> {

    public static <T> MainThreadTransformer<T> create() {
        return new MainThreadTransformer<>();
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        // observeOn only affects what comes below it, so it belongs after the background work and
        // before code that touches views.
        return upstream.observeOn(AndroidSchedulers.mainThread());
    }
}
