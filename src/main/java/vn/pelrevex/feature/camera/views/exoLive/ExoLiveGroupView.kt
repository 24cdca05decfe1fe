/*
 * Live video group of the JIMI / StreamMax screen: JIMI channels are started through
 * ExoLiveGroupViewModel, the others through the platform's media server (ExoVideoViewModel).
 * Both view models belong to the hosting fragment (the view tree's ViewModelStoreOwner).
 */
package vn.pelrevex.feature.camera.views.exoLive

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import vn.pelrevex.domain.models.camera.CameraType
import vn.pelrevex.feature.camera.model.CameraLiveFormData
import vn.pelrevex.feature.camera.views.BaseLiveGroupView

class ExoLiveGroupView @JvmOverloads constructor(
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

    private var playBarListener: PlayBarEventListener? = null
    private var playBarFullScreenListener: PlayBarFullScreenEventListener? = null

    private var groupViewModel: ExoLiveGroupViewModel? = null
    private var videoViewModel: ExoVideoViewModel? = null

    /**
     * playViews came before the view models were at hand (the camera list can land before the
     * view is attached); the channels are started once it is.
     */
    private var playPending = false

    fun setPlayBarListener(listener: PlayBarEventListener?) {
        playBarListener = listener
    }

    fun setPlayBarFullScreenListener(listener: PlayBarFullScreenEventListener?) {
        playBarFullScreenListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (groupViewModel != null) return
        val owner = findViewTreeViewModelStoreOwner() ?: return
        val provider = ViewModelProvider(owner)
        val group = provider[ExoLiveGroupViewModel::class.java].also { groupViewModel = it }
        val video = provider[ExoVideoViewModel::class.java].also { videoViewModel = it }
        bindTo(group.liveResult) { onLiveResult(it) }
        bindTo(group.errorResult) { onErrorResult(it) }
        bindTo(video.liveResult) { onLiveResult(it) }
        bindTo(video.errorResult) { onErrorResult(it) }
        if (playPending) {
            playPending = false
            playViews()
        }
    }

    override fun startChannel(form: CameraLiveFormData) {
        val group = groupViewModel ?: run { playPending = true; return }
        if (form.cameraType == CameraType.JIMI) {
            group.fetchCameraLive(form)
        } else {
            videoViewModel?.fetchMediaLiveUrl(form)
        }
    }

    override fun closeChannel(form: CameraLiveFormData) {
        if (form.cameraType == CameraType.JIMI) {
            groupViewModel?.closeCameraLive(form)
        } else {
            videoViewModel?.closeMediaLive(form)
        }
    }

    override fun notifyPlayBar() {
        playBarListener?.onUpdatePlayBar()
        playBarFullScreenListener?.onUpdateFullScreenPlayBar()
    }
}
