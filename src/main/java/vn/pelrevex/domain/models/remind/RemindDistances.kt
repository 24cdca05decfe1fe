/*
 * A reminder by distance: whether it is on, the odometer at the last and at the next service
 * and how far before the next one to remind.
 */
package vn.pelrevex.domain.models.remind

data class RemindDistances(
    var isDistance: Boolean? = null,
    var distanceOld: Int? = null,
    var distanceAfter: Int? = null,
    var distanceBefore: Int? = null
)
