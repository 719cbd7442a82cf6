package callback;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.retrofit.RetrofitTemp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Retrofit callback for a {@code BaseEntity<...>} reply. ret 0 goes to {@link #onSuc}, any other
 * ret to {@link #onOtherRet}; an HTTP error or a failed request goes to {@link #onFail} with the
 * HTTP status (0 when no response came). {@link #onAfter} runs last in every case.
 */
public abstract class HttpCallback<T extends BaseEntity<?>> implements Callback<T> {

    public abstract void onSuc(T entity);

    public abstract void onFail(Call<T> call, Throwable t, int err_type);

    public abstract void onOtherRet(T entity, int ret);

    public void onAfter() {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            T entity = response.body();
            if (!response.isSuccessful() || entity == null) {
                reportFailure(call, "HTTP " + response.code());
                onFail(call, new HttpException(response), response.code());
            } else if (entity.getRet() == 0) {
                onSuc(entity);
            } else {
                if (RetrofitTemp.INSTANCE.getListener() != null) {
                    RetrofitTemp.INSTANCE.getListener().netErrorHandler(entity.getRet(), entity.getText(), api(call));
                }
                onOtherRet(entity, entity.getRet());
            }
        } finally {
            onAfter();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            reportFailure(call, String.valueOf(t));
            onFail(call, t, 0);
        } finally {
            onAfter();
        }
    }

    private static void reportFailure(Call<?> call, String error) {
        if (RetrofitTemp.INSTANCE.getListener() != null) {
            RetrofitTemp.INSTANCE.getListener().handleFailure(api(call), error);
        }
    }

    private static String api(Call<?> call) {
        return call.request().url().toString();
    }
}
