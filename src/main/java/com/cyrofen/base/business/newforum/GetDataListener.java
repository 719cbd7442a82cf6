package com.cyrofen.base.business.newforum;

/**
 * Hands a result back to whoever asked for it.
 */
public interface GetDataListener<T> {
    void getData(T t);
}
