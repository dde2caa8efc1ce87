package app.video;

import android.net.Uri;

import d.k.a.b.m0.c0.l.c;
import d.k.a.b.m0.d0.f;
import d.k.a.b.m0.d0.j_2;
import d.k.a.b.m0.d0.p.d_2;
import d.k.a.b.m0.g;
import d.k.a.b.m0.l_2;
import d.k.a.b.m0.o_2;
import d.k.a.b.q0.i_2;

import o.r.b.e;

public final class MediaSourceFactory {
    /**
     * Chooses the media source type from the last path segment of the uri. A new data source
     * factory is built on every call, and nothing is cached between calls.
     */
    public final o_2 createMediaSource(Uri uri) {
        e.f(uri, "uri");
       
        String lastPathSegment = uri.getLastPathSegment();
        // A uri without path segments yields null here. It is replaced so the checks below never
        // receive null.
        if (lastPathSegment == null) {
            lastPathSegment = "";
        }
        e.e(lastPathSegment, "uri.lastPathSegment?:\"\"");
        i_2 uAmpDataSourceFactory = new i_2("Navi-Android-Play");
        // The mp3 and mp4 checks run before the m3u8 check. Anything that passes none of them
        // takes the last branch.
        if (o.w.e.b(lastPathSegment, "mp3", false, 2) || o.w.e.b(lastPathSegment, "mp4", false, 2)) {
            d.k.a.b.j0.c extractorsFactory = new d.k.a.b.j0.c();
            // 1048576 is 1024 × 1024.
            l_2 mediaContent = new l_2(uri, uAmpDataSourceFactory, extractorsFactory, -1, null, null, null, 1048576, null);
            e.e(mediaContent, "ExtractorMediaSource.Fac\u2026  .createMediaSource(uri)");
            return mediaContent;
        } else if (o.w.e.b(lastPathSegment, "m3u8", false, 2)) {
            d.k.a.b.m0.d0.b hlsDataSourceFactory = new d.k.a.b.m0.d0.b(uAmpDataSourceFactory);
            f extractorFactory = f.a;
            g loaderFactory = new g();
            d_2 playlistParserFactory = new d_2();
            j_2 mediaContent2 = new j_2(uri, hlsDataSourceFactory, extractorFactory, loaderFactory, 3, null, null, playlistParserFactory, false, null);
            e.e(mediaContent2, "HlsMediaSource.Factory(d\u2026  .createMediaSource(uri)");
            return mediaContent2;
        } else {
            d.k.a.b.m0.c0.i_2.a chunkSourceFactory = new d.k.a.b.m0.c0.i_2.a(uAmpDataSourceFactory);
            g loaderFactory2 = new g();
            c manifestParser = new c();
            d.k.a.b.m0.c0.f mediaContent3 = new d.k.a.b.m0.c0.f(null, uri, uAmpDataSourceFactory, manifestParser, chunkSourceFactory, loaderFactory2, 3, -1L, null, null, null);
            e.e(mediaContent3, "DashMediaSource.Factory(\u2026  .createMediaSource(uri)");
            return mediaContent3;
        }
    }
}
