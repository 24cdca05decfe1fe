/*
 * Shows a driver card in the inflated layout, with name, license, phone, continuous driving,
 * today's driving and over-4h count, each as an ItemInfoView row. Construction blanks every row
 * with a dash. Callers then push either an assigned VehicleDriver, which fills only the identity
 * rows, or RFID info, which branches on hasDriver into a logged-in fill or a red not-logged-in
 * state. Rows that an update does not touch keep their earlier text, and the name keeps its
 * earlier color.
 */
package vn.pelrevex.feature.share.views.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.driver.VehicleDriver
import vn.pelrevex.domain.models.driver.VehicleDriverInfo
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.ViewDeviceTrackingRfidInfoBinding

class DeviceTrackingRfidInfoView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    lateinit var binding: ViewDeviceTrackingRfidInfoBinding

    init {
        binding = ViewDeviceTrackingRfidInfoBinding.inflate(LayoutInflater.from(context), this)
        resetUI()
    }

    /**
     * Called from init, so every row shows a dash before any data arrives; it does not reset the
     * name color.
     */
    fun resetUI() {
        binding.itemName.valueText = "-"
        binding.itemLicense.valueText = "-"
        binding.itemPhone.valueText = "-"
        binding.itemDrivingContinuous.valueText = "-"
        binding.itemDrivingToday.valueText = "-"
        binding.itemDrivingOver4H.valueText = "-"
    }

    /**
     * Fills only the identity rows: the driving rows keep earlier values, and the name keeps any
     * color an earlier RFID update set.
     */
    fun updateDriverAssigned(driver: VehicleDriver) {
        binding.itemName.valueText = driver.name ?: "-"
        binding.itemLicense.valueText = driver.licenseNumber ?: "-"
        binding.itemPhone.valueText = driver.phone ?: "-"
        binding.itemDrivingContinuous.visibility = VISIBLE
        binding.itemDrivingToday.visibility = VISIBLE
        binding.itemDrivingOver4H.visibility = VISIBLE
    }

    fun updateDriverRfid(driver: VehicleDriverInfo) {
        // A null hasDriver counts as no driver and gives the logged-out display.
        val hasDriver = driver.hasDriver ?: false
        LogHelper.logDebug(this::class.java,"updateDriver Rfid: $hasDriver")

        if (hasDriver) {
            updateDriverWithLoggedIn(driver)
        } else {
            updateDriverWithLoggedOut()
        }
    }

    private fun updateDriverWithLoggedIn(driver: VehicleDriverInfo) {
        // Missing durations count as 0 seconds and show as 0 minutes.
        val drivingTime = driver.drivingTime ?: 0
        val todayDrivingTime = driver.todayDrivingTime ?: 0

        binding.itemName.valueText = driver.name ?: "-"
        // Resets the color that the logged-out state sets to danger; without this a driver logging
        // in again would stay red.
        binding.itemName.setValueColor(R.color.color_gray_dark)
        binding.itemLicense.valueText = driver.license  ?: "-"
        binding.itemPhone.valueText = driver.phone  ?: "-"
        binding.itemDrivingContinuous.visibility = VISIBLE
        binding.itemDrivingToday.visibility = VISIBLE
        binding.itemDrivingOver4H.visibility = VISIBLE
        binding.itemDrivingContinuous.valueText = drivingDurationFormat(drivingTime)
        binding.itemDrivingToday.valueText = drivingDurationFormat(todayDrivingTime)
        // A null count shows as 0.
        binding.itemDrivingOver4H.valueText = (driver.drivingOver4hNo ?: 0).toString()
    }

    private fun updateDriverWithLoggedOut() {
        // The name row carries the localized not-logged-in text in the danger color, while every
        // other row shows a dash.
        val unknownName = resources.getString(R.string.common_driver_name_not_login)
        binding.itemName.valueText = unknownName
        binding.itemName.setValueColor(R.color.color_danger)
        binding.itemLicense.valueText = "-"
        binding.itemPhone.valueText = "-"
        binding.itemDrivingContinuous.visibility = VISIBLE
        binding.itemDrivingToday.visibility = VISIBLE
        binding.itemDrivingOver4H.visibility = VISIBLE
        binding.itemDrivingContinuous.valueText = "-"
        binding.itemDrivingToday.valueText = "-"
        binding.itemDrivingOver4H.valueText = "-"
    }

    /**
     * Integer division drops partial minutes: 150 seconds gives 2 followed by the localized minute
     * word.
     */
    private fun drivingDurationFormat(seconds: Int): String {
        return String.format("%s %s", (seconds / 60), resources.getString(R.string.common_minute))
    }

}
