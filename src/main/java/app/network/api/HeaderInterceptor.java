package app.network.api;

import java.util.Objects;

import r.b0;
import r.g0;
import r.l0;
import r.q0.h.g;

/**
 * Adds the src, version and Content-type headers to every request that passes through.
 */
public final class HeaderInterceptor implements b0 {
    public static final HeaderInterceptor INSTANCE = new HeaderInterceptor();

    @Override
    public l0 a(b0.a chain) {
        g realChain = (g) chain;
        g0 request = realChain.f;
        Objects.requireNonNull(request);
        g0.a builder = new g0.a(request);
        builder.c("src", "app");
        // The version header is the integer 70 sent as the text "70".
        builder.c("version", String.valueOf(70));
        builder.c("Content-type", "application/json");
        return realChain.c(builder.a());
    }
}
