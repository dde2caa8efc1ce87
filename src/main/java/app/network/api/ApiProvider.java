package app.network.api;

import java.util.concurrent.TimeUnit;

import r.e0;

import u.y;

/**
 * Both getters share a single retrofit instance.
 */
public class ApiProvider {
    public y retrofit = null;

    public ApiService getUserApi() {
        e0.a builder = new e0.a();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.b(30L, timeUnit);
        builder.c(30L, timeUnit);
        builder.a(HeaderInterceptor.INSTANCE);
        // The builder set up above is only used when no instance exists yet. Later calls from
        // either getter reuse the base URL and client from whichever call built it first.
        if (this.retrofit == null) {
            y.b retrofitBuilder = new y.b();
            retrofitBuilder.a("https://api.shop.example/user/");
            u.b0.a.a factory = u.b0.a.a.c();
            retrofitBuilder.d.add(factory);
            retrofitBuilder.c(new e0(builder));
            this.retrofit = retrofitBuilder.b();
        }
        return this.retrofit.b(ApiService.class);
    }

    public ApiService getAddressApi() {
        e0.a builder = new e0.a();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.b(30L, timeUnit);
        builder.c(30L, timeUnit);
        builder.a(AppQueryInterceptor.INSTANCE);
        if (this.retrofit == null) {
            y.b retrofitBuilder = new y.b();
            retrofitBuilder.a("https://api.shop.example/adrs/");
            u.b0.a.a factory = u.b0.a.a.c();
            retrofitBuilder.d.add(factory);
            retrofitBuilder.c(new e0(builder));
            this.retrofit = retrofitBuilder.b();
        }
        return this.retrofit.b(ApiService.class);
    }
}
