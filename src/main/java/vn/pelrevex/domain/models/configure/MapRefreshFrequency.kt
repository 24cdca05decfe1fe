/*
 * How often the map and a followed device reload; timeSpace is the interval in milliseconds.
 */
package vn.pelrevex.domain.models.configure

import vn.pelrevex.domain.common.ItemPickable

enum class MapRefreshFrequency(val timeSpace: Long) : ItemPickable, ConfigType {
    REFRESH_PER_5_SECOND(5_000L),
    REFRESH_PER_10_SECOND(10_000L),
    REFRESH_PER_15_SECOND(15_000L),
    REFRESH_PER_30_SECOND(30_000L),
    REFRESH_PER_60_SECOND(60_000L);

    override val itemId: String
        get() = name
}
