package network;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.retrofit.RetrofitTemp;
import com.cyrofen.base.retrofit.rx.ApiRetException;

import api.ApiUrls;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import user.UserManager;

/**
 * The app's one Retrofit: base URL {@link ApiUrls#baseUrl()}, fastjson converter, RxJava 2 call
 * adapter. {@code create(Service.class)} gives a service; Call and Observable/Flowable of
 * {@code BaseEntity<T>} come back as sent, while an Observable/Flowable of any other T is the
 * envelope's data (except from a caller-given {@code @Url}, which answers T itself): ret 0 emits data, any other ret fails with {@link ApiRetException}.
 */
public class RetrofitManager {

    private static RetrofitManager instance;

    private final String baseUrl;
    private final Retrofit retrofit;

    private RetrofitManager(String baseUrl) {
        this.baseUrl = baseUrl;
        String apiHost = HttpUrl.get(baseUrl).host();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The logged-in user's token identifies the session to the server, and goes to
                    // no other host (a caller-given @Url).
                    String token = UserManager.getInstance().getToken();
                    if (token == null || token.isEmpty() || !chain.request().url().host().equals(apiHost)) {
                        return chain.proceed(chain.request());
                    }
                    return chain.proceed(chain.request().newBuilder()
                            .header("Authorization", "Bearer " + token).build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // Callbacks on the main thread, as the app's callers expect (set here so it holds on any JVM too).
                .callbackExecutor(com.wangjing.utilslibrary.MainThreadExecutor.getInstance())
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(new EnvelopeCallAdapterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** The manager for the current base URL; a changed setting builds a new one. */
    public static synchronized RetrofitManager getInstance() {
        String url = ApiUrls.baseUrl();
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new RetrofitManager(url);
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /** Unwraps {@code Observable<T>}/{@code Flowable<T>} (T not an envelope) from BaseEntity. */
    private static final class EnvelopeCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            Class<?> raw = getRawType(returnType);
            if ((raw != Observable.class && raw != Flowable.class) || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            Type item = getParameterUpperBound(0, (ParameterizedType) returnType);
            Class<?> itemRaw = getRawType(item);
            if (BaseEntity.class.isAssignableFrom(itemRaw) || itemRaw == Response.class
                    || itemRaw == retrofit2.adapter.rxjava2.Result.class || callerGivenUrl(annotations)) {
                return null;
            }
            // Observable<BaseEntity<T>> or Flowable<BaseEntity<T>>
            Type envelope = new ParameterizedTypeImpl(
                    new Type[]{new ParameterizedTypeImpl(new Type[]{item}, null, BaseEntity.class)}, null, raw);
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Object> delegate =
                    (CallAdapter<Object, Object>) retrofit.nextCallAdapter(this, envelope, annotations);
            boolean flowable = raw == Flowable.class;
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return delegate.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    String api = call.request().url().toString();
                    Object stream = delegate.adapt(call);
                    if (flowable) {
                        return ((Flowable<?>) stream).map(e -> unwrap((BaseEntity<?>) e, api))
                                .doOnError(t -> reportFailure(api, t));
                    }
                    return ((Observable<?>) stream).map(e -> unwrap((BaseEntity<?>) e, api))
                            .doOnError(t -> reportFailure(api, t));
                }
            };
        }

        /** A @GET/@POST with no path takes its address from @Url: another host, whose reply is no envelope. */
        private static boolean callerGivenUrl(Annotation[] annotations) {
            for (Annotation a : annotations) {
                if (a instanceof retrofit2.http.GET && ((retrofit2.http.GET) a).value().isEmpty()
                        || a instanceof retrofit2.http.POST && ((retrofit2.http.POST) a).value().isEmpty()) {
                    return true;
                }
            }
            return false;
        }

        private static Object unwrap(BaseEntity<?> entity, String api) {
            if (entity.getRet() != 0 || entity.getData() == null) {
                if (entity.getRet() != 0 && RetrofitTemp.INSTANCE.getListener() != null) {
                    RetrofitTemp.INSTANCE.getListener().netErrorHandler(entity.getRet(), entity.getText(), api);
                }
                throw new ApiRetException(entity);
            }
            return entity.getData();
        }

        private static void reportFailure(String api, Throwable t) {
            if (!(t instanceof ApiRetException) && RetrofitTemp.INSTANCE.getListener() != null) {
                RetrofitTemp.INSTANCE.getListener().handleFailure(api, String.valueOf(t));
            }
        }
    }
}
