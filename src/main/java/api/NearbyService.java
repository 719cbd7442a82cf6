package api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Nearby people.
 */
public interface NearbyService {

    /** Clears the user's location from "nearby" (hides the user there). */
    @POST("user/clear-location")
    Call<BaseEntity<Void>> request();

    /**
     * Nearby people (type 0; filter sex 0 any / 1 / 2, age and height option indexes, 0 any) or the posts of people
     * nearby (type 1), nearest first, around latitude/longitude, where the user is then shown to others.
     */
    @GET("user/nearby")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> list(@Query("type") int type, @Query("latitude") double latitude, @Query("longitude") double longitude,
                                                       @Query("page") int page, @Query("sex") int sex, @Query("age") int age, @Query("height") int height);
}
