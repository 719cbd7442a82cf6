/*
 * Retrofit declarations for sign-in, registration, verification codes, password reset, mobile
 * changes and third-party or platform account binding. Most calls post a caller-built map as the
 * request body, so whoever fills the map decides which keys each endpoint receives; this interface
 * does not fix them. Logins and registration return UserDataEntity, while several account
 * operations return only a String payload inside BaseEntity.
 */
package app.api;

import com.pelmevex.app73284.entity.login.SelectCountryEntity;
import com.pelmevex.app73284.entity.login.VerifyMyPhoneTypeEntity;
import com.pelmevex.app73284.entity.login.v5_0.BindInfoEntity;
import com.pelmevex.app73284.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app73284.entity.login.v5_0.NewUserInfoEntity;
import com.pelmevex.app73284.entity.login.v5_0.UmengTokenDecodeEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.user.FindPwdEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginApi {

    @POST("user/change-platform-unbind-user")
    Call<BaseEntity<String>> unbindPlatformUser(@Body Map<String, Object> params);

    @POST("user/umeng-login")
    Call<BaseEntity<UserDataEntity>> loginByUmeng(@Body Map<String, Object> params);

    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> login(@Body Map<String, Object> params);

    @POST("user/bind-platform-account")
    Call<BaseEntity<String>> bindPlatformAccount(@Body Map<String, Object> params);

    @POST("user/change-mobile")
    Call<BaseEntity<String>> changeMobile(@Body Map<String, Object> params);

    @POST("user/send-verify-code")
    Call<BaseEntity<String>> sendVerifyCode(@Body Map<String, Object> params);

    @POST("user/register")
    Call<BaseEntity<UserDataEntity>> register(@Body Map<String, Object> params);

    /**
     * Plain GET with no parameters that returns the list of country dialing entries.
     */
    @GET("user/national-mobile")
    Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> getNationalMobiles();

    @POST("user/change-platform-pre")
    Call<BaseEntity<BindInfoEntity>> getChangePlatformInfo(@Body Map<String, Object> params);

    /**
     * Fetches init/login with no parameters and reads the reply as FindPwdEntity.
     */
    @GET("init/login")
    Call<BaseEntity<FindPwdEntity>> findPwd();

    @POST("user/check-verify-code")
    Call<BaseEntity<String>> checkVerifyCode(@Body Map<String, Object> params);

    @POST("user/find-pwd")
    Call<BaseEntity<String>> resetPassword(@Body Map<String, Object> params);

    @POST("user/find-user-by-umeng")
    Call<BaseEntity<String>> findUserByUmeng(@Body Map<String, Object> params);

    /**
     * Uses the same path as getVerifyPhoneType but sends no umeng query parameter, so the server
     * sees no umeng value at all.
     */
    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getVerifyPhoneTypeInfo();


    @POST("user/third-login")
    Call<BaseEntity<UserDataEntity>> thirdLogin(@Body Map<String, Object> params);

    /**
     * Sends umeng as a query parameter on the same path as getVerifyPhoneTypeInfo; because it is
     * an int, it is always present in the URL.
     */
    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getVerifyPhoneType(@Query("umeng") int umeng);


    /**
     * Posts the map to user/umeng-token-decode and returns the decoded result as
     * UmengTokenDecodeEntity.
     */
    @POST("user/umeng-token-decode")
    Call<BaseEntity<UmengTokenDecodeEntity>> decodeUmengToken(@Body Map<String, Object> params);

    /**
     * 验证码登录
     */

    @POST("user/verifycode-login")
    Call<BaseEntity<UserDataEntity>> loginByVerifyCode(@Body Map<String, Object> params);

    /**
     * 图形验证码接口
     */
    @POST("user/image-verify-code")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImageVerifyCode(@Body Map<String, Object> params);

    /**
     * 修改用户资料
     * @param params 上传字段
     */
    @POST("user/update")
    Call<BaseEntity<NewUserInfoEntity>> updateUser(@Body Map<String, Object> params);
}
