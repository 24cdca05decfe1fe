/*
 * Receives the time zone tapped in the time zone list.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.timeZone

import vn.pelrevex.domain.models.AppTimeZone

interface TimeZoneClickListener {
    fun onItemClicked(item: AppTimeZone)
}
