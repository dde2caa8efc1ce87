/*
 * Wraps one ExoPlayer instance bound to a PlayerView. playUri or playUris stores the source,
 * creates the player on first use through initializePlayer, then builds media sources and prepares
 * playback. This class also listens to the player's events: it forwards buffering and ready states
 * to the callback, and when playback ends it replays whichever URI or URI list was stored last.
 * savePosition and restorePosition share the position field, so release keeps the offset and a
 * later initializePlayer seeks back to it.
 */
package app.video

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Drives one player for a PlayerView, reports buffering and ready states to the listener, and
 * starts the last URI or URI list again when playback ends.
 */
class VideoPlayer(listener: VideoListener, context: Context, playerView: PlayerView, frame: ViewGroup?) : Player.EventListener
{
  interface VideoListener
  {
    fun videoReady()
    fun videoBuffering()
  }

  var listener: VideoListener

  // Assigned the same listener in init, and all state events are sent through this field rather
  // than through listener.
  var callback: VideoListener?
  var position: Long = 0
  var player: SimpleExoPlayer? = null
  var context: Context
  val playerView: PlayerView
  var videoUri: Uri? = null
  var videoUris: Array<Uri>? = null

  init
  {
    this.listener = listener
    this.context = context
    this.playerView = playerView

    PlayerLifecycleObserver(this)

    // unwrap the context until it is a LifecycleOwner
    while ( this.context !is LifecycleOwner )
    {
      // Each pass follows baseContext one level down. A context that is not a LifecycleOwner and not a
      // ContextWrapper throws ClassCastException here.
      val contextWrapper = this.context as ContextWrapper
      this.context = contextWrapper.baseContext
    }

    callback = listener

    playerView.overlayFrameLayout
  }

  // Builds the player only when none exists. Both branches end in restorePosition, so every play
  // call seeks to the saved offset.
  fun initializePlayer()
  {
    if (player == null)
    {
      val renderersFactory: DefaultRenderersFactory = DefaultRenderersFactory(context)
      val trackSelector: DefaultTrackSelector = DefaultTrackSelector(context)
      val loadControl: DefaultLoadControl = DefaultLoadControl()

      player = SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build()
      // Must run after build, because restorePosition dereferences player with a non-null
      // assertion.
      restorePosition()

      playerView.setPlayer(player)
      playerView.setRepeatToggleModes(2)
      val builtInPlayer = player
      builtInPlayer?.setPlayWhenReady(true)
      val builtInPlayer2 = player
      builtInPlayer2?.addListener(this)
    }
    else
    {
      restorePosition()
    }
  }

  fun restorePosition()
  {
    val builtInPlayer = player!!
    // Setting playWhenReady to its own current value keeps the present play or pause state
    // unchanged.
    builtInPlayer.setPlayWhenReady(builtInPlayer.getPlayWhenReady())
    // For example, a position of 12000 saved by release resumes at 12 seconds in the current
    // window.
    builtInPlayer.seekTo(builtInPlayer.getCurrentWindowIndex(), position)
  }

  fun savePosition()
  {
    if (player != null)
    {
      position = if (player != null) player!!.currentPosition else 0L
      player?.getCurrentWindowIndex()
      player?.getPlayWhenReady()
    }
  }


  // The other listener overrides are empty, so this method is the only one that reacts to player
  // events.
  override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int)
  {
    // 2 = buffering, 3 = ready, 4 = ended
    if (playbackState == 2)
    {
      callback?.videoBuffering()
    }
    else if (playbackState == 3)
    {
      callback?.videoReady()
    }
    else if (playbackState == 4)
    {
      // repeat play the URI used
      player?.setPlayWhenReady(true)
      player?.seekToDefaultPosition()
      // playUri clears videoUris and playUris clears videoUri, so at most one of these two calls
      // runs. Each call re-prepares the source, which makes playback loop.
      if (videoUri != null) playUri(videoUri)
      if (videoUris != null) playUris(videoUris)
    }
  }

  override fun onLoadingChanged(flag: Boolean)
  {
  }

  override fun onRepeatModeChanged(value: Int)
  {
  }

  override fun onTimelineChanged(data: Timeline, extra: Any?, value: Int)
  {
  }

  override fun onPositionDiscontinuity(value: Int)
  {
  }

  override fun onPlayerError(event: ExoPlaybackException)
  {
  }

  override fun onSeekProcessed()
  {
  }

  override fun onTracksChanged(tracks: TrackGroupArray, selection: TrackSelectionArray)
  {
  }

  override fun onShuffleModeEnabledChanged(flag: Boolean)
  {
  }

  override fun onPlaybackParametersChanged(parameters: PlaybackParameters)
  {
  }

  fun playUri(uri: Uri?)
  {
    if (uri == null) return
    videoUri = uri
    videoUris = null

    initializePlayer()
    val fileDataSourceFactory = MediaSourceFactory()
    // videoUri was just assigned from the non-null uri, so the assertion holds.
    val mediaSource = fileDataSourceFactory.createMediaSource2(videoUri!!)
    // The arguments reset the playback position but keep the player state.
    player?.prepare(mediaSource, true, false)
    // immersive full screen system UI flags
    playerView.setSystemUiVisibility(4871)
  }

  fun playUris(uris: Array<Uri>?)
  {
    if (uris == null) return
    videoUris = uris
    videoUri = null

    initializePlayer()
    val fileDataSourceFactory = MediaSourceFactory()
    val concatenatingSource = ConcatenatingMediaSource()
    for (uri in uris)
    {
      val mediaSource = fileDataSourceFactory.createMediaSource2(uri)
      synchronized(concatenatingSource)
      {
        // Inserting at the current size appends, so the list plays in array order. An empty array
        // gives an empty concatenation.
        concatenatingSource.addMediaSource(concatenatingSource.size, mediaSource)
      }
    }

    player?.prepare(concatenatingSource, true, false)
    // immersive full screen system UI flags
    playerView.setSystemUiVisibility(4871)

  }

  // The offset is saved before releasing, and player is cleared so the next play call builds a
  // fresh player that resumes there.
  fun release()
  {
    if (player != null)
    {
      savePosition()
      player?.release()
      player = null
    }
    player?.stop(true)
  }
}
