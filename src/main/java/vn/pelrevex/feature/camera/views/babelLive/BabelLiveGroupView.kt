/*
 * Grid (two a row) of CMSV live tiles played by the camera vendor's player (BabelLiveView). Each
 * channel is first opened on the platform (BabelLiveGroupViewModel of the hosting fragment); the
 * tile's player then starts. Sound, fit / fill and snapshots apply to every tile, a tap focuses a
 * tile, and play-state changes go to the play-bar listeners.
 */
package vn.pelrevex.feature.camera.views.babelLive

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.model.CameraLiveFormData

/**
 * Registers itself as every tile's EventListener. setupCameras keeps tiles, cameras and forms
 * index-aligned, and onAttachedToWindow, stopAllAV and the liveResult handler all read one list by
 * another's index.
 */
class BabelLiveGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BabelLiveView.EventListener {

    interface PlayBarEventListener {
        fun onUpdatePlayBar()
    }

    interface PlayBarFullScreenEventListener {
        fun onUpdateFullScreenPlayBar()
    }

    /**
     * One listener of each kind; setting a new one replaces the old.
     */
    private var playBarListener: PlayBarEventListener? = null
    private var playBarFullScreenListener: PlayBarFullScreenEventListener? = null

    private val tiles = mutableListOf<BabelLiveView>()
    private val cameras = mutableListOf<Camera>()
    private val forms = mutableListOf<CameraLiveFormData>()
    /**
     * Null until an attach finds a ViewModelStoreOwner. Once set, later attaches neither create it
     * again nor bind its flows again.
     */
    private var viewModel: BabelLiveGroupViewModel? = null
    /**
     * Records a playViews call made while viewModel was still null; the first attach that creates
     * the view model replays it once.
     */
    private var playPending = false

    /**
     * Kept by the group rather than read from the tiles, because applyScaleAspect sets every
     * tile's scale from this one flag.
     */
    var isScaleAspect: Boolean = false
        private set

    val isSounding: Boolean
        get() = tiles.any { it.isSounding }

    val isHasViewing: Boolean
        get() = tiles.any { it.isPlaying() }

    init {
        orientation = VERTICAL
    }

    fun setPlayBarListener(listener: PlayBarEventListener?) {
        playBarListener = listener
    }

    fun setPlayBarFullScreenListener(listener: PlayBarFullScreenEventListener?) {
        playBarFullScreenListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Tiles get a new player on each attach, so they are given their camera again.
        tiles.forEachIndexed { index, tile -> tile.setupVideo(cameras[index]) }
        if (viewModel != null) return
        // Without an owner nothing is bound, and any pending play waits for a later attach.
        val owner = findViewTreeViewModelStoreOwner() ?: return
        val model = ViewModelProvider(owner)[BabelLiveGroupViewModel::class.java].also { viewModel = it }
        bindTo(model.liveResult) { result ->
            val index = forms.indexOfFirst { it.channelId == result.channelId }
            if (index >= 0) {
                tiles[index].startAV()
                notifyPlayBar()
            }
        }
        bindTo(model.errorResult) { result ->
            LogHelper.logDebug(javaClass, "channel ${result.channelId} failed")
            // The failing tile is left as it is; only a toast reports the error.
            Toast.makeText(context, result.error, Toast.LENGTH_SHORT).show()
        }
        if (playPending) {
            playPending = false
            playViews()
        }
    }

    fun setupCameras(cameras: List<Camera>) {
        // Runs before the lists are cleared, so open sessions of the old cameras are closed with
        // their own forms.
        stopAllAV()
        removeAllViews()
        tiles.clear()
        forms.clear()
        this.cameras.clear()
        this.cameras.addAll(cameras)
        cameras.chunked(COLUMNS).forEachIndexed { rowIndex, rowCameras ->
            val row = LinearLayout(context).apply { orientation = HORIZONTAL }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
            rowCameras.forEachIndexed { column, camera ->
                val tile = BabelLiveView(context, rowIndex * COLUMNS + column)
                tile.setEventListener(this)
                tiles.add(tile)
                forms.add(CameraLiveFormData.from(camera))
                row.addView(tile, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
                tile.setupVideo(camera)
            }
        }
        // Posted so it runs after layout has sized the videos; before that the sizes are 0 and the
        // scale would stay 1.
        post { applyScaleAspect() }
    }

    /**
     * Opens every channel on the platform; each tile starts when its channel is open. Before the
     * view is attached (no view model yet), the channels are opened once it is.
     */
    fun playViews() {
        val model = viewModel ?: run { playPending = true; return }
        // Each answer comes back through liveResult, which starts the matching tile.
        forms.forEach { model.fetchCameraLive(it) }
        notifyPlayBar()
    }

    fun stopAllAV() {
        tiles.forEachIndexed { index, tile ->
            tile.stopAV()
            val form = forms[index]
            // Only channels that hold a session are closed on the platform, and nothing is closed
            // while viewModel is null.
            if (form.session.isNotEmpty()) viewModel?.closeCameraLive(form)
        }
        notifyPlayBar()
    }

    fun toggleSound() {
        // If any tile has sound, every tile is muted; only when none has sound does every tile get
        // it.
        if (isSounding) {
            tiles.forEach { it.stopSound() }
        } else {
            tiles.forEach { it.playSound() }
        }
        notifyPlayBar()
    }

    fun toggleScaleAspect() {
        isScaleAspect = !isScaleAspect
        applyScaleAspect()
    }

    /**
     * Fill stretches the picture over the tile; fit keeps the player's 11:9 frame inside it.
     */
    private fun applyScaleAspect() {
        tiles.forEach { tile ->
            val video = tile.binding.videoView
            val width = video.width.toFloat()
            val height = video.height.toFloat()
            // Fill, or a video not yet measured, keeps scale 1.
            if (isScaleAspect || width <= 0f || height <= 0f) {
                video.scaleX = 1f
                video.scaleY = 1f
            } else if (width / height > FRAME_RATIO) {
                video.scaleX = height * FRAME_RATIO / width
                video.scaleY = 1f
            } else {
                video.scaleX = 1f
                // For a 400×600 video the ratio is about 0.667, so scaleY is 400 / 1.222 / 600 ≈
                // 0.545: the picture becomes about 327 high.
                video.scaleY = width / FRAME_RATIO / height
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted so the fit is worked out from the tile sizes after the new layout.
        post { applyScaleAspect() }
    }

    /**
     * Saves a snapshot of every playing tile; each reports back through onSaveImage.
     */
    fun capturePng() {
        val playing = tiles.filter { it.isPlaying() }
        if (playing.isEmpty()) {
            Toast.makeText(context, R.string.common_failed, Toast.LENGTH_SHORT).show()
            return
        }
        // Each tile reports separately, so every playing tile gives its own toast rather than one
        // summary.
        playing.forEach { it.savePngFile() }
    }

    private fun notifyPlayBar() {
        playBarListener?.onUpdatePlayBar()
        playBarFullScreenListener?.onUpdateFullScreenPlayBar()
    }

    /**
     * Collection restarts each time the owner reaches STARTED and is cancelled when it drops
     * below. Without an owner, nothing is bound.
     */
    private fun <T> bindTo(flow: Flow<T>, action: (T) -> Unit) {
        val owner = findViewTreeLifecycleOwner() ?: return
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { action(it) }
            }
        }
    }

    //region BabelLiveView.EventListener
    override fun onClick(vvView: BabelLiveView, index: Int) {
        // Focus goes only to the tapped tile; every other tile loses it.
        tiles.forEach { it.setIsFocus(it === vvView) }
    }

    override fun onDoubleClick(vvView: BabelLiveView, index: Int) {
        // A double tap restarts the tile's stream.
        vvView.stopAV()
        vvView.startAV()
        notifyPlayBar()
    }

    override fun onMoveLeft(vvView: BabelLiveView, index: Int) {
        // Focus moves to the tile after this one, wrapping from the last to the first.
        focusTile(index + 1)
    }

    override fun onMoveRight(vvView: BabelLiveView, index: Int) {
        // Focus moves to the tile before this one, wrapping from the first to the last.
        focusTile(index - 1)
    }

    override fun onBeginPlay(vvView: BabelLiveView, index: Int) {
        notifyPlayBar()
    }

    override fun onSaveImage(vvView: BabelLiveView, index: Int, success: Boolean) {
        val message = if (success) R.string.camera_snapshot_saved else R.string.common_failed
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
    //endregion

    private fun focusTile(index: Int) {
        if (tiles.isEmpty()) return
        // floorMod wraps both ways: with 4 tiles, index 4 becomes 0 and -1 becomes 3.
        val target = tiles[Math.floorMod(index, tiles.size)]
        tiles.forEach { it.setIsFocus(it === target) }
    }

    companion object {
        private const val COLUMNS = 2
        private const val FRAME_RATIO = 352f / 288f
    }
}
