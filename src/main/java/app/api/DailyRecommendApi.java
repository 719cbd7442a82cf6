/*
 * Retrofit endpoint that fetches the daily recommendation list one page at a time, with the page
 * number sent as a query parameter.
 */
package app.api;

import com.pelmevex.app73284.entity.home.HomeHotEntity;
import com.cyrofen.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DailyRecommendApi {
    /**
     * 每日推荐
     */
    @GET("message/daily-recommend")
    Call<BaseEntity<List<HomeHotEntity>>> getDailyRecommend(@Query("page") int page);
}
