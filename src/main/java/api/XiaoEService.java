package api;

import com.pelmevex.app73284.entity.xiaoetong.XiaoETokenEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The XiaoE (knowledge shop) plug-in.
 */
public interface XiaoEService {

    /** The XiaoE login token of the user; url is the server's plug-in login address. */
    @POST
    Call<BaseEntity<XiaoETokenEntity>> login(@Url String url);
}
