package com.pelmevex.app73284.util;

import com.cyrofen.base.util.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Query parameters every column request carries besides its own.
 */
public class RequestParamUtils {
    public static final RequestParamUtils INSTANCE = new RequestParamUtils();

    /** The device id, so the server can page a device's feed. */
    public Map<String, Object> getCommonParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("device_id", DeviceUtils.getDeviceId());
        return params;
    }
}
