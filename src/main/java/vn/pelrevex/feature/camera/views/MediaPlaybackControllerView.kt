/*
 * A custom ConstraintLayout that inflates a media playback control bar. It turns button taps and
 * seek-bar releases into EventListener callbacks. Callers push state back into it: setupDuration
 * or updateProgress move the position and duration labels and the seek bar, and the updateUI
 * methods swap the play/pause, sound and fullscreen visuals. Seek-bar units match the
 * totalDuration passed to setupDuration, and getDurationString reads those values as seconds. A
 * listener must be set through setListener before any event reaches the caller.
 */
package vn.pelrevex.feature.camera.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.databinding.ViewMediaPlaybackControlBinding

class MediaPlaybackControllerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks raised by the control bar. Every call goes through the nullable mListener, so taps
     * made before setListener are silently dropped.
     */
    interface EventListener {
        fun onForwardButtonClick()

        fun onRewindButtonClick()

        fun onPlayButtonClick()

        fun onFullButtonClick()

        fun onSoundButtonClick()

        fun onPauseButtonClick()

        fun onSeekBarStartTouch()

        /**
         * progress is in seek-bar units, whose maximum setupDuration sets to totalDuration.
         */
        fun onSeekBarStopTouch(progress: Int)
    }

    private var mListener: EventListener? = null
    /**
     * Inflated with this view as the parent, so the control views become its children as soon as
     * the object is constructed.
     */
    var binding: ViewMediaPlaybackControlBinding =
        ViewMediaPlaybackControlBinding.inflate(LayoutInflater.from(context), this)

    private var duration: Long = 0

    fun setListener(listener: EventListener) {
        mListener = listener
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    init {
        binding.btnPlay.setOnClickListener { mListener?.onPlayButtonClick() }
        binding.btnPause.setOnClickListener { mListener?.onPauseButtonClick() }
        binding.btnFwd.setOnClickListener { mListener?.onForwardButtonClick() }
        binding.btnRewind.setOnClickListener { mListener?.onRewindButtonClick() }
        binding.btnFullScreen.setOnClickListener { mListener?.onFullButtonClick() }
        binding.btnSound.setOnClickListener { mListener?.onSoundButtonClick() }
        // Only the release of the thumb is reported, carrying the final seekBar.progress. Touch
        // start and intermediate changes raise nothing through this listener.
        binding.progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                LogHelper.logDebug(javaClass,"onStopTrackingTouch: ${seekBar.progress}")
                mListener?.onSeekBarStopTouch(seekBar.progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }
        });
    }

    fun setupDuration(currentPosition: Long, totalDuration: Long) {
        LogHelper.logDebug(javaClass, "setupDuration current: ${currentPosition} / $totalDuration")
        this.duration = totalDuration
        // The seek bar max equals the total, so one progress step matches one unit of time. For
        // example, totalDuration 3725 gives max 3725 and the duration label 01:02:05. A zero or
        // negative total shows "-" instead.
        val maxValue = totalDuration.toInt()
        LogHelper.logDebug(javaClass, "setupDuration maxValue: $maxValue")
        binding.progress.max = maxValue
        binding.exoPosition.text = getDurationString(currentPosition)
        binding.exoDuration.text =
            if (totalDuration > 0) getDurationString(totalDuration) else "-"
    }

    /**
     * Moves the position label and the thumb to currentPosition. When totalDuration is also given,
     * setupDuration then resets the max and rewrites both labels.
     */
    fun updateProgress(currentPosition: Int, totalDuration: Long? = null) {
        LogHelper.logDebug(
            javaClass,
            "updateProgress: $currentPosition / $totalDuration"
        )
        binding.exoPosition.text = getDurationString(currentPosition.toLong())
        binding.progress.progress = currentPosition
        if (totalDuration != null) {
            setupDuration(currentPosition.toLong(), totalDuration)
            binding.progress.progress = currentPosition
        } else {
            binding.exoPosition.text = getDurationString(currentPosition.toLong())
            binding.progress.progress = currentPosition
        }
    }

    /**
     * Keeps exactly one of play and pause visible. While playing, the pause button shows;
     * otherwise, the play button shows.
     */
    fun updateUIPlayingState(isPlaying: Boolean) {
        if (isPlaying) {
            binding.btnPlay.visibility = View.GONE
            binding.btnPause.visibility = View.VISIBLE
        } else {
            binding.btnPause.visibility = View.GONE
            binding.btnPlay.visibility = View.VISIBLE
        }
    }

    /**
     * Any volume above zero shows the volume-up icon. Zero, negative or NaN volume shows the muted
     * icon.
     */
    fun updateUISound(volume: Float) {
        val resIcon: Drawable? = if (volume > 0) {
            ContextCompat.getDrawable(
                this.context,
                R.drawable.outline_volume_up_24
            )
        } else {
            ContextCompat.getDrawable(
                this.context,
                R.drawable.outline_volume_off_24
            )
        }
        binding.btnSound.setIcon(resIcon)
    }

    /**
     * Boolean variant of the sound icon update, for callers that track mute state rather than
     * volume.
     */
    fun updateUISound(isSounding: Boolean) {
        val resIcon: Drawable? = if (isSounding) {
            ContextCompat.getDrawable(
                this.context,
                R.drawable.outline_volume_up_24
            )
        } else {
            ContextCompat.getDrawable(
                this.context,
                R.drawable.outline_volume_off_24
            )
        }
        binding.btnSound.setIcon(resIcon)
    }

    /**
     * The icon shows the action available next: exit-fullscreen while fullscreen, enter-fullscreen
     * otherwise.
     */
    fun updateUIFullscreen(isFullscreen: Boolean) {
        val resIcon: Drawable? = if (isFullscreen) {
            ContextCompat.getDrawable(
                this.context,
                R.drawable.outline_fullscreen_exit_24
            )
        } else {
            ContextCompat.getDrawable(
                this.context,
                R.drawable.outline_fullscreen_24
            )
        }
        binding.btnFullScreen.setIcon(resIcon)
        // These are raw pixel values, as setPadding takes them: 64 left and right and 32 top and
        // bottom in fullscreen, none otherwise.
        val padding = if (isFullscreen) 32 else 0
        val paddingHorizontal = if (isFullscreen) 64 else 0
        binding.contentView.setPadding(
            paddingHorizontal,
            padding,
            paddingHorizontal,
            padding
        )
    }

    /**
     * Formats seconds as HH:MM:SS from one hour up, otherwise as MM:SS, and returns "-" for
     * negatives. For example, 3725 gives "01:02:05", 125 gives "02:05" and 42 gives "00:42". Hours
     * above 99 print with more digits, and formatting uses the default locale.
     */
    private fun getDurationString(seconds: Long): String {
        if (seconds < 0) {
            return "-"
        }
        LogHelper.logDebug(javaClass, "getDurationString seconds= $seconds")
        val absoluteSeconds = Math.abs(seconds)
        val minutes = absoluteSeconds / 60
        val hours = absoluteSeconds / 3600
        val remainingSeconds = absoluteSeconds % 60

        return if (hours > 0) {
            String.format(
                "%02d:%02d:%02d",
                hours,
                minutes % 60,
                remainingSeconds
            )
        } else if (minutes > 0) {
            String.format("%02d:%02d", minutes, remainingSeconds % 60)
        } else {
            String.format("%02d:%02d", minutes, remainingSeconds)
        }
    }

    /**
     * A seek listener that reports both touch start and release. On release it reads
     * binding.progress rather than its seekBar argument.
     */
    inner class SeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar) {
            LogHelper.logDebug(javaClass, "onStartTrackingTouch ")
            mListener?.onSeekBarStartTouch()
        }

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val stopPosition = binding.progress.progress
            mListener?.onSeekBarStopTouch(stopPosition)
        }
    }
}
