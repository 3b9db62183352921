/*
 * Builds one shared Retrofit instance and hands out service proxies from it. Calls go through
 * OkHttp with an interceptor from ApiClientProvider. Bodies are parsed by Gson and then checked
 * for their business code, and callbacks are delivered on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The base URL is the system property {@link #BASE_URL_PROPERTY}.
 */
public class ApiClient {
    public static final String BASE_URL_PROPERTY = "loan.api.url";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";
    // 接口返回成功的业务码
    private static final int SUCCESS_CODE = 200;

    private static Retrofit retrofit;

    public static <T> T create(Class<T> service) {
        // Each call returns a new service proxy backed by the shared instance.
        return getRetrofit().create(service);
    }

    /**
     * It is synchronized, so threads asking at once get a single instance.
     */
    private static synchronized Retrofit getRetrofit() {
        // The value must end in "/", as Retrofit rejects a base URL whose path does not.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        // Rebuilt when the setting changes, so a new backend address takes effect
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new ApiClientProvider().getInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Callbacks run on the main thread, as on a device
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .addConverterFactory(new ApiCodeConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Turns a body whose business code is not a success into an ApiException, which Retrofit
     * hands to Callback.onFailure.
     */
    private static class ApiCodeConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // The next converter in line, Gson here, does the parsing; this wrapper only inspects
            // the result.
            final Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    Object body = delegate.convert(value);
                    // Bodies of other types pass through unchecked.
                    if (body instanceof ApiResponse && ((ApiResponse) body).getCode() != SUCCESS_CODE) {
                        throw new ApiException((ApiResponse) body);
                    }
                    return body;
                }
            };
        }
    }
}
