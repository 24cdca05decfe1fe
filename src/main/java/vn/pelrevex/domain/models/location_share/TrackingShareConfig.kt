/*
 * Settings for sharing tracking data: a period, language, data range, display toggles, expiry and
 * route history, every field nullable.
 */
package vn.pelrevex.domain.models.location_share

import java.util.Locale

data class TrackingShareConfig(
    var period: TrackingPeriod? =  TrackingPeriod(),
    var language: String? = Locale.getDefault().language,
    var dataFrom: Long? = null,
    var dataTo: Long? = null,
    var showCamera: Boolean? = null,
    var showDriver: Boolean? = null,
    var showSensor: Boolean? = null,
    val expireAfter: Long? = 0L,
    val routeHistory: Boolean? = false,
    var showOtherData: Boolean? = null
)
