/*
 * Control bar under the live video: play, sound, scale (fit or fill), snapshot and full screen.
 * Taps go to the EventListener; the screen pushes the players' state back through the update*UI
 * methods, which swap the icons.
 */
package vn.pelrevex.feature.camera.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.databinding.ViewMediaLiveControlBinding

class MediaLiveControllerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface EventListener {
        fun onClickPlayButton()
        fun onClickScaleButton()
        fun onClickSoundButton()
        fun onClickFullScreenButton()
        fun onClickSnapshotButton()
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    val binding: ViewMediaLiveControlBinding =
        ViewMediaLiveControlBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Taps made before a listener is set are dropped.
     */
    @get:JvmName("listenerValue")
    @set:JvmName("listenerValue")
    var listener: EventListener? = null

    fun setListener(listener: EventListener?) {
        this.listener = listener
    }

    init {
        binding.btnPlay.setOnClickListener { listener?.onClickPlayButton() }
        binding.btnScale.setOnClickListener { listener?.onClickScaleButton() }
        binding.btnSound.setOnClickListener { listener?.onClickSoundButton() }
        binding.btnFullScreen.setOnClickListener { listener?.onClickFullScreenButton() }
        binding.btnSnapshot.setOnClickListener { listener?.onClickSnapshotButton() }
    }

    /**
     * While the videos play the button offers to play again (restart), otherwise to start them.
     */
    fun updatePlayUI(isPlaying: Boolean) {
        val icon = if (isPlaying) android.R.drawable.ic_popup_sync else android.R.drawable.ic_media_play
        binding.btnPlay.icon = ContextCompat.getDrawable(context, icon)
    }

    fun updateSoundUI(isSounding: Boolean) {
        val icon = if (isSounding) R.drawable.outline_volume_up_24 else R.drawable.outline_volume_off_24
        binding.btnSound.icon = ContextCompat.getDrawable(context, icon)
    }

    /**
     * Filled (scaled to the tile) shows the grid icon's alternative, fitted shows the grid.
     */
    fun updateScaleAspectUI(isScaleAspect: Boolean) {
        val icon = if (isScaleAspect) R.drawable.outline_view_agenda_24 else R.drawable.outline_grid_view_24
        binding.btnScale.icon = ContextCompat.getDrawable(context, icon)
    }
}
