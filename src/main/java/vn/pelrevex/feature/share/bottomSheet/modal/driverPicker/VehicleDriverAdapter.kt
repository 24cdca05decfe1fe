/*
 * Shows vehicle drivers as a RecyclerView list of name and license rows and reports row taps to
 * one optional listener set through setListener.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.driverPicker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.driver.VehicleDriver
import vn.pelrevex.feature.share.databinding.ViewItemDriverPickerItemBinding

class VehicleDriverAdapter : ListAdapter<VehicleDriver, VehicleDriverAdapter.ViewHolder>(DriverDiff()) {

    private var mClickListener: VehicleDriverEventListener? = null

    fun setListener(itemClickListener: VehicleDriverEventListener?) {
        mClickListener = itemClickListener
    }

    interface VehicleDriverEventListener {
        fun onDriverItemClicked(item: VehicleDriver, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding = ViewItemDriverPickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(
        private val binding: ViewItemDriverPickerItemBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: VehicleDriver) {
            LogHelper.logDebug(binding::class.java, "bind item: $item")
            binding.driverName.text = item.name
            binding.driverLicense.text = item.licenseNumber

            // The listener field is read at tap time, so a listener set after binding still
            // receives taps.
            binding.root.setOnClickListener {
                // adapterPosition is read when tapped rather than at bind, so it follows moved
                // rows, and it is NO_POSITION (-1) if the row is being removed.
                mClickListener?.onDriverItemClicked(item, adapterPosition)
            }
        }
    }
}
