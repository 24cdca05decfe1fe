/*
 * Shows a persistent bottom-sheet panel of detailed tracking data for one device, built from child
 * views held in an inflated binding: basic info, sensors, driver, today's distance, storage and
 * last photos. Callers push data in through the update methods. updateUI stores the device and
 * decides which optional sections are visible, and updateMemory later reads that stored device for
 * its online flag, so updateUI should run first. Clicks on action items and photos arrive through
 * the ItemClickListener and LastPhotoViewListener callbacks and are forwarded to the single
 * ActionListener set with setClickListener.
 */
package vn.pelrevex.feature.share.bottomSheet.persistent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.photo.TrackingPhoto
import vn.pelrevex.domain.models.playback.TodayDistance
import vn.pelrevex.domain.models.storate.DeviceStorage
import vn.pelrevex.feature.share.databinding.ViewBottomSheetDeviceTrackingAdvancedBinding
import vn.pelrevex.feature.share.views.common.DeviceTrackingLastPhotoView

class DeviceTrackingAdvancedBottomSheetView : ConstraintLayout, ItemClickListener<DeviceActionType>, DeviceTrackingLastPhotoView.LastPhotoViewListener {

    /**
     * Last device passed to updateUI; it is null until then, which makes updateMemory mark storage
     * as offline.
     */
    private var device: Device? = null

    var binding: ViewBottomSheetDeviceTrackingAdvancedBinding

    private var mListener: ActionListener? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with this view as the parent places the layout's children directly under this
        // ConstraintLayout.
        binding = ViewBottomSheetDeviceTrackingAdvancedBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        LogHelper.logDebug(javaClass, "init bottomSheet")
        // Mark as initUI
        binding.basicInfoView.resetUI()
        binding.todayDistanceView.resetUI()
        binding.driverInfoView.resetUI()

        //Listener
        binding.lastPhotoView.setListener(this)
    }

    fun updateAddress(address: String?) {
        binding.basicInfoView.updateAddress(address)
    }

    /**
     * Each optional section and its divider are switched as a pair, so a hidden section leaves no
     * stray divider; sensor data is pushed only when that section is shown.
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
     * Prefers the RFID driver data, and falls back to the assigned driver only when driverInfo is
     * null; if both are null, the view keeps whatever resetUI or an earlier call left in it.
     */
    private fun updateDriverInfoView(item: Device) {
        item.driverInfo?.let { driverInfo ->
            binding.driverInfoView.updateDriverRfid(driverInfo)
        } ?: run {
            // nếu không có driverInfo, thử lấy tài xế được gán
            val driver = item.driver
            if (driver != null) {
                binding.driverInfoView.updateDriverAssigned(driver)
            }
        }
    }

    /**
     * The distance is passed to the child view even when isShow is false, so it stays current
     * while hidden.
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
     * A null memory changes nothing. An empty or null item list hides storage and its divider.
     * With items present, the section is filled and shown only when isShow is true; otherwise its
     * visibility stays as it was, so items with isShow false leave a hidden section hidden.
     */
    fun updateMemory(memory: DeviceStorage?, isShow: Boolean = true) {

        if (memory != null) {
            val items = memory.memoryItems
            if (!items.isNullOrEmpty()) {
                if (isShow) {
                    // The online state is copied onto the storage object before display; it comes
                    // from the device stored by updateUI and is false if none was stored.
                    memory.isOnline = device?.isOnline() ?: false
                    binding.storageView.updateValue(memory)
                    binding.storageView.setVisibility(View.VISIBLE)
                    binding.storageDivider.setVisibility(View.VISIBLE)
                }
            } else {
                binding.storageView.setVisibility(View.GONE)
                binding.storageDivider.setVisibility(View.GONE)
            }
        }
    }

    fun updateLastPhotos(photos: List<TrackingPhoto>) {
        binding.lastPhotoView.updateUI(photos)
    }

    fun setClickListener(listener: ActionListener) {
        mListener = listener
    }

    /**
     * Action taps go to the listener and are dropped if none has been set.
     */
    override fun onItemClicked(item: DeviceActionType) {
        mListener?.onDeviceActionSelected(item)
    }

    override fun onLongItemClicked(item: DeviceActionType) {
        // Do nothing
    }

    override fun onClickPhoto(position: Int) {
        mListener?.onPhotoSelected(position)
    }

    override fun onRefreshPhotoButtonTapped() {
        // Do nothing
    }

    /**
     * Implemented by the host to receive action taps and photo taps, where position is the index
     * reported by the last-photo view.
     */
    interface ActionListener {
        fun onDeviceActionSelected(action: DeviceActionType)
        fun onPhotoSelected(position: Int)
    }
}
