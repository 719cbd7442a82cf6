package api;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * Nearby people.
 */
public interface NearbyService {

    /** Clears the user's location from "nearby" (hides the user there). */
    @POST("user/clear-location")
    Call<BaseEntity<Void>> request();
}
