/*
 * One fuel sensor's figures in a summary or trip row: the level at the start and end, fuel
 * filled (add), drained (remove) and consumed, and the consumption per 100 km.
 */
package vn.pelrevex.domain.models.report.summary

data class SummaryByDayFuel(
    var id: Int? = null,
    var name: String? = null,
    var unit: String? = null,
    var start: Double? = null,
    var end: Double? = null,
    var add: Double? = null,
    var remove: Double? = null,
    var consume: Double? = null,
    var avgConsumerDst: Double? = null
) {
    /**
     * Adds another entry's amounts onto this one; a missing amount counts as zero.
     */
    fun sum(other: SummaryByDayFuel?) {
        consume = (consume ?: 0.0) + (other?.consume ?: 0.0)
        add = (add ?: 0.0) + (other?.add ?: 0.0)
        remove = (remove ?: 0.0) + (other?.remove ?: 0.0)
    }
}
