/*
 * OkHttp interceptor, shared through INSTANCE, that sets the src header to app on every outgoing
 * request and passes it on down the chain.
 */
package app.network.api;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AppQueryInterceptor implements Interceptor {
    public static final AppQueryInterceptor INSTANCE = new AppQueryInterceptor();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Objects.requireNonNull(request);
        // Replace any existing "src" header with "src: app"
        return chain.proceed(request.newBuilder().header("src", "app").build());
    }
}
