package com.cyrofen.base.map;

import com.cyrofen.base.entity.LocationResultEntity;

/** Answer of a location request. */
public interface LocationListener {
    void locationSuccess(LocationResultEntity resultEntity);

    void locationError(String errorMessage);
}
