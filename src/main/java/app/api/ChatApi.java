/*
 * Retrofit endpoints for chat: initChat posts a caller-built parameter map as the body of
 * message/chat-init, and getImAccount fetches the IM account as a plain string.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ChatInitEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ChatApi {

    /**
     * 初始化聊天
     */
    @POST("message/chat-init")
    Call<BaseEntity<ChatInitEntity.DataEntity>> initChat(@Body Map<String, Object> params);

    /**
     * 获取IM账号
     */
    @POST("user/im-account")
    Call<BaseEntity<String>> getImAccount();

}
