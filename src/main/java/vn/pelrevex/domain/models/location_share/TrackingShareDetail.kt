/*
 * Holds one location share as the API sends or takes it, with mutable name, status, type, time
 * window, config and device and group lists. If no name is given, one is built from the current
 * time.
 */
package vn.pelrevex.domain.models.location_share

import java.text.SimpleDateFormat
import java.util.Locale

data class TrackingShareDetail(
    val id: Long? = null,
    var name: String? = null,
    val key: String? = null,
    val userId: Long? = null,
    var status: Int? = 1,
    var type: Long? = 1, // Default: tracking
    var timeFrom: Long? = null,
    var timeTo: Long? = null,
    var config: TrackingShareConfig? = TrackingShareConfig(),
    val createdAt: Long? = null,
    val createdBy: Long? = null,
    val updatedAt: Long? = null,
    val updatedBy: Long? = null,
    val description: String? = null,
    val userName: String? = null,
    val createdByName: String? = null,
    val updatedByName: String? = null,
    var deviceIds: List<Int> ?= null,
    var groupIds: List<Int> ?= null,
    val timeZone: String? = null,
    val role: Long? = null
) {
    init {
        // This runs on every construction, copy() included, so a null or empty name is always
        // replaced.
        if (name.isNullOrEmpty()) {
            name = generateTrackingName()
        }
    }

    companion object {
        fun generateTrackingName(): String {
            // Uses the device's default locale and time zone, to the second, so names made in the
            // same second are equal.
            val dateTime = SimpleDateFormat("yyyy.MM.dd_HHmmss", Locale.getDefault()).format(System.currentTimeMillis())
            return String.format("%s_%s", "ST", dateTime)
        }
    }
}
