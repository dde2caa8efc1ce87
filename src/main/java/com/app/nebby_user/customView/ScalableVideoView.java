/*
 * Plays a raw-resource video on a TextureView and keeps it scaled to the view. setRawData creates
 * the MediaPlayer lazily and registers this view as both the surface listener and the video-size
 * listener. The player therefore gets a Surface once the texture exists, and each size report
 * recomputes the transform; setScalableType reapplies it at once. Detaching from the window stops
 * and releases the player and clears the field, so a later setRawData starts over with a new
 * player.
 */
package com.app.nebby_user.customView;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

import app.scroll.PivotPoint;
import app.scroll.ScalableType;
import app.scroll.ScaleMatrixHelper;

/**
 * Plays a video on a TextureView through its MediaPlayer and scales the picture with
 * ScaleMatrixHelper according to the ScalableType. The owner prepares and starts mediaPlayer.
 */
public class ScalableVideoView extends TextureView implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnVideoSizeChangedListener {

    public MediaPlayer mediaPlayer;
    /**
     * scaleVideoSize handles only CENTER_CROP; any other value falls to the same center-crop
     * branch.
     */
    public ScalableType scalableType = ScalableType.CENTER_CROP;

    public ScalableVideoView(Context context) {
        super(context);
    }

    public ScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalableVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A new player is made on the first call; later calls reset it for the new source.
     */
    public void setRawData(int id) throws IOException {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnVideoSizeChangedListener(this);
            setSurfaceTextureListener(this);
            // Already attached: the texture came before this listener, so it is handed on here.
            if (isAvailable()) {
                onSurfaceTextureAvailable(getSurfaceTexture(), getWidth(), getHeight());
            }
        } else {
            // reset puts the player back in its idle state, the only state in which setDataSource
            // is accepted.
            mediaPlayer.reset();
        }
        // The raw resource is read through an asset descriptor, so the offset and length select
        // the clip inside the packed file. An IOException from opening or setting the source
        // reaches the caller.
        AssetFileDescriptor afd = getResources().openRawResourceFd(id);
        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        afd.close();
    }

    public void setScalableType(ScalableType scalableType) {
        this.scalableType = scalableType;
        if (mediaPlayer != null) {
            // Before a source is prepared the player reports a size of 0, and scaleVideoSize then
            // returns without a change.
            scaleVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        }
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    public void scaleVideoSize(int videoWidth, int videoHeight) {
        // Nothing to scale until both the view and the video have a size.
        if (videoWidth == 0 || videoHeight == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        ScaleMatrixHelper helper = new ScaleMatrixHelper(new Size(getWidth(), getHeight()), new Size(videoWidth, videoHeight));
        Matrix matrix;
        switch (scalableType) {
            case CENTER_CROP:
            default:
                matrix = helper.centerCropMatrix(PivotPoint.CENTER);
                break;
        }
        // setTransform changes how the texture's content is drawn inside the view, not the view's
        // own bounds.
        setTransform(matrix);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The player calls this when it learns or changes the video size, which is how a newly set
        // source gets scaled.
        scaleVideoSize(width, height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (mediaPlayer != null) {
            // If there is no player yet, setRawData hands the texture over once it creates one.
            mediaPlayer.setSurface(new Surface(surfaceTexture));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false leaves releasing the SurfaceTexture to other code instead of the
        // TextureView.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // stop is called only while playing. After release the field is nulled, so the null checks
        // in the other methods skip the player.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
