/*
 * Player of one recorded clip, shared by the playback views: Android's VideoView plays the clip's
 * playback URL, and a MediaPlaybackControllerView under it plays, pauses, seeks (ten seconds a
 * rewind or forward tap, or the seek bar), mutes and asks for full screen. The position is shown
 * in seconds and refreshed every second while playing. Subclasses fetch the URL and call play.
 */
package vn.pelrevex.feature.camera.views

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.annotation.StringRes
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.feature.camera.R

/**
 * Subclasses implement onFullScreenRequested and call play with a clip URL. The view sets itself
 * as the controller's listener in init, so every controller tap lands in the EventListener
 * overrides below.
 */
abstract class BasePlaybackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MediaPlaybackControllerView.EventListener {

    protected val videoView = VideoView(context)
    private val stateView = TextView(context)
    protected val controllerView = MediaPlaybackControllerView(context)
    /**
     * Set only by the prepared callback and cleared by stop, so applyVolume reaches a player only
     * between preparation and stop. A sound toggle made before preparation is kept in isSounding
     * and applied when the clip is prepared.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Starts true, so a clip plays with sound until the sound button is tapped.
     */
    private var isSounding = true

    /**
     * Reposts itself every PROGRESS_INTERVAL from attach until detach, and keeps running while
     * paused without moving the shown position. Integer division drops the milliseconds: at 12 500
     * ms the controller gets 12.
     */
    private val progressTask = object : Runnable {
        override fun run() {
            if (videoView.isPlaying) {
                controllerView.updateProgress(videoView.currentPosition / 1000)
            }
            postDelayed(this, PROGRESS_INTERVAL)
        }
    }

    init {
        orientation = VERTICAL
        val videoFrame = FrameLayout(context).apply { setBackgroundColor(Color.BLACK) }
        videoFrame.addView(videoView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        stateView.setTextColor(Color.LTGRAY)
        stateView.gravity = Gravity.CENTER
        videoFrame.addView(stateView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(videoFrame, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(controllerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        controllerView.setListener(this)

        videoView.setOnPreparedListener { player ->
            mediaPlayer = player
            applyVolume()
            // Clears the loading text that play put up.
            stateView.text = ""
            // The duration also becomes seconds: 95 400 ms gives a range of 0 to 95, which
            // onSeekBarStopTouch turns back into milliseconds.
            controllerView.setupDuration(0, (player.duration / 1000).toLong())
            controllerView.updateUIPlayingState(true)
        }
        videoView.setOnCompletionListener { controllerView.updateUIPlayingState(false) }
        videoView.setOnErrorListener { _, what, extra ->
            LogHelper.logDebug(javaClass, "playback error $what/$extra")
            showError(R.string.common_failed)
            // Returning true marks the error as handled, so VideoView shows no dialog of its own
            // and the completion listener is not called.
            true
        }
    }

    /**
     * Asks for full screen; the screen decides and calls updateUIFullscreen.
     */
    protected abstract fun onFullScreenRequested()

    protected fun showLoading() {
        stateView.setText(R.string.camera_loading_video)
    }

    protected fun showError(@StringRes messageId: Int) {
        // Stopping first resets the controller to its paused state before the message replaces the
        // picture.
        stop()
        stateView.setText(messageId)
    }

    protected fun play(url: String) {
        LogHelper.logDebug(javaClass, "play: $url")
        showLoading()
        videoView.setVideoURI(Uri.parse(url))
        // VideoView keeps a start made before preparation and begins playing once the clip is
        // prepared.
        videoView.start()
    }

    fun stop() {
        videoView.stopPlayback()
        // Dropped here so a later applyVolume never touches a stopped player.
        mediaPlayer = null
        controllerView.updateUIPlayingState(false)
    }

    fun updateUIFullscreen(isFullscreen: Boolean) {
        controllerView.updateUIFullscreen(isFullscreen)
    }

    private fun applyVolume() {
        val volume = if (isSounding) 1f else 0f
        // setVolume can throw in some player states. The exception is caught and logged, so a
        // sound tap cannot crash the screen.
        try {
            mediaPlayer?.setVolume(volume, volume)
        } catch (e: IllegalStateException) {
            LogHelper.logDebug(javaClass, "setVolume: $e")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post(progressTask)
    }

    override fun onDetachedFromWindow() {
        // The callback is removed before stopping, which ends the self-reposting progress loop
        // along with the player.
        removeCallbacks(progressTask)
        stop()
        super.onDetachedFromWindow()
    }

    //region MediaPlaybackControllerView.EventListener
    override fun onForwardButtonClick() {
        // At 25 000 ms a forward tap seeks to 35 000 ms.
        videoView.seekTo(videoView.currentPosition + SEEK_STEP)
    }

    override fun onRewindButtonClick() {
        // Clamped at the start: at 4 000 ms a rewind seeks to 0, not to -6 000.
        videoView.seekTo(maxOf(0, videoView.currentPosition - SEEK_STEP))
    }

    override fun onPlayButtonClick() {
        videoView.start()
        controllerView.updateUIPlayingState(true)
    }

    override fun onPauseButtonClick() {
        videoView.pause()
        controllerView.updateUIPlayingState(false)
    }

    override fun onFullButtonClick() {
        onFullScreenRequested()
    }

    override fun onSoundButtonClick() {
        isSounding = !isSounding
        applyVolume()
        controllerView.updateUISound(isSounding)
    }

    /**
     * Dragging does nothing until release; only onSeekBarStopTouch seeks.
     */
    override fun onSeekBarStartTouch() {
    }

    override fun onSeekBarStopTouch(progress: Int) {
        // The seek bar works in seconds, as setupDuration and updateProgress set it, so 42 seeks
        // to 42 000 ms.
        videoView.seekTo(progress * 1000)
    }
    //endregion

    companion object {
        /**
         * In milliseconds, the unit of VideoView positions.
         */
        private const val SEEK_STEP = 10_000
        private const val PROGRESS_INTERVAL = 1000L
    }
}
