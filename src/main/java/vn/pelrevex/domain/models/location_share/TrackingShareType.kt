/*
 * Lists the two share kinds with their numeric codes and the path and key parameter that each
 * share link uses.
 */
package vn.pelrevex.domain.models.location_share

import vn.pelrevex.domain.common.ItemPickable

enum class TrackingShareType(val value: Int) : ItemPickable {
    TRACKING(1),
    TRIP(2);

    override val itemId: String get() {
        return name
    }

    val apiEndpoint: String
        get() = when (this) {
            TRACKING -> "/share/tracking?key="
            TRIP -> "/share/route?key="
        }

    companion object {
        fun fromValue(value: Int?): TrackingShareType {
            // A null or unknown code falls back to TRACKING, so fromValue(5) returns TRACKING.
            return entries.find { it.value == value } ?: TRACKING
        }
    }
}
