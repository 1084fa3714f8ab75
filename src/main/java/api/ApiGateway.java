package api;

import android.content.Context;
import android.util.TypedValue;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;
import network.ServerConfig;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The app's own static helpers, which the shrinker had moved into Glide's package. call is the
 * gateway to the shop server: every job hands it a call on WeplyApi and gets the call's Single
 * back. The client is built on first use for the base URL of the current server setting
 * (network.ServerConfig), and built again when that setting changes.
 */
public final class ApiGateway {
    /** The application, which the app sets at start; failed requests are reported while it is known. */
    public static Context context;

    private static WeplyApi api;
    private static String apiBaseUrl;

    private ApiGateway() {
    }

    /** The WeplyApi client for the current base URL. */
    public static synchronized WeplyApi api() {
        String baseUrl = ServerConfig.resolveEnvironment().getBaseUrl();
        if (api == null || !baseUrl.equals(apiBaseUrl)) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(new ApiInterceptor(CookieJar.NO_COOKIES));
            if (context != null) {
                builder.addInterceptor(new ApiInterceptor(context));
            }
            OkHttpClient client = builder.build();
            Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(new ConverterFactory(0))
                    .addConverterFactory(new ConverterFactory(1))
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(WeplyApi.class);
            apiBaseUrl = baseUrl;
        }
        return api;
    }

    /** Runs call on the API client when the returned Single is subscribed to. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Single call(Function1 call) {
        return Single.defer(() -> (SingleSource) call.invoke(api()));
    }

    /** The boolean value of the theme attribute attr, or defaultValue when the theme has none. */
    public static boolean themeBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }

    /** The text, or "" for none. */
    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
