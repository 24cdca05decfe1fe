/*
 * Bar shown over the live video in full screen: back and leave full screen. Taps go to the
 * EventListener; updateUI pads the bar away from the screen edges while in full screen.
 */
package vn.pelrevex.feature.camera.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import vn.pelrevex.feature.camera.databinding.ViewMediaLiveFullScreenControlBinding

class MediaLiveFullScreenControllerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface EventListener {
        fun onBackButtonClick()
        fun onExitFullScreenButtonClick()
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    val binding: ViewMediaLiveFullScreenControlBinding =
        ViewMediaLiveFullScreenControlBinding.inflate(LayoutInflater.from(context), this)

    @get:JvmName("listenerValue")
    @set:JvmName("listenerValue")
    var listener: EventListener? = null

    fun setListener(listener: EventListener?) {
        this.listener = listener
    }

    init {
        binding.btnBack.setOnClickListener { listener?.onBackButtonClick() }
        binding.btnExitFullScreen.setOnClickListener { listener?.onExitFullScreenButtonClick() }
    }

    /**
     * Raw pixel padding, as MediaPlaybackControllerView uses: 64 left and right and 32 top and
     * bottom in full screen, none otherwise.
     */
    fun updateUI(isFullScreen: Boolean) {
        val padding = if (isFullScreen) 32 else 0
        val paddingHorizontal = if (isFullScreen) 64 else 0
        binding.contentView.setPadding(paddingHorizontal, padding, paddingHorizontal, padding)
    }
}
