/*
 * A tile view that plays one live camera channel through a RealPlay player drawn into the
 * binding's video view. Attaching to a window creates the player. setupVideo then fills the form
 * and the player's view info from a Camera, and startAV and stopAV start and stop the stream.
 * Detaching always stops it. Player and video-view gestures are forwarded to the registered
 * EventListener, and the camera-handler methods all delegate to a private BaseCameraHandlerImpl.
 */
package vn.pelrevex.feature.camera.views.babelLive

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Environment
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.io.File
import java.util.Timer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import net.babelstar.common.play.RealPlay
import net.babelstar.common.play.VideoView
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.camera.CameraType
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.databinding.ViewBabelLiveBinding
import vn.pelrevex.feature.camera.handler.BaseCameraHandler
import vn.pelrevex.feature.camera.handler.BaseCameraHandlerImpl
import vn.pelrevex.feature.camera.model.CameraLiveFormData
import vn.pelrevex.feature.camera.views.babelPlayback.BabelPlaybackViewModel

class BabelLiveView : ConstraintLayout, VideoView.VViewListener, BaseCameraHandler {
    /**
     * Every BaseCameraHandler override at the end of the class forwards to this instance.
     */
    private val baseCameraHandler : BaseCameraHandler = BaseCameraHandlerImpl();
    //region === Declarations ===
    var binding: ViewBabelLiveBinding
    /**
     * The view model is resolved on first access, and the !! throws if no ViewModelStoreOwner is
     * set on the view tree, so first use must come after the view is attached.
     */
    private val viewModel: BabelPlaybackViewModel by lazy {
        ViewModelProvider(findViewTreeViewModelStoreOwner()!!)[BabelPlaybackViewModel::class.java]
    }

    /**
     * The slot index given to the constructor. BabelRealPlayListener and savePngFile report this
     * index, whereas the VideoView.VViewListener overrides pass on the index they receive.
     */
    private var mIndex: Int = 0
    private var mIsFocus = false
    private var camera: Camera? = null
    private var form = CameraLiveFormData()

    private var player: RealPlay? = null
    private var mPlayListener = BabelRealPlayListener()
    /**
     * This stays null until setEventListener is called, and every forward uses ?. so events raised
     * before that are dropped.
     */
    private var mViewListener: EventListener? = null
    private var mIsSounding = false
    private var mMoveTimer: Timer? = null
    private var mDrawFocus = false
    //endregion

    //region === Init ===
    constructor(context: Context) : this(context, 0)

    /**
     * The other two constructors delegate here with index 0; the layout is inflated into this view
     * itself.
     */
    constructor(context: Context, index: Int, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        binding = ViewBabelLiveBinding.inflate(LayoutInflater.from(context), this)
        mIndex = index
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, 0, attrs)

    fun setEventListener(listener: EventListener) {
        mViewListener = listener
    }

    /**
     * If the view tree has no lifecycle owner this returns without collecting. Otherwise
     * collection runs while the owner is at least STARTED, is cancelled below that, and restarts
     * when STARTED is reached again.
     */
    private fun <T> bindTo(flow: Flow<T>, function: (T) -> Unit) {
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { function(it) }
            }
        }
    }

    /**
     * Each attach builds a new RealPlay, so setupVideo must be called after attaching for its view
     * info to reach the player.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogHelper.logDebug(this.javaClass, "onAttachedToWindow => setup ViewModel")
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.colorDark))
        setupPlayer()
    }

    /**
     * The stream is stopped on detach, but the player reference is kept until the next attach
     * replaces it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogHelper.logDebug(this.javaClass, "onDetachedFromWindow => stop Vod")
        stopAV()
    }
    //endregion

    //region === Setup ===
    private fun setupPlayer(){
        player = RealPlay(context)
        player!!.setPlayerListener(mPlayListener)
        player?.setVideoView(binding.videoView)
    }

    /**
     * The form is rebuilt from the camera. Because of the string templates, a null extensions or
     * field becomes the text "null"; for example, with no extensions terminalId is "null".
     */
    fun setupVideo(camera: Camera){
        LogHelper.logDebug(this.javaClass, "setupVideo idx: $mIndex, for camera: $camera")
        this.camera = camera
        //setup form
        form.session = ""
        form.serverId = "${camera.cameraServer}"
        form.terminalId = "${camera.extensions?.devId}"
        form.channelId = "${camera.extensions?.channel}"
        form.cameraType = camera.cameraType
        // The stream type is always 1 here.
        form.streamType = 1
        // The port falls back to 443 when the extensions or the port is null.
        form.serverPort = camera.extensions?.port ?: 443
        LogHelper.logDebug(this.javaClass, "setupVideo form: $form")

        //setup player
        val channelIndex = camera.extensions?.channel ?: 0
        val channelStr = java.lang.String.format(
            "CH-%s",
            form.channelId
        )
        // This is skipped silently when no player exists yet, that is, before onAttachedToWindow.
        player?.setViewInfo(channelStr, form.terminalId, channelIndex, channelStr)
    }

    fun stopAV(){
        LogHelper.logDebug(this.javaClass, "stopAV for player: $player")
        player?.StopAV()
    }

    fun startAV(){
        LogHelper.logDebug(this.javaClass, "startAV for player: $player")
        player?.StartAV(false, false)
    }

    /**
     * Dropping the listener and video view stops callbacks and drawing while the player object
     * stays alive. Any exception goes to Sentry and is not rethrown.
     */
    fun pauseRealPlay() {
        try{
            player?.setUpdateViewStatus(false)
            player?.setPlayerListener(null)
            player?.setVideoView(null)
        }catch (e: Exception) {
            SentryHelper.capture(e)
        }
    }

    /**
     * This reverses pauseRealPlay: listener and video view are reconnected before view-status
     * updates are turned back on.
     */
    fun resumeRealPlay() {
        try{
            player?.setPlayerListener(mPlayListener)
            player?.setVideoView(binding.videoView)
            player?.setUpdateViewStatus(true)
        }catch (e: Exception) {
            SentryHelper.capture(e)
        }
    }

    /**
     * Returns false when no player has been created.
     */
    fun isPlaying(): Boolean = player?.isViewing() ?: false
    //endregion

    //region === BabelRealPlayListener ===
    inner class BabelRealPlayListener: RealPlay.PlayListener {
        /**
         * This only logs; EventListener.onBeginPlay is not called from this class.
         */
        override fun onBeginPlay() {
            LogHelper.logDebug(this.javaClass, "onBeginPlay for idx: $mIndex")
        }

        override fun onClick(vv: VideoView?, index: Int) {
            mViewListener?.onClick(this@BabelLiveView, mIndex)
        }

        override fun onDbClick(vv: VideoView?, index: Int) {
            mViewListener?.onDoubleClick(this@BabelLiveView, mIndex)
        }

        override fun onPtzCtrl(vv: VideoView?, index: Int) {
        }

        override fun onMoveLeft(vv: VideoView?, index: Int) {
            mViewListener?.onMoveLeft(this@BabelLiveView, mIndex)
        }

        override fun onMoveRight(vv: VideoView?, index: Int) {
            mViewListener?.onMoveRight(this@BabelLiveView, mIndex)
        }

    }
    //endregion

    //region === Action Sound ===
    val isSounding: Boolean
        get() {
            // Returns false when there is no player.
            return player?.isSounding() ?: false
        }

    fun stopSound() {
        player?.stopSound()
    }

    fun playSound() {
        player?.playSound()
    }
    //endregion

    //region === Save Capture ===
    fun savePngFile(){
        var isSuccess = false
        try {
            val appName = context.getResources().getString(vn.pelrevex.feature.share.R.string.app_name)

            val path: String = Environment.getExternalStorageDirectory().absolutePath +
                    "/DCIM/" + appName + "/"

            val fileName: String =
                "CH-" + camera?.extensions?.channel + "-" + System.currentTimeMillis().toString() + ".jpg"

            val dir = File(path)
            LogHelper.logDebug("path: $path, filename: $fileName")
            // mkdir creates only the last folder; if that fails, nothing is written and isSuccess
            // stays false.
            if (!dir.exists()) {
                if (dir.mkdir()) {
                    val filePath = "${dir.path}/$fileName"
                    isSuccess = player?.savePngFile(filePath) ?: false
                    if(isSuccess) {
                        //refresh gallery
                        addPicToGallery(context, filePath)
                    }
                }
            } else {
                val filePath = "${dir.path}/$fileName"
                isSuccess = player?.savePngFile(filePath) ?: false
                if(isSuccess) {
                    //refresh gallery
                    addPicToGallery(context, filePath)
                }
            }
        }catch (e: Exception) {
            SentryHelper.capture(e)
        }
        // This is reached on every path, including after a caught exception.
        mViewListener?.onSaveImage(this, mIndex, isSuccess)
    }

    //refresh gallery
    private fun addPicToGallery(context: Context?, photoPath: String) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val contentUri: Uri = Uri.fromFile(File(photoPath))
        mediaScanIntent.data = contentUri
        context?.sendBroadcast(mediaScanIntent)
    }
    //endregion

    //region === UI Control ===
    fun setDrawFocus(bFoucs: Boolean) {
        // This is only stored; nothing here reads it.
        mDrawFocus = bFoucs
    }

    fun getIndex(): Int {
        return mIndex
    }

    /**
     * Setting focus immediately repaints the card border: red when focused, dark otherwise.
     */
    fun setIsFocus(bIsFocus: Boolean) {
        mIsFocus = bIsFocus
        updateBorderUI()
    }

    fun getIsFocus() = mIsFocus

    private fun updateBorderUI() {
        val color = if (mIsFocus) ContextCompat.getColor(context, R.color.common_red) else ContextCompat.getColor(context, R.color.colorDark)
        binding.cardView.setStrokeColor(color)
    }
    //endregion

    //region === VideoView.VViewListener ===
    override fun onDrawVideo(canvas: Canvas?, width: Int, height: Int, vv: Paint?) {
        LogHelper.logDebug(this.javaClass, "onDrawVideo")
    }

    override fun onClick(vv: VideoView?, index: Int) {
        LogHelper.logDebug(this.javaClass, "onClick")
        mViewListener?.onClick(this, index)
    }

    override fun onDbClick(p0: VideoView?, index: Int) {
        LogHelper.logDebug(this.javaClass, "onDbClick")
        mViewListener?.onDoubleClick(this, index)
    }

    override fun onMoveLeft(vv: VideoView?, index: Int) {
        LogHelper.logDebug(this.javaClass, "onMoveLeft")
        mViewListener?.onMoveLeft(this, index)
    }

    override fun onMoveRight(vv: VideoView?, index: Int) {
        LogHelper.logDebug(this.javaClass, "onMoveRight")
        mViewListener?.onMoveRight(this, index)
    }

    override fun onMoveUp(p0: VideoView?, p1: Int) {
        LogHelper.logDebug(this.javaClass, "onMoveUp")
    }

    override fun onMoveDown(p0: VideoView?, p1: Int) {
        LogHelper.logDebug(this.javaClass, "onMoveDown")
    }

    override fun onMoveStop(p0: VideoView?, p1: Int) {
        LogHelper.logDebug(this.javaClass, "onMoveStop")
    }
    //endregion

    //region === EventListener ===
    /**
     * 视频视图的监听类
     */
    interface EventListener {
        fun onClick(vvView: BabelLiveView, index: Int)
        fun onDoubleClick(vvView: BabelLiveView, index: Int)
        fun onMoveLeft(vvView: BabelLiveView, index: Int)
        fun onMoveRight(vvView: BabelLiveView, index: Int)
        fun onBeginPlay(vvView: BabelLiveView, index: Int)
        /**
         * Called once per savePngFile call with whether the player reported a successful save.
         */
        fun onSaveImage(vvView: BabelLiveView, index: Int, success: Boolean)
    }
    //endregion

    override fun getSessionFromPlaybackUrl(url: String, cameraType: CameraType?): String {
        return baseCameraHandler.getSessionFromPlaybackUrl(url, cameraType)
    }

    override fun getSessionFromUrl(url: String, cameraType: CameraType?): String {
        return baseCameraHandler.getSessionFromUrl(url, cameraType)
    }

    override fun jimiGetSessionFromUrl(url: String): String {
        return baseCameraHandler.jimiGetSessionFromUrl(url)
    }

    override fun rotateToLandscape(activity: FragmentActivity) {
        baseCameraHandler.rotateToLandscape(activity)
    }

    override fun rotateToPortrait(activity: FragmentActivity) {
        baseCameraHandler.rotateToPortrait(activity)
    }

    override fun setupCameraPermissions(activity: FragmentActivity) {
        baseCameraHandler.setupCameraPermissions(activity)
    }

    override fun streamMaxGetSessionFromUrl(url: String): String {
        return baseCameraHandler.streamMaxGetSessionFromUrl(url)
    }
}
