package com.cyrofen.base.retrofit.rx;

import com.cyrofen.base.entity.BaseEntity;

/**
 * An API reply whose ret is not 0 (or that carries no data), raised on an Rx stream of the
 * reply's data.
 */
public class ApiRetException extends RuntimeException {

    private final BaseEntity<?> entity;

    public ApiRetException(BaseEntity<?> entity) {
        super("ret " + entity.getRet() + ": " + entity.getText());
        this.entity = entity;
    }

    public BaseEntity<?> getEntity() {
        return entity;
    }
}
