/*
 * A form row with a device icon and a select button. A tap on the button only notifies the
 * listener, and the host records its choice with updateDevice. updateUI draws from selectedDevice:
 * it shows the device's side icon and name, or the select prompt with a default navigation icon
 * when nothing is selected. The text property and setDeviceName change only the button label, and
 * the next updateUI call overwrites that label.
 */
package vn.pelrevex.feature.share.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import vn.pelrevex.common.utils.DeviceIconHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.FormDeviceSelectViewBinding

class FormDeviceSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null means nothing chosen, which makes updateUI show the prompt and default icon.
     */
    private var selectedDevice: DeviceDetail? = null
    private var mListener: DeviceSelectViewListener? = null
    lateinit var binding: FormDeviceSelectViewBinding

    init {
        binding = FormDeviceSelectViewBinding.inflate(LayoutInflater.from(context), this)

        binding.btnSelect.setOnClickListener { mListener?.onDeviceSelectButtonPress()}

        // Shows the prompt state at construction.
        updateUI()
    }

    fun setListener(listener: DeviceSelectViewListener) { mListener = listener }

    /**
     * Property form of setListener, as the fuel and temperature reports assign it.
     */
    @get:JvmName("listenerValue")
    @set:JvmName("listenerValue")
    var listener: DeviceSelectViewListener?
        get() = mListener
        set(value) {
            // Shares mListener with setListener, so whichever form is used last wins.
            mListener = value
        }

    /**
     * Shows a device name on the button without changing the selection; no name shows the
     * select prompt.
     */
    fun setDeviceName(name: String?) {
        // A null name becomes empty, which the text setter shows as the select prompt.
        text = name.orEmpty()
    }

    fun updateDevice(deviceId: String, deviceName: String) {
        // A non-numeric id such as "abc" returns early and keeps the previous selection and label;
        // "12" selects DeviceDetail(12, deviceName).
        val id = deviceId.toIntOrNull() ?: return
        selectedDevice = DeviceDetail(id, deviceName)
        updateUI()
    }

    fun updateDevice(device: DeviceDetail) {
        selectedDevice = device
        updateUI()
    }

    fun updateUI() {
        val selectedDevice = this.selectedDevice
        if (selectedDevice != null) {
            val deviceIconResource = DeviceIconHelper.getSideIconResourceId(selectedDevice)

            binding.deviceIcon.apply { setImageDrawable(ContextCompat.getDrawable(context, deviceIconResource)) }
            // A device without a name shows "-".
            binding.btnSelect.text = selectedDevice.name ?: "-"
        } else {
            val text = context.resources.getString(R.string.common_select_vehicle)
            binding.btnSelect.text = text
            val image = ContextCompat.getDrawable(context, R.drawable.outline_navigation_24)
            binding.deviceIcon.setImageDrawable(image)
        }
    }

    /**
     * Only the label is updated here; selectedDevice is left alone, and updateUI does not update
     * this field, so it can differ from the button text.
     */
    var text: String = ""
        set(value) {
            field = value
            // An empty string shows the select prompt instead of a blank button.
            binding.btnSelect.text = value.ifEmpty { context.getString(R.string.common_select_vehicle) }
        }

    // The function form the summary report calls instead of assigning the property.
    @JvmName("setTextString")
    fun setText(value: String) { text = value }

    interface DeviceSelectViewListener {
        fun onDeviceSelectButtonPress()
    }
}
