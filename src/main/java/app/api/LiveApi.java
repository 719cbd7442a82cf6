package app.api;

import com.pelmevex.app73284.entity.live.LiveEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The anchor's live show: open it (the server checks login and the live permission) and end it; a viewer looks
 * it up.
 */
public interface LiveApi {

    /** Opens a live of the logged-in user: its id and the anchor. */
    @POST("live/create")
    Call<BaseEntity<LiveEntity>> createLive();

    /** Ends the live: gifts received and how many lives the anchor has held. */
    @FormUrlEncoded
    @POST("live/close")
    Call<BaseEntity<LiveEntity>> closeLive(@Field("live_id") int liveId);

    /** A live as a viewer sees it: the anchor, whether the viewer follows them, viewers so far, and status (1 ended). */
    @GET("live/view")
    Call<BaseEntity<LiveEntity>> getLive(@Query("live_id") String liveId);
}
