/*
 * Posts a tracking log to an absolute URL with a raw map body and emits the parsed UploadLogEntity
 * through an RxJava Observable.
 */
package app.api;

import com.pelmevex.app73284.entity.UploadLogEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UploadLogApi {
    //埋点上传
    @POST
    Observable<UploadLogEntity> uploadLog(@Url String url, @Body Map body);
}
