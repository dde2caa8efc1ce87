/*
 * Builds an ExoPlayer MediaSource for a URI, choosing the kind of source by how the URI's last
 * path segment ends. Every branch shares one DefaultHttpDataSource factory with a fixed user
 * agent, so all media is fetched over HTTP the same way. Segments ending in mp3 or mp4 get a
 * progressive source, m3u8 gets the HLS MIME type, mpd gets the DASH MIME type, and anything else
 * reaches the default factory with no MIME type.
 */
package app.video;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;


public final class MediaSourceFactory {
    public final MediaSource createMediaSource2(Uri uri) {
       
        String lastPathSegment = uri.getLastPathSegment();
        // A URI with no path segments gives null here; using an empty string instead makes every
        // endsWith test fail, so such a URI takes the last branch with a null MIME type.
        if (lastPathSegment == null) {
            lastPathSegment = "";
        }
        DefaultHttpDataSource.Factory uAmpDataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent("Navi-Android-Play");
        // The checks are plain, case-sensitive suffix tests, not extension parsing: "clip.MP4"
        // falls through to the last branch, while "trackmp3" with no dot still counts as
        // progressive.
        if (lastPathSegment.endsWith("mp3") || lastPathSegment.endsWith("mp4")) {
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // The interval of 1048576 bytes (1 MiB) sets how much the progressive loader reads
            // between its checks on whether to keep loading.
            MediaSource mediaContent = new ProgressiveMediaSource.Factory(uAmpDataSourceFactory, extractorsFactory)
                    .setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(MediaItem.fromUri(uri));
            return mediaContent;
        } else if (lastPathSegment.endsWith("m3u8")) {
            // HLS and DASH sources come from their own ExoPlayer modules, which the default factory
            // finds by the MIME type.
            MediaSource mediaContent2 = new DefaultMediaSourceFactory(uAmpDataSourceFactory)
                    .createMediaSource(new MediaItem.Builder().setUri(uri).setMimeType(MimeTypes.APPLICATION_M3U8).build());
            return mediaContent2;
        } else {
            // Only an mpd suffix sets the DASH MIME type; a null MIME type leaves the default
            // factory to infer the format from the URI.
            MediaSource mediaContent3 = new DefaultMediaSourceFactory(uAmpDataSourceFactory)
                    .createMediaSource(new MediaItem.Builder().setUri(uri).setMimeType(lastPathSegment.endsWith("mpd") ? MimeTypes.APPLICATION_MPD : null).build());
            return mediaContent3;
        }
    }
}
