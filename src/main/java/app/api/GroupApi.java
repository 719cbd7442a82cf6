package app.api;

import com.pelmevex.app73284.entity.chat.GroupCanCreateEntity;
import com.pelmevex.app73284.entity.chat.MyGroupEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Chat groups.
 */
public interface GroupApi {

    /** Whether the user may create a group. */
    @GET("chatgroup/can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> call();

    /** The groups the user is in, paged. */
    @GET("chatgroup/my-groups")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> myGroups(@Query("page") int page);

    /** Creates a group named name; the server gives it its IM group id. */
    @FormUrlEncoded
    @POST("chatgroup/create")
    Call<BaseEntity<MyGroupEntity.MyGroupList.MyGroupData>> create(@Field("name") String name);
}
