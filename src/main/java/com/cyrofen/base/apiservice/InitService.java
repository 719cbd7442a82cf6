package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.user.FindPwdEntity;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Start-up settings of the login screens.
 */
public interface InitService {

    /** How a password is found again (the same reply as LoginApi.findPwd). */
    @GET("init/login")
    Call<BaseEntity<FindPwdEntity>> findPwd();
}
