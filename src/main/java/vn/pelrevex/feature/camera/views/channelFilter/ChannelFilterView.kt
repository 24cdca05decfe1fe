/*
 * Row of chips that filters recorded clips by channel: "all channels" first, then one chip per
 * camera. Tapping a chip checks it alone and tells the EventListener.
 */
package vn.pelrevex.feature.camera.views.channelFilter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.databinding.ViewCameraChannelItemBinding

class ChannelFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    interface EventListener {
        fun onSelectChannel(channel: CameraChannel)
    }

    var listener: EventListener? = null

    private val container = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        // setPadding takes raw pixels, so this spacing is not scaled by screen density.
        setPadding(16, 8, 16, 8)
    }
    private val items = mutableListOf<ViewCameraChannelItemBinding>()
    /**
     * Kept across setupCameras calls, so the chosen chip stays checked when the camera list is
     * rebuilt.
     */
    private var selectedId = CameraChannel.ALL_CHANNELS

    init {
        isHorizontalScrollBarEnabled = false
        addView(container)
    }

    fun setupCameras(cameras: List<Camera>) {
        container.removeAllViews()
        items.clear()
        // The "all" chip always comes first. For cameras with channelId 1, with only
        // extensions.channel 2, and with neither, the chips are: all, 1, 2; the camera with no
        // channel is dropped.
        val channels = listOf(CameraChannel(CameraChannel.ALL_CHANNELS, context.getString(R.string.camera_channel_all))) +
            cameras.mapNotNull { camera ->
                val id = camera.channelId ?: camera.extensions?.channel ?: return@mapNotNull null
                // The label falls back from the camera name to channelName, then to the formatted
                // camera_channel_name string with the id.
                CameraChannel(id, camera.name ?: camera.channelName ?: context.getString(R.string.camera_channel_name, id))
            }.distinctBy { it.channelId }
        // If the chosen channel is gone from the new list, the selection falls back to "all"
        // without telling the listener.
        if (channels.none { it.channelId == selectedId }) selectedId = CameraChannel.ALL_CHANNELS
        channels.forEach { channel ->
            val item = ViewCameraChannelItemBinding.inflate(LayoutInflater.from(context), container, false)
            item.viewModel = channel
            item.isChecked = channel.channelId == selectedId
            item.clickListener = android.view.View.OnClickListener { onSelectChannel(channel) }
            // Applies the bound values at once rather than on the next frame, so the chip is drawn
            // checked or unchecked as soon as it is added.
            item.executePendingBindings()
            items.add(item)
            container.addView(item.root)
        }
    }

    /**
     * Public, so a caller can select a channel from code. The listener is told even when the chip
     * tapped is already checked.
     */
    fun onSelectChannel(channel: CameraChannel) {
        selectedId = channel.channelId
        items.forEach { item ->
            item.isChecked = item.viewModel?.channelId == selectedId
            item.executePendingBindings()
        }
        listener?.onSelectChannel(channel)
    }
}
