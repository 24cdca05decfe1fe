/*
 * Player of the recorded clips of JIMI, StreamMax and other non-CMSV cameras: setupVideo asks the
 * fragment's views ExoPlaybackViewModel for the clip's playback link, by vendor, and plays it.
 * Failures are shown as toasts; the full-screen button goes to the EventListener.
 */
package vn.pelrevex.feature.camera.views.exoPlayback

import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.camera.CameraPlaybackLinkParameter
import vn.pelrevex.domain.models.camera.CameraType
import vn.pelrevex.feature.camera.model.CameraPlaybackFormData
import vn.pelrevex.feature.camera.model.RecordFileCommon
import vn.pelrevex.feature.camera.views.BasePlaybackView

class ExoPlaybackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePlaybackView(context, attrs, defStyleAttr) {

    interface EventListener {
        fun onFullScreenClicked()
    }

    var eventListener: EventListener? = null

    private var viewModel: ExoPlaybackViewModel? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view attached again keeps its model and collectors; without this return each attach
        // would add another set of collectors and play each URL once per set.
        if (viewModel != null) return
        val owner = findViewTreeViewModelStoreOwner() ?: return
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return
        // The model is shared by every ExoPlaybackView under the same owner, and with it the
        // jimiServerId and jimiSession of the open JIMI stream.
        val model = ViewModelProvider(owner)[ExoPlaybackViewModel::class.java].also { viewModel = it }
        lifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the lifecycle is at least STARTED; a URL emitted while
            // stopped is lost, since playbackUrl has no replay.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { model.playbackUrl.collect { play(it) } }
                launch { model.toastMessageId.collect { showError(it) } }
                launch { model.error.collect { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() } }
            }
        }
    }

    /**
     * Plays record, recorded on camera; an open JIMI playback stream is closed first.
     */
    fun setupVideo(camera: Camera, record: RecordFileCommon) {
        // Before the first successful attach the call is dropped: nothing stops and no loading is
        // shown.
        val model = viewModel ?: return
        stop()
        showLoading()
        // Runs for every vendor, not just JIMI, so moving from a JIMI clip to any other clip still
        // closes the JIMI stream. When jimiSession is "", closePlaybackLiveJimi returns without a
        // request.
        model.closePlaybackLiveJimi(model.jimiServerId, model.jimiSession)
        // The form is built once. StreamMax gets only five of its fields, so its fileId and
        // cameraType are not sent.
        val form = CameraPlaybackFormData(
            serverId = camera.cameraServer?.toString() ?: "",
            terminalId = camera.extensions?.devId ?: "",
            cameraType = camera.cameraType,
            startTime = record.startTime.orEmpty(),
            endTime = record.endTime.orEmpty(),
            channelId = record.channelId,
            fileId = record.fileId
        )
        // A null cameraType falls into else, and fetchMediaPlaybackLink sends "" as the type name.
        when (camera.cameraType) {
            CameraType.JIMI -> model.fetchPlaybackLinkJimi(form)
            CameraType.STREAMAX -> model.fetchPlaybackLinkStreamMax(
                CameraPlaybackLinkParameter(form.serverId, form.terminalId, form.channelId, form.startTime, form.endTime)
            )
            else -> model.fetchMediaPlaybackLink(form)
        }
    }

    /**
     * With no listener set, the full-screen tap does nothing.
     */
    override fun onFullScreenRequested() {
        eventListener?.onFullScreenClicked()
    }
}
