/*
 * Builds Retrofit service proxies for the two server addresses that ApiConfig supplies. All of
 * them share one lazily created OkHttpClient. Its interceptor adds the X-API-Token header whenever
 * AccountRepository reports a login, reading the token at request time. Gson converts the bodies,
 * and every callback is posted to the Android main thread.
 */
package cn.evmerix.data.http;

import android.os.Handler;
import android.os.Looper;

import cn.evmerix.data.data.provider.user.AccountRepository;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建 Retrofit 接口：登录后每个请求带上 X-API-Token，回调在主线程
 */
public class ApiBuild {

    /**
     * Shared client, created once under the class lock in getClient and reused by every Retrofit
     * built here.
     */
    private static OkHttpClient client;

    public static <T> T createApi(Class<T> service) {
        return build(ApiConfig.getBaseApiUrl()).create(service);
    }

    public static <T> T createMicroserviceApi(Class<T> service) {
        return build(ApiConfig.getMicroserviceUrl()).create(service);
    }

    /**
     * Each call builds a fresh Retrofit around the shared client; the API classes cache the
     * resulting Service in their getInstance methods.
     */
    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Posting to the main looper means enqueue callbacks run on the UI thread
                        // and can touch views directly.
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                })
                .build();
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            // Allows 15 seconds to connect and 30 seconds per read; a slower server makes the call
            // fail with a timeout.
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // Checked for each request, so logging in or out changes the header
                            // without rebuilding the client.
                            if (AccountRepository.isLogin()) {
                                request = request.newBuilder()
                                        .header("X-API-Token", AccountRepository.getToken())
                                        .build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
        }
        return client;
    }
}
