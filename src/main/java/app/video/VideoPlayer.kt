package app.video

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.view.ViewGroup
import d.k.a.b.e
import d.k.a.b.e0
import d.k.a.b.f0
import d.k.a.b.g
import d.k.a.b.h_2
import d.k.a.b.i_2
import d.k.a.b.o0.f
import d.k.a.b.w
import d.k.a.b.y
import k.s.k_2
import sanjay.player.PlayerLifecycleObserver
import sanjay.player.PlayerSurface

/**
 * Drives one player for a PlayerSurface, reports buffering and ready states to the listener, and
 * starts the last URI or URI list again when playback ends.
 */
class VideoPlayer(listener: VideoListener, context: Context, playerView: PlayerSurface, frame: ViewGroup) : y.b
{
  interface VideoListener
  {
    fun videoReady()
    fun videoBuffering()
  }

  var listener: VideoListener

  var callback: VideoListener?
  var position: Long = 0
  var player: i_2? = null
  var context: Context
  val playerView: PlayerSurface
  var videoUri: Uri? = null
  var videoUris: Array<Uri>? = null

  init
  {
    this.listener = listener
    this.context = context
    this.playerView = playerView

    PlayerLifecycleObserver(this)

    // unwrap the context until it is a k_2
    while ( this.context !is k_2 )
    {
      // Each pass follows baseContext one level down. A context that is not k_2 and not a
      // ContextWrapper throws ClassCastException here.
      val contextWrapper = this.context as ContextWrapper
      this.context = contextWrapper.baseContext
    }

    callback = listener

    playerView.overlayFrameLayout
  }

  fun initializePlayer()
  {
    // The player is built once. Later calls only seek back to the saved position.
    if (player == null)
    {
      val renderersFactory: g = d.k.a.b.g(context)
      val trackSelector: d.k.a.b.o0.b = d.k.a.b.o0.b()
      val loadControl: e = e()

      player = e0(renderersFactory, trackSelector, loadControl)
      restorePosition()

      playerView.setPlayer(player)
      playerView.setRepeatToggleModes(2)
      val builtInPlayer = player
      builtInPlayer?.f(true)
      val builtInPlayer2 = player
      builtInPlayer2?.s(this)
    }
    else
    {
      restorePosition()
    }
  }

  fun restorePosition()
  {
    // Requires a player, which initializePlayer sets before every call.
    val builtInPlayer = player!!
    builtInPlayer.f(builtInPlayer.m())
    builtInPlayer.j(builtInPlayer.x(), position)
  }

  fun savePosition()
  {
    if (player != null)
    {
      position = if (player != null) player!!.currentPosition else 0L
      player?.x()
      player?.m()
    }
  }


  override fun b(playWhenReady: Boolean, playbackState: Int)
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
      player?.f(true)
      player?.p()
      if (videoUri != null) playUri(videoUri)
      if (videoUris != null) playUris(videoUris)
    }
  }

  override fun c(flag: Boolean)
  {
  }

  override fun d(value: Int)
  {
  }

  override fun f(data: f0, extra: Any?, value: Int)
  {
  }

  override fun g(value: Int)
  {
  }

  override fun h(event: h_2)
  {
  }

  override fun j()
  {
  }

  override fun n(tracks: d.k.a.b.m0.y, selection: f)
  {
  }

  override fun o(flag: Boolean)
  {
  }

  override fun p(parameters: w)
  {
  }

  fun playUri(uri: Uri?)
  {
    if (uri == null) return
    videoUri = uri

    initializePlayer()
    val fileDataSourceFactory = MediaSourceFactory()
    val mediaSource = fileDataSourceFactory.createMediaSource2(videoUri!!)
    player?.b(mediaSource, true, false)
    // immersive full screen system UI flags
    playerView.setSystemUiVisibility(4871)
  }

  fun playUris(uris: Array<Uri>?)
  {
    if (uris == null) return
    videoUris = uris

    initializePlayer()
    val fileDataSourceFactory = MediaSourceFactory()
    val concatenatingSource = d.k.a.b.m0.i_2()
    for (uri in uris)
    {
      val mediaSource = fileDataSourceFactory.createMediaSource2(uri)
      synchronized(concatenatingSource)
      {
        // Inserting at the current size appends, so playback order follows the uris array.
        concatenatingSource.w(concatenatingSource.c_3.size, mediaSource, null)
      }
    }

    player?.b(concatenatingSource, true, false)
    // immersive full screen system UI flags
    playerView.setSystemUiVisibility(4871)

  }

  fun release()
  {
    if (player != null)
    {
      // The position is saved first, so a later initializePlayer on the new player resumes where
      // this one stopped.
      savePosition()
      player?.a()
      // Clearing the field makes the next play call build a fresh player.
      player = null
    }
    player?.o(true)
  }
}
