package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.my.CollectFolderEntity;
import com.cyrofen.base.entity.my.AuthListEntity;
import com.cyrofen.base.entity.my.CompanyActivityEntity;
import com.cyrofen.base.entity.my.FaceAuthResultEntity;
import com.cyrofen.base.entity.my.MakeFriendsData;
import com.cyrofen.base.entity.my.PayListEntity;
import com.cyrofen.base.entity.my.PrivateStatusEntity;
import com.cyrofen.base.entity.my.SettingEMChatEntity;
import com.pelmevex.app73284.entity.UserInfoEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.List;

import io.reactivex.Flowable;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Users: following, profile pages, account settings and the login-state check.
 */
public interface UserService {

    /**
     * type 1 follows user_id, 0 unfollows.
     */
    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> followUser(@Field("user_id") String userId, @Field("type") int type);

    /**
     * type 2: user_id (the caller) removes fans_id from its fans.
     */
    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> followUser(@Field("user_id") String userId, @Field("type") int type, @Field("fans_id") int fansId);

    /** Texts of the account-deletion agreement. */
    @GET("user/private-info")
    Call<BaseEntity<PrivateStatusEntity.Data>> getPrivateInfo();

    /** The chat notification switches. */
    @GET("user/chat-setting-list")
    Call<BaseEntity<List<SettingEMChatEntity.SettingEMChatData>>> getSettingEMChat();

    /** Sets whether the notices of a chat setting (type) are ignored (status 1) or received (0). */
    @FormUrlEncoded
    @POST("user/chat-setting")
    Call<BaseEntity<SettingEMChatEntity>> changeSettingEMCha(@Field("type") int type, @Field("status") int status);

    /** The user's bound phone (in the returned user). */
    @GET("user/bind-phone")
    Call<BaseEntity<UserDataEntity>> isBindPhone(@Query("type") int type);

    @GET("user/institution-auth")
    Call<BaseEntity<AuthListEntity>> institutionAuthInfo();

    /** A user's paid content, paged. */
    @GET("user/pay-list")
    Call<BaseEntity<PayListEntity.DataEntity>> payList(@Query("uid") String uid, @Query("page") int page, @Query("cursor") int cursor);

    /** Sends the real name and ID card number for the site's real-name review. */
    @FormUrlEncoded
    @POST("user/identification")
    Call<BaseEntity<Void>> submitIdentification(@Field("realname") String realname, @Field("idcard") String idcard);

    /** Result of the real-name (face) verification. */
    @GET("user/face-result")
    Call<BaseEntity<FaceAuthResultEntity>> faceResult(@Query("type") int type);

    /** A user's profile page data. */
    @GET("user/userinfo")
    Call<BaseEntity<CompanyActivityEntity.DataEntity>> userinfo(@Query("uid") String uid);

    /** A user's dating (make friends) profile. */
    @GET("user/jiaoyou-info")
    Call<BaseEntity<MakeFriendsData>> userJiaoyouInfo(@Query("uid") int uid);

    /** Whether this device's login is still valid (login_status 1). */
    @GET("user/token")
    Flowable<UserInfoEntity> getToken(@Query("device_id") String deviceId);

    /** The users who follow the logged-in user, a page at a time. */
    @GET("user/fans-list")
    Call<BaseEntity<List<CommonUserEntity>>> fansList(@Query("page") int page);

    /** The users on the logged-in user's blacklist. */
    @GET("user/blacklist-list")
    Call<BaseEntity<List<CommonUserEntity>>> blackList();

    @GET("favorite/folders")
    Call<BaseEntity<List<CollectFolderEntity>>> collectFolders();

    @FormUrlEncoded
    @POST("favorite/create-folder")
    Call<BaseEntity<Void>> createCollectFolder(@Field("name") String name);

    @FormUrlEncoded
    @POST("favorite/delete-folder")
    Call<BaseEntity<Void>> deleteCollectFolder(@Field("favorite_id") int favoriteId);

    /** The collected posts of a folder (0: all), as info-flow modules. */
    @GET("favorite/list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> collectList(@Query("favorite_id") int favoriteId, @Query("page") int page);

    /** Replaces the logged-in company's album; attaches is a JSON array of CommonAttachEntity. */
    @FormUrlEncoded
    @POST("user/company-album")
    Call<BaseEntity<String>> saveCompanyAlbum(@Field("attaches") String attaches);
}
