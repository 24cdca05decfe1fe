/*
 * Player of the recorded clips of CMSV cameras: updateSession hands the video server's session to
 * the vendor's client (NetClient), and setupVideo asks the fragment's BabelPlaybackViewModel for
 * the clip's playback link and plays it. The full-screen button goes to the EventListener.
 */
package vn.pelrevex.feature.camera.views.babelPlayback

import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.babelstar.gviewer.NetClient
import kotlinx.coroutines.launch
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.feature.camera.model.CameraPlaybackFormData
import vn.pelrevex.feature.camera.model.RecordFileCommon
import vn.pelrevex.feature.camera.views.BasePlaybackView

class BabelPlaybackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePlaybackView(context, attrs, defStyleAttr) {

    interface EventListener {
        fun onFullScreenClicked()
    }

    var eventListener: EventListener? = null

    private var viewModel: BabelPlaybackViewModel? = null
    private var session: String? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view attached again keeps its model and its collectors; without this return each
        // attach would launch another set of collectors, and each URL would be played once per
        // set.
        if (viewModel != null) return
        // With no owner or lifecycle owner found, the view stays without a model, and setupVideo
        // does nothing until a later attach finds both.
        val owner = findViewTreeViewModelStoreOwner() ?: return
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return
        // ViewModelProvider returns one instance per class and owner, so every BabelPlaybackView
        // under the same fragment shares this model and collects the same playbackUrl.
        val model = ViewModelProvider(owner)[BabelPlaybackViewModel::class.java].also { viewModel = it }
        lifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the three collectors when the lifecycle drops below
            // STARTED and relaunches them when it returns; the flows are SharedFlows with no
            // replay, so a URL emitted while stopped is never played.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { model.playbackUrl.collect { play(it) } }
                launch { model.toastMessageId.collect { showError(it) } }
                // error carries text that is shown as is, while toastMessageId carries string
                // resource ids (R.string.error_camera_no_record from the model) and goes through
                // showError.
                launch { model.error.collect { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() } }
            }
        }
    }

    fun updateSession(session: String?) {
        LogHelper.logDebug(javaClass, "updateSession: $session")
        this.session = session
        // For null or "" the field is still overwritten, but NetClient keeps whatever session it
        // was last given.
        if (!session.isNullOrEmpty()) NetClient.SetSession(session)
    }

    fun setupVideo(camera: Camera, record: RecordFileCommon) {
        // Before the first successful attach there is no model, and the call is dropped whole: the
        // running clip is not stopped and no loading is shown.
        val model = viewModel ?: return
        // The running clip is stopped before the request, so it does not keep playing while the
        // next link is fetched.
        stop()
        showLoading()
        // Missing server, device or times are sent as "" rather than null; cameraServer is turned
        // into text with toString.
        model.fetchPlaybackLink(
            CameraPlaybackFormData(
                serverId = camera.cameraServer?.toString() ?: "",
                terminalId = camera.extensions?.devId ?: "",
                cameraType = camera.cameraType,
                startTime = record.startTime.orEmpty(),
                endTime = record.endTime.orEmpty(),
                channelId = record.channelId,
                fileId = record.fileId
            )
        )
    }

    override fun onFullScreenRequested() {
        // With no listener set, the full-screen tap does nothing.
        eventListener?.onFullScreenClicked()
    }
}
