/*
 * OkHttp interceptor, shared as one INSTANCE, that sets fixed src, version and Content-type
 * headers on every request before it proceeds.
 */
package app.network.api;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    public static final HeaderInterceptor INSTANCE = new HeaderInterceptor();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Objects.requireNonNull(request);
        Request.Builder builder = request.newBuilder();
        // header() replaces any existing value with the same name, so a header the caller already
        // set is overwritten rather than duplicated.
        builder.header("src", "app");
        builder.header("version", String.valueOf(70));
        builder.header("Content-type", "application/json");
        return chain.proceed(builder.build());
    }
}
