package app.api;

import com.pelmevex.app73284.entity.MeetGiftEntity;
import com.pelmevex.app73284.entity.home.DataEntity;
import com.pelmevex.app73284.entity.home.NameInfoEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The dating side of a user: home page, chat unlock, gifts and the dating nickname.
 */
public interface UserApi {

    @GET("meet/home")
    Call<BaseEntity<DataEntity>> getDatingHome(@Query("uid") String uid);

    /** Unlocks chatting with uid (may cost the user). */
    @FormUrlEncoded
    @POST("meet/unlock-chat")
    Call<BaseEntity<Object>> unlockChat(@Field("uid") int uid);

    /** Whether the user must change the dating nickname. */
    @GET("meet/name-info")
    Call<BaseEntity<NameInfoEntity>> getNameInfo();

    @GET("meet/gift-received")
    Call<BaseEntity<MeetGiftEntity>> getReceivedGifts(@Query("page") int page);

    @GET("meet/gift-sent")
    Call<BaseEntity<MeetGiftEntity>> getSentGifts(@Query("page") int page);

    @FormUrlEncoded
    @POST("meet/update-nickname")
    Call<BaseEntity<Object>> updateDatingNickname(@Field("nickname") String nickname);
}
