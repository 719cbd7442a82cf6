package app.api;

import com.pelmevex.app73284.entity.CloudDataEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The cloud game list.
 */
public interface CloudGameService {

    /** Games of a show type; from_history 1 lists the ones played before. */
    @GET("cloud/game-list")
    Call<BaseEntity<CloudDataEntity.DataEntity>> getCloudGame(@Query("show_type") int showType, @Query("from_history") int fromHistory);
}
