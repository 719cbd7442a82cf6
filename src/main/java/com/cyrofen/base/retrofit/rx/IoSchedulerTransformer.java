/*
 * A reusable compose() step that runs subscription, and the upstream work it starts, on RxJava's
 * io pool.
 */
package com.cyrofen.base.retrofit.rx;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.schedulers.Schedulers;

/** Subscribes the stream on the io scheduler. */
public class IoSchedulerTransformer<T> implements FlowableTransformer<T, T> {

    public static <T> IoSchedulerTransformer<T> create() {
        return new IoSchedulerTransformer<>();
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        // subscribeOn acts wherever it sits in the chain, and items stay on io threads unless an
        // observeOn follows.
        return upstream.subscribeOn(Schedulers.io());
    }
}
