package callback;

import android.content.Context;
import android.widget.Toast;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;

/**
 * An HttpCallback for simple forms: a failed request or a refusal from the server is shown to the
 * user as a toast (the server's text, or a network message).
 */
public abstract class ToastCallback<T extends BaseEntity<?>> extends HttpCallback<T> {
    private final Context context;

    public ToastCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFail(Call<T> call, Throwable t, int err_type) {
        Toast.makeText(context, "网络请求失败，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOtherRet(T entity, int ret) {
        Toast.makeText(context, entity.getText(), Toast.LENGTH_SHORT).show();
    }
}
