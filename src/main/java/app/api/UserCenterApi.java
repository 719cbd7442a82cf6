/*
 * Single parameterless GET that loads the personal center as module data wrapped in BaseEntity.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface UserCenterApi {
    /**
     * 个人中心信息
     */

    @GET("user/center")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getUserCenter();
}
