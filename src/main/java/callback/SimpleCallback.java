package callback;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;

/** An HttpCallback for callers that act only on success: a failure or a refusal changes nothing. */
public abstract class SimpleCallback<T extends BaseEntity<?>> extends HttpCallback<T> {

    public abstract void onSuccess(T entity);

    @Override
    public void onSuc(T entity) {
        onSuccess(entity);
    }

    @Override
    public void onFail(Call<T> call, Throwable t, int err_type) {
    }

    @Override
    public void onOtherRet(T entity, int ret) {
    }
}
