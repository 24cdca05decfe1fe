/*
 * Shows one sensor as an icon, a name, a value text and a SensorBarPercentView bar, inflated into
 * this layout. updateUI chooses the value formatting by sensor type: fuel sensors use
 * formattedDisplayFuel and others use getFormattedDisplayOther. Both paths set the icon, name and
 * bar the same way.
 */
package vn.pelrevex.feature.share.views.common.sensorCustomView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import vn.pelrevex.common.models.SensorType
import vn.pelrevex.common.utils.SensorHelper
import vn.pelrevex.domain.models.sensor.Sensor
import vn.pelrevex.feature.share.databinding.ViewSensorBinding

class SensorBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var sensor: Sensor? = null
    /**
     * Passing this as the parent makes the inflated views children of this RelativeLayout.
     */
    private val binding = ViewSensorBinding.inflate(LayoutInflater.from(context), this)

    fun updateUI(item: Sensor) {
        this.sensor = item
        if (SensorHelper.getSensorType(item) == SensorType.FUEL) updateUiForFuelSensor(item)
        else updateUiForOther(item)
    }

    private fun updateUiForFuelSensor(item: Sensor) {
        val iconResId = SensorHelper.getIconResourceId(item)
        binding.icon.setImageResource(iconResId)
        binding.sensorName.text = item.sensorName
        binding.sensorValue.text = item.formattedDisplayFuel
        // The bar clamps percentRemaining to 0..100, and isOnline chooses between the gradient
        // fill and the offline colour.
        binding.remainingPercentageView.updateValue(item.percentRemaining, item.isOnline)
        requestLayout()
    }

    private fun updateUiForOther(item: Sensor) {
        val iconResId = SensorHelper.getIconResourceId(item)
        binding.icon.setImageResource(iconResId)
        binding.sensorName.text = item.sensorName
        binding.sensorValue.text = item.getFormattedDisplayOther()
        binding.remainingPercentageView.updateValue(item.percentRemaining, item.isOnline)
        requestLayout()
    }
}
