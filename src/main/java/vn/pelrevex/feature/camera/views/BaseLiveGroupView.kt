/*
 * Grid of live channel tiles (two a row) shared by the JIMI / StreamMax and the media-server live
 * groups. setupCameras builds one tile a camera, playViews asks the subclass to start each
 * channel's stream, and the stream URLs or errors come back by channel through onLiveResult and
 * onErrorResult. Sound, fill / fit and snapshots apply to every tile. Results are collected from
 * the view models while the view tree's lifecycle is at least STARTED.
 */
package vn.pelrevex.feature.camera.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.model.CameraErrorResult
import vn.pelrevex.feature.camera.model.CameraLiveFormData
import vn.pelrevex.feature.camera.model.CameraLiveResult

abstract class BaseLiveGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tiles = mutableListOf<LiveVideoTileView>()

    /**
     * The live request of each tile's channel; a started stream keeps its session here.
     */
    private val forms = mutableMapOf<String, CameraLiveFormData>()

    val isSounding: Boolean
        get() = tiles.any { it.isSounding }

    val isScaleAspect: Boolean
        get() = tiles.any { it.isScaleAspect }

    val isHasViewing: Boolean
        get() = tiles.any { it.isPlaying }

    init {
        orientation = VERTICAL
    }

    /**
     * Starts the stream of one channel; the result comes back through onLiveResult or
     * onErrorResult.
     */
    protected abstract fun startChannel(form: CameraLiveFormData)

    /**
     * Stops the stream of one channel on the server.
     */
    protected abstract fun closeChannel(form: CameraLiveFormData)

    /**
     * Tells the screen that play or sound state changed.
     */
    protected abstract fun notifyPlayBar()

    fun setupCameras(cameras: List<Camera>) {
        stopAllAV()
        removeAllViews()
        tiles.clear()
        forms.clear()
        cameras.chunked(COLUMNS).forEach { rowCameras ->
            val row = LinearLayout(context).apply { orientation = HORIZONTAL }
            rowCameras.forEach { camera ->
                val tile = LiveVideoTileView(context, camera)
                tile.onStateChanged = { notifyPlayBar() }
                tiles.add(tile)
                forms[tile.channelKey] = CameraLiveFormData.from(camera)
                row.addView(tile, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        }
        onTilesLaid()
    }

    /**
     * Called after setupCameras has laid the tiles out, for views shown with them.
     */
    protected open fun onTilesLaid() {}

    fun playViews() {
        tiles.forEach { tile ->
            val form = forms[tile.channelKey] ?: return@forEach
            tile.showLoading()
            startChannel(form)
        }
    }

    fun stopAllAV() {
        tiles.forEach { tile ->
            tile.stop()
            forms[tile.channelKey]?.let { if (it.session.isNotEmpty()) closeChannel(it) }
        }
        notifyPlayBar()
    }

    fun toggleSound() {
        val isOn = !isSounding
        tiles.forEach { it.setSound(isOn) }
        notifyPlayBar()
    }

    fun toggleScaleAspect() {
        val isFill = !isScaleAspect
        tiles.forEach { it.setScaleAspect(isFill) }
    }

    /**
     * Saves the picture of every playing tile; a toast says how many were saved.
     */
    fun capturePng() {
        val playing = tiles.filter { it.isPlaying }
        if (playing.isEmpty()) {
            Toast.makeText(context, R.string.common_failed, Toast.LENGTH_SHORT).show()
            return
        }
        var saved = 0
        var done = 0
        playing.forEach { tile ->
            tile.capturePng { file ->
                done++
                if (file != null) saved++
                LogHelper.logDebug(javaClass, "capturePng ${tile.channelKey}: $file")
                if (done == playing.size) {
                    Toast.makeText(context, "$saved/${playing.size}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    protected fun onLiveResult(result: CameraLiveResult) {
        tiles.firstOrNull { it.channelKey == result.channelId }?.play(result.channelUrl)
    }

    protected fun onErrorResult(result: CameraErrorResult) {
        tiles.firstOrNull { it.channelKey == result.channelId }?.showError(result.error)
    }

    /**
     * Collects flow while the view tree's lifecycle is at least STARTED; without a lifecycle owner
     * (not attached yet) nothing is collected.
     */
    protected fun <T> bindTo(flow: Flow<T>, action: (T) -> Unit) {
        val owner = findViewTreeLifecycleOwner() ?: return
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { action(it) }
            }
        }
    }

    companion object {
        private const val COLUMNS = 2
    }
}
