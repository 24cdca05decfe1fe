/*
 * Tells the share list which rows stand for the same share (same id) and which have changed.
 */
package vn.pelrevex.android.ui.account.share_location.adapter

import androidx.recyclerview.widget.DiffUtil
import vn.pelrevex.domain.models.location_share.TrackingShareDetail

class TrackingShareDiffCallback : DiffUtil.ItemCallback<TrackingShareDetail>() {
    override fun areItemsTheSame(oldItem: TrackingShareDetail, newItem: TrackingShareDetail): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TrackingShareDetail, newItem: TrackingShareDetail): Boolean =
        oldItem == newItem
}
