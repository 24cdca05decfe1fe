/*
 * Rows of the licence class picker (the license_class strings, in the one-line picker row); a
 * tap reports the string and its position to the listener given to setListener.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.licenseRankPicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.feature.share.databinding.ViewItemEnumPickerMethodBinding

/**
 * Each submitted string goes into rankName on its own row. A tap calls the listener with that
 * string and the holder's adapterPosition, both read at tap time. StringDiff counts two equal
 * strings as the same item with the same contents.
 */
class LicenseRankAdapter : ListAdapter<String, LicenseRankAdapter.ViewHolder>(StringDiff()) {

    interface LicenseEventListener {
        fun onLicenseRankItemClicked(item: String, position: Int)
    }

    private var mClickListener: LicenseEventListener? = null

    fun setListener(listener: LicenseEventListener?) {
        mClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ViewItemEnumPickerMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: ViewItemEnumPickerMethodBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.rankName.text = item
            // adapterPosition is read on the tap, not at bind, so it follows moves. It is
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            binding.root.setOnClickListener { mClickListener?.onLicenseRankItemClicked(item, adapterPosition) }
        }
    }

    /**
     * A string is both its own key and its own content, so a changed string shows up as a removal
     * plus an insertion.
     */
    private class StringDiff : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
