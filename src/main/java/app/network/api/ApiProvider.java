package app.network.api;

import android.content.Context;

import com.app.nebby_user.BmApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Both getters share a single retrofit instance.
 */
public class ApiProvider {
    public Retrofit retrofit = null;

    public ApiService getUserApi() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(30L, timeUnit);
        builder.readTimeout(30L, timeUnit);
        builder.addInterceptor(HeaderInterceptor.INSTANCE);
        // The builder set up above is only used when no instance exists yet. Later calls from
        // either getter reuse the base URL and client from whichever call built it first.
        if (this.retrofit == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(userBaseUrl());
            GsonConverterFactory factory = GsonConverterFactory.create();
            retrofitBuilder.addConverterFactory(factory);
            retrofitBuilder.client(builder.build());
            this.retrofit = retrofitBuilder.build();
        }
        return this.retrofit.create(ApiService.class);
    }

    public ApiService getAddressApi() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(30L, timeUnit);
        builder.readTimeout(30L, timeUnit);
        builder.addInterceptor(AppQueryInterceptor.INSTANCE);
        if (this.retrofit == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(baseUrl("https://api.shop.example/adrs/"));
            GsonConverterFactory factory = GsonConverterFactory.create();
            retrofitBuilder.addConverterFactory(factory);
            retrofitBuilder.client(builder.build());
            this.retrofit = retrofitBuilder.build();
        }
        return this.retrofit.create(ApiService.class);
    }

    /**
     * The one setting that points the app at another server: the system property "bm.api.host"
     * (e.g. http://127.0.0.1:8080) takes the place of the scheme and host of each URL the code
     * names. Unset, those URLs stand.
     */
    public static String baseUrl(String url) {
        String host = System.getProperty("bm.api.host");
        return host == null || host.isEmpty() ? url : url.replaceFirst("^https?://[^/]+", host);
    }

    /** The base URL the launch reply gave (stored by BmApplication.setBaseUrl), else the named one. */
    static String userBaseUrl() {
        BmApplication app = BmApplication.getInstance();
        String stored = app == null ? null
                : app.getSharedPreferences("nebby", Context.MODE_PRIVATE).getString("baseUrl", null);
        return stored != null && !stored.isEmpty()
                ? stored : baseUrl("https://api.shop.example/user/");
    }

    /** Callers in several packages name the user API getApi, getService or getApiService. */
    public ApiService getApi() {
        return getUserApi();
    }

    public ApiService getService() {
        return getUserApi();
    }

    public ApiService getApiService() {
        return getUserApi();
    }
}
