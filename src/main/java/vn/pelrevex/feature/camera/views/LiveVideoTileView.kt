/*
 * One channel tile of the live video groups (JIMI, StreamMax and the platform's media server):
 * Android's own VideoView plays the channel's stream URL, with the channel name and the state
 * ("loading", an error text) written over it. The tile can mute, fill the tile instead of
 * fitting the picture, and save the current frame as a PNG file (PixelCopy of the video surface).
 */
package vn.pelrevex.feature.camera.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.PixelCopy
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.annotation.StringRes
import java.io.File
import java.io.FileOutputStream
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.feature.camera.R

class LiveVideoTileView(context: Context, val camera: Camera) : FrameLayout(context) {

    private val videoView = VideoView(context)
    private val titleView = TextView(context)
    private val stateView = TextView(context)
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Key of the channel in live results: the camera's channel as the live forms carry it.
     */
    val channelKey: String = channelKeyOf(camera)

    var isPlaying: Boolean = false
        private set

    var isSounding: Boolean = false
        private set

    var isScaleAspect: Boolean = false
        private set

    /**
     * Called when the stream starts or stops, so the group can refresh its play bar.
     */
    var onStateChanged: (() -> Unit)? = null

    init {
        setBackgroundColor(Color.BLACK)
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        titleView.setTextColor(Color.WHITE)
        titleView.setPadding(8, 4, 8, 4)
        titleView.text = camera.name ?: camera.channelName ?: context.getString(R.string.camera_channel_name, camera.channelId ?: 0)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        stateView.setTextColor(Color.LTGRAY)
        stateView.gravity = Gravity.CENTER
        addView(stateView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        videoView.setOnPreparedListener { player ->
            mediaPlayer = player
            applyVolume()
            stateView.text = ""
            isPlaying = true
            onStateChanged?.invoke()
        }
        videoView.setOnErrorListener { _, what, extra ->
            LogHelper.logDebug(javaClass, "play error $what/$extra for $channelKey")
            showError(R.string.error_camera_video_not_online)
            true
        }
        videoView.setOnCompletionListener {
            isPlaying = false
            onStateChanged?.invoke()
        }
        videoView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            setScaleAspect(isScaleAspect)
        }
    }

    fun showLoading() {
        stateView.setText(R.string.camera_loading_video)
    }

    fun showError(@StringRes messageId: Int) {
        stop()
        stateView.setText(messageId)
    }

    fun play(url: String) {
        LogHelper.logDebug(javaClass, "play $channelKey: $url")
        stateView.setText(R.string.camera_loading_video)
        videoView.setVideoURI(Uri.parse(url))
        videoView.start()
    }

    fun stop() {
        videoView.stopPlayback()
        mediaPlayer = null
        if (isPlaying) {
            isPlaying = false
            onStateChanged?.invoke()
        }
    }

    fun setSound(isOn: Boolean) {
        isSounding = isOn
        applyVolume()
    }

    private fun applyVolume() {
        val volume = if (isSounding) 1f else 0f
        try {
            mediaPlayer?.setVolume(volume, volume)
        } catch (e: IllegalStateException) {
            SentryHelper.capture(e)
        }
    }

    /**
     * Fill scales the (aspect-kept) picture up until it covers the whole tile; fit undoes it.
     */
    fun setScaleAspect(isFill: Boolean) {
        isScaleAspect = isFill
        val videoWidth = videoView.width
        val videoHeight = videoView.height
        val scale = if (isFill && videoWidth > 0 && videoHeight > 0) {
            maxOf(width.toFloat() / videoWidth, height.toFloat() / videoHeight)
        } else {
            1f
        }
        videoView.scaleX = scale
        videoView.scaleY = scale
    }

    /**
     * Copies the picture now shown into a PNG under the app's Pictures folder; callback receives
     * the file, or null when nothing plays or the copy failed.
     */
    fun capturePng(callback: (File?) -> Unit) {
        if (!isPlaying || videoView.width == 0 || videoView.height == 0) {
            callback(null)
            return
        }
        val bitmap = Bitmap.createBitmap(videoView.width, videoView.height, Bitmap.Config.ARGB_8888)
        try {
            PixelCopy.request(videoView, bitmap, { result ->
                callback(if (result == PixelCopy.SUCCESS) savePng(bitmap) else null)
            }, Handler(Looper.getMainLooper()))
        } catch (e: IllegalArgumentException) {
            SentryHelper.capture(e)
            callback(null)
        }
    }

    private fun savePng(bitmap: Bitmap): File? {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        val file = File(dir, "CH-$channelKey-${System.currentTimeMillis()}.png")
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file
        } catch (e: Exception) {
            SentryHelper.capture(e)
            null
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    companion object {
        /**
         * The channel of a camera as the live forms carry it (vendor channel, else channelId).
         */
        fun channelKeyOf(camera: Camera): String =
            (camera.extensions?.channel ?: camera.channelId).toString()
    }
}
