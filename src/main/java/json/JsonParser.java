package json;

import com.alibaba.fastjson.JSON;

/**
 * Turns a module's "data" (a parsed JSON object, or JSON text) into an entity; null when it can't.
 */
public class JsonParser {
    public static <T> T parseObject(Object data, Class<T> type) {
        if (data == null) {
            return null;
        }
        try {
            String json = data instanceof String ? (String) data : JSON.toJSONString(data);
            return JSON.parseObject(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
