package app.network.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import o.n.i_2;

import r.a0;
import r.b0;
import r.g0;
import r.k0;
import r.l0;
import r.q0.h.g;
import r.z;

/**
 * Rebuilds each outgoing request so it carries exactly one "src: app" header. The rest of the
 * request is copied over unchanged.
 */
public final class AppQueryInterceptor implements b0 {
    public static final AppQueryInterceptor INSTANCE = new AppQueryInterceptor();

    @Override
    public l0 a(b0.a chain) {
        g realChain = (g) chain;
        g0 request = realChain.f;
        Objects.requireNonNull(request);
        o.r.b.e.f(request, "request");
        a0 url = request.b;
        String str = request.c_3;
        k0 body = request.e_3;
        // The map is copied so the rebuilt request never shares the original request's map
        // instance.
        Map linkedHashMap = request.f_3.isEmpty() ? new LinkedHashMap() : new LinkedHashMap(request.f_3);
        z.a headersBuilder = request.d_5.e();
        // Replace any existing "src" header with "src: app"
        z.b headerValidator = z.b;
        headerValidator.a("src");
        headerValidator.b("app", "src");
        headersBuilder.f("src");
        headersBuilder.c("src", "app");
        // A null url fails here, before the new request is assembled.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        z headers = headersBuilder.d();
        byte[] bytes = r.q0.c.a_4;
        o.r.b.e.f(linkedHashMap, "$this$toImmutableMap");
        // An empty map becomes the shared i_2.a value. Otherwise a read-only copy is passed on.
        if (linkedHashMap.isEmpty()) {
            linkedHashMap = i_2.a;
        } else {
            Map unmodifiableMap = Collections.unmodifiableMap(new LinkedHashMap(linkedHashMap));
            o.r.b.e.e(unmodifiableMap, "Collections.unmodifiableMap(LinkedHashMap(this))");
            linkedHashMap = unmodifiableMap;
        }
        return realChain.c(new g0(url, str, headers, body, linkedHashMap));
    }
}
