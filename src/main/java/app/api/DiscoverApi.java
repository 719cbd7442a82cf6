/*
 * Retrofit endpoints for the discover section: one loads its module data, and the other logs an
 * action on a discover item, sending the type argument under the query name action.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DiscoverApi {
    /**
     * 发现栏目
     */
    @GET("site/discover")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSiteDiscover();

    /**
     * 记录发现页操作
     *
     * @param id 发现页ID
     * @param type 操作类型
     */
    @GET("log/discover")
    Call<BaseEntity> logDiscover(@Query("id") int id, @Query("action") int type);


}
