/*
 * Shows a persistent bottom-sheet panel for one device, built from child views for basic info,
 * sensors, driver, today's distance and last photos, with a handle at the top. updateUI stores the
 * device and toggles the optional sections. updateHandlerView takes a BottomSheetBehavior state so
 * that the card corners and the handle label follow expansion. Taps on the handle, the actions and
 * the photos all go to one ActionListener; until one is set, they are ignored.
 */
package vn.pelrevex.feature.share.bottomSheet.persistent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.photo.TrackingPhoto
import vn.pelrevex.domain.models.playback.TodayDistance
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.ViewBottomSheetDeviceTrackingProfessionalBinding
import vn.pelrevex.feature.share.views.common.DeviceTrackingLastPhotoView

class DeviceTrackingProfessionalBottomSheetView : ConstraintLayout, ItemClickListener<DeviceActionType>, DeviceTrackingLastPhotoView.LastPhotoViewListener {

    private var device: Device? = null

    var binding: ViewBottomSheetDeviceTrackingProfessionalBinding
    private var mListener: ActionListener? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding =
            ViewBottomSheetDeviceTrackingProfessionalBinding.inflate(
                LayoutInflater.from(context),
                this
            )
        LogHelper.logDebug(javaClass, "init bottomSheet")

        // Mark as initUI
        binding.basicInfoView.resetUI()
        binding.todayDistanceView.resetUI()
        binding.driverInfoView.resetUI()

        // Setup listener
        binding.lastPhotoView.setListener(this)

        // Wires the handle click; the lambda reads mListener at tap time, so a listener set after
        // construction still receives the tap.
        setupViewEvents()
    }

    private fun setupViewEvents() {
        binding.handleView.setOnClickListener {
            mListener?.onHandlerViewClicked()
        }
    }

    fun updateAddress(address: String?) {
        binding.basicInfoView.updateAddress(address)
    }

    /**
     * Sections are shown or hidden together with their dividers, and sensor content is refreshed
     * only when that section is visible.
     */
    fun updateUI(item: Device) {
        device = item

        binding.basicInfoView.updateUI(item)

        // Show sensors
        if (item.hasSensors()) {
            binding.sensorInfoViewDivider.setVisibility(VISIBLE)
            binding.sensorInfoView.setVisibility(VISIBLE)
            binding.sensorInfoView.updateUI(item)
        } else {
            binding.sensorInfoViewDivider.setVisibility(GONE)
            binding.sensorInfoView.setVisibility(GONE)
        }

        // Show driver info
        if (item.hasDriverInfo()) {
            binding.driverInfoViewDivider.setVisibility(VISIBLE)
            binding.driverInfoView.setVisibility(VISIBLE)
            updateDriverInfoView(item)
        } else {
            binding.driverInfoViewDivider.setVisibility(GONE)
            binding.driverInfoView.setVisibility(GONE)
        }

        // Show last photo
        if (item.hasCameras()) {
            binding.lastPhotoViewDivider.setVisibility(VISIBLE)
            binding.lastPhotoView.setVisibility(VISIBLE)
        } else {
            binding.lastPhotoViewDivider.setVisibility(GONE)
            binding.lastPhotoView.setVisibility(GONE)
        }
    }

    /**
     * Fills the driver view only when driverInfo exists and its hasDriver flag is true. In every
     * other case, including a null driverInfo, the view keeps its reset or earlier content, and no
     * assigned driver is used.
     */
    private fun updateDriverInfoView(item: Device) {
        val hasDriverInfo = item.driverInfo?.hasDriver ?: false
        if (hasDriverInfo) {
            item.driverInfo?.let { driverInfo ->
                binding.driverInfoView.updateDriverRfid(driverInfo)
            }
        }
    }

    /**
     * Visibility and content are set separately, and the distance, which may be null, is handed to
     * the child view even when it is hidden.
     */
    fun updateTodayDistance(distance: TodayDistance?, isShow: Boolean = true) {
        LogHelper.logDebug(javaClass, "updateTodayDistance: $distance")
        // Show today distance
        binding.todayDistanceView.setVisibility(
            if (isShow) View.VISIBLE else GONE
        )

        binding.todayDistanceView.updateUI(distance)
    }

    /**
     * Only STATE_EXPANDED gives square corners and the hide-detail label; every other state, such
     * as collapsed or dragging, gives a 50f corner radius and the see-detail label.
     */
    fun updateHandlerView(newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            binding.contentView.radius = 0f
            binding.handlerViewText.text = context.getText(R.string.device_tracking_hide_detail)
        } else {
            binding.contentView.radius = 50f
            binding.handlerViewText.text = context.getText(R.string.device_tracking_see_detail)
        }
        // Requests a new layout pass so the changed corner radius and text are applied.
        binding.contentView.requestLayout()
    }

    fun updateLastPhotos(photos: List<TrackingPhoto>) {
        binding.lastPhotoView.updateUI(photos)
    }

    fun setClickListener(listener: ActionListener) {
        mListener = listener
    }

    override fun onItemClicked(item: DeviceActionType) {
        LogHelper.logDebug(javaClass, "onItemClicked $item")
        mListener?.onDeviceActionSelected(item)
    }

    override fun onClickPhoto(position: Int) {
        mListener?.onPhotoSelected(position)
    }

    override fun onLongItemClicked(item: DeviceActionType) {
        // Do nothing
    }

    override fun onRefreshPhotoButtonTapped() {
        // Do nothing
    }

    /**
     * Host callbacks for action taps, handle taps and photo taps by position.
     */
    interface ActionListener {
        fun onDeviceActionSelected(action: DeviceActionType)
        fun onHandlerViewClicked()
        fun onPhotoSelected(position: Int)
    }
}
