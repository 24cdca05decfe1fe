/*
 * List of provinces for the QCVN (send to government) settings: each row shows the
 * name, and a tap reports the item to the listener.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.govProvice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.domain.models.deviceConfig.GovProvince
import vn.pelrevex.feature.share.databinding.ViewItemSimplePickerBinding

/**
 * The caller submits the provinces, and GovProvinceDiffCallback matches rows by id and redraws
 * those whose value changed. Each bound row hides the picker icon, shows the name or "-" when it
 * is null, and sends taps to the listener given to setListener. The listener is read at tap time,
 * so one set after binding still gets taps, and with a null listener taps do nothing.
 */
class GovProvinceListAdapter :
    ListAdapter<GovProvince, GovProvinceListAdapter.ViewHolder>(GovProvinceDiffCallback) {

    interface EventListener {
        fun onItemClicked(item: GovProvince)
    }

    private var listener: EventListener? = null

    fun setListener(listener: EventListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewItemSimplePickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ViewItemSimplePickerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GovProvince) {
            // Set on every bind because holders are recycled.
            binding.icon.visibility = View.GONE
            binding.itemDetail.text = item.name ?: "-"
            binding.contentView.setOnClickListener { listener?.onItemClicked(item) }
        }
    }

    /**
     * Rows with equal ids are the same province. Their contents are compared with ==, as
     * GovProvince defines it.
     */
    private object GovProvinceDiffCallback : DiffUtil.ItemCallback<GovProvince>() {
        override fun areItemsTheSame(oldItem: GovProvince, newItem: GovProvince) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: GovProvince, newItem: GovProvince) = oldItem == newItem
    }
}
