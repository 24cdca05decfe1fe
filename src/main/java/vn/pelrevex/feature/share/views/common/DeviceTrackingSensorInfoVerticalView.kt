/*
 * Shows a device's sensor readings as a list in the inflated layout. The adapter is built once
 * during construction and reused. Both updateUI overloads make the list visible and hand the
 * adapter a fresh list: either the device's own sensors, or a list built from a playback point
 * together with sensor details.
 */
package vn.pelrevex.feature.share.views.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.playback.DevicePoint
import vn.pelrevex.domain.models.sensor.SensorDetail
import vn.pelrevex.feature.share.adapters.DeviceItemSensorAdapter
import vn.pelrevex.feature.share.databinding.ViewDeviceTrackingSensorInfoBinding

class DeviceTrackingSensorInfoVerticalView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    lateinit var binding: ViewDeviceTrackingSensorInfoBinding
    private var sensorListAdapter: DeviceItemSensorAdapter? = null

    init {
        binding = ViewDeviceTrackingSensorInfoBinding.inflate(LayoutInflater.from(context), this)
        initListView()
    }

    private fun initListView() {
        // The flag is set before the adapter is attached to the list.
        sensorListAdapter = DeviceItemSensorAdapter().also {
            it.isUseSensorView = true
        }

        binding.sensorList.apply {
            // The list is laid out at full height, so it never scrolls by itself
            val mLayoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            layoutManager = mLayoutManager
            adapter = sensorListAdapter
        }
        // Asks for a new layout pass once the manager and adapter are in place.
        this.requestLayout()
    }

    fun updateUI(item: Device) {
        binding.sensorList.visibility = View.VISIBLE
        // init always assigns the adapter, so this call always reaches it.
        sensorListAdapter?.updateList(item.sensorList)
    }

    fun updateUI(item : DevicePoint, sensorDetails: List<SensorDetail>) {
        binding.sensorList.visibility = View.VISIBLE
        sensorListAdapter?.updateList(item.getSensorList(sensorDetails))
    }
}
