package com.cyrofen.base.retrofit.rx;

import com.cyrofen.base.entity.BaseEntity;

import io.reactivex.subscribers.DisposableSubscriber;
import retrofit2.HttpException;

/**
 * Subscriber for a stream of API data: each item goes to {@link #onSuccess}; a reply whose ret is
 * not 0 to {@link #onOtherRet}; any other error to {@link #onFail} with the HTTP status (0 when
 * there was none). {@link #onAfter} runs once the stream ends either way.
 */
public abstract class RxResultSubscriber<T> extends DisposableSubscriber<T> {

    public abstract void onSuccess(T t);

    public abstract void onFail(Throwable e, int errorType);

    public abstract void onOtherRet(BaseEntity entity, int ret);

    public abstract void onAfter();

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (e instanceof ApiRetException) {
                BaseEntity<?> entity = ((ApiRetException) e).getEntity();
                onOtherRet(entity, entity.getRet());
            } else {
                onFail(e, e instanceof HttpException ? ((HttpException) e).code() : 0);
            }
        } finally {
            onAfter();
        }
    }

    @Override
    public void onComplete() {
        onAfter();
    }
}
