package app.api;

import com.pelmevex.app73284.entity.chat.GroupCanCreateEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Chat groups.
 */
public interface GroupApi {

    /** Whether the user may create a group. */
    @GET("chatgroup/can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> call();
}
