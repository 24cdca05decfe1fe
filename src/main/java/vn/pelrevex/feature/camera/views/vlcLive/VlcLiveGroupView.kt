/*
 * Live video group of the VlcLive screen: each channel is started by its vendor through
 * VlcVideoViewModel, and cameras of no known vendor through the media server
 * (VlcLiveGroupViewModel). A line under the tiles shows the device's address.
 */
package vn.pelrevex.feature.camera.views.vlcLive

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import vn.pelrevex.feature.camera.model.CameraLiveFormData
import vn.pelrevex.feature.camera.views.BaseLiveGroupView

class VlcLiveGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLiveGroupView(context, attrs, defStyleAttr) {

    interface PlayBarEventListener {
        fun onUpdatePlayBar()
    }

    interface PlayBarFullScreenEventListener {
        fun onUpdateFullScreenPlayBar()
    }

    var playBarListener: PlayBarEventListener? = null
    var playBarFullScreenListener: PlayBarFullScreenEventListener? = null

    private var groupViewModel: VlcLiveGroupViewModel? = null
    private var videoViewModel: VlcVideoViewModel? = null

    /**
     * The padding is in raw pixels. The text is empty until setAddress is called.
     */
    private val addressView = TextView(context).apply { setPadding(16, 8, 16, 8) }

    fun setAddress(address: String) {
        addressView.text = address
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // No pending flag here, unlike ExoLiveGroupView: a channel started before attach finds
        // both models null and is dropped.
        if (groupViewModel != null) return
        val owner = findViewTreeViewModelStoreOwner() ?: return
        val provider = ViewModelProvider(owner)
        // Both models come from the view tree's owner, so they are shared with any other view
        // under the same fragment.
        val group = provider[VlcLiveGroupViewModel::class.java].also { groupViewModel = it }
        val video = provider[VlcVideoViewModel::class.java].also { videoViewModel = it }
        // Results of both models go to the same handlers; each result carries its channelId, which
        // tells the channels apart.
        bindTo(group.liveResult) { onLiveResult(it) }
        bindTo(group.errorResult) { onErrorResult(it) }
        bindTo(video.liveResult) { onLiveResult(it) }
        bindTo(video.errorResult) { onErrorResult(it) }
    }

    /**
     * The address line goes below the tiles.
     */
    override fun onTilesLaid() {
        // Added after the tiles, so the address line sits last in the group.
        addView(addressView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun startChannel(form: CameraLiveFormData) {
        // Only a camera with no type goes to the media-server model, which then sends "" as the
        // type name; any known type goes to VlcVideoViewModel.
        if (form.cameraType == null) {
            groupViewModel?.fetchCameraLive(form)
        } else {
            videoViewModel?.fetchCameraLive(form)
        }
    }

    override fun closeChannel(form: CameraLiveFormData) {
        // The same test as startChannel, so a channel is closed by the model that opened it.
        if (form.cameraType == null) {
            groupViewModel?.closeCameraLive(form)
        } else {
            videoViewModel?.closeCameraLive(form)
        }
    }

    /**
     * Both play bars are told, the normal one and the full-screen one; either may be unset.
     */
    override fun notifyPlayBar() {
        playBarListener?.onUpdatePlayBar()
        playBarFullScreenListener?.onUpdateFullScreenPlayBar()
    }
}
