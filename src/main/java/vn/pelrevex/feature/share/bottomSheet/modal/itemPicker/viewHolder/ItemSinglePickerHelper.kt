/*
 * Maps the TRACKING and TRIP values of TrackingShareType to a label and an icon for simple
 * single-picker rows. Matching uses equality in when, so any other ItemPickable gets an empty
 * label and a null icon.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.viewHolder

import android.content.Context

import vn.pelrevex.domain.common.ItemPickable
import vn.pelrevex.domain.models.location_share.TrackingShareType
import vn.pelrevex.feature.share.R

class ItemSinglePickerHelper {
    companion object {
        /**
         * Returns "" rather than null for unknown items, so the caller can assign the result
         * straight to a TextView.
         */
        fun getSimpleDisplay(item: ItemPickable, context: Context): String {
            return when(item) {
                TrackingShareType.TRACKING -> context.getString(R.string.tracking_sharing_type_tracking)
                TrackingShareType.TRIP -> context.getString(R.string.tracking_sharing_type_trip)
                else -> ""
            }
        }

        /**
         * A null result tells SIMPLE_VIEW_PICKER_BIND_HANDLER to hide the icon view.
         */
        fun getIconResourceId(item: ItemPickable): Int? {
            return when(item) {
                TrackingShareType.TRIP -> R.drawable.ic_route_svgrepo_com
                TrackingShareType.TRACKING -> R.drawable.flaticon_navigation
                else -> null
            }
        }
    }
}
