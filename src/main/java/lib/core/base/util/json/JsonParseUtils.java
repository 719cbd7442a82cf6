package lib.core.base.util.json;

import com.alibaba.fastjson.JSON;

/**
 * Turns parsed JSON (a fastjson JSONObject, a map or a bean) into an object of another class.
 */
public class JsonParseUtils {

    /**
     * @return data as clz, or null when data is null or does not fit clz
     */
    public static Object parse(Object data, Class<?> clz) {
        if (data == null) {
            return null;
        }
        try {
            return JSON.parseObject(JSON.toJSONString(data), clz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
