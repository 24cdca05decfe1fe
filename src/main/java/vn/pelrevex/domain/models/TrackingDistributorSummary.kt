/*
 * Device counts per status in a distributor's tracking search, over all matches and not only the
 * returned page.
 */
package vn.pelrevex.domain.models

data class TrackingDistributorSummary(
    val total: Int = 0,
    val moving: Int = 0,
    val stopped: Int = 0,
    val lostGps: Int = 0,
    val lostGprs: Int = 0,
    val lostSignal: Int = 0,
    val favorite: Int = 0
)
