/*
 * Describes one fuel sample with its time, position, volume, speed and distance.
 */
package vn.pelrevex.domain.models.sensor.fuel

data class FuelPoint(
    val timestampUtc: Long?,
    val address: String?,
    val lat: Double?,
    val add: Boolean?,
    val remove: Boolean?,
    val volume: Double?,
    val speed: Double?,
    val distance: Double?,
    var engineOn: Int?,
    val lng: Double?
) {
     fun isEnginOn(): Boolean {
        return engineOn == 1;
    }
    companion object{
        /**
         * Only the value 1 counts as engine on; null or any other number gives false.
         */
        fun isEnginOn(engineOn: Int?): Boolean {
            return engineOn == 1;
        }
    }
}
