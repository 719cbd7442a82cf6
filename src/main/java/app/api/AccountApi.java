/*
 * Declares one Retrofit POST to user/account-del that deletes the signed-in account.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.POST;

public interface AccountApi {
    /**
     * 注销账号
     */

    @POST("user/account-del")
    Call<BaseEntity<String>> logout();
}
