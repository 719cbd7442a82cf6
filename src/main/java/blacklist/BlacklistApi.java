package blacklist;

import com.cyrofen.base.entity.BaseEntity;

import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Puts a user on the blacklist or takes them off it.
 */
public class BlacklistApi {

    interface Service {
        @FormUrlEncoded
        @POST("user/blacklist")
        Call<BaseEntity<Void>> change(@Field("type") String type, @Field("uid") String uid);
    }

    /** type "0" blacklists uid, "1" takes uid off the blacklist. */
    public void changeBlacklist(String type, String uid, HttpCallback<BaseEntity<Void>> callback) {
        RetrofitManager.getInstance().create(Service.class).change(type, uid).enqueue(callback);
    }
}
