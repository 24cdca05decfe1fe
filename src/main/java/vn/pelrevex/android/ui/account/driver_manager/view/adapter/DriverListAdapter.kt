/*
 * Lists the account's drivers, one card each with the name, the licence number with its validity
 * dates, and the phone and e-mail. A tap and a long press hand the row's driver to the listener
 * set through setListener.
 */
package vn.pelrevex.android.ui.account.driver_manager.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.android.R
import vn.pelrevex.domain.models.driver.VehicleDriver

class DriverListAdapter :
    ListAdapter<VehicleDriver, DriverListAdapter.ViewHolder>(DriverDiffCallback()) {

    interface DriverItemListener {
        fun onItemClickListener(item: VehicleDriver)
        fun onLongClickListener(item: VehicleDriver)
    }

    /**
     * Null until setListener is called; while it is null, taps and long presses do nothing.
     */
    private var listener: DriverItemListener? = null

    /**
     * Bound rows pick up the new listener too, because their click lambdas read this property at
     * the moment of the tap.
     */
    fun setListener(listener: DriverItemListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_item_driver_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Inner so that the click lambdas can reach the adapter's listener.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.driverItemName)
        private val license: TextView = view.findViewById(R.id.driverItemLicense)
        private val contact: TextView = view.findViewById(R.id.driverItemContact)

        fun bind(item: VehicleDriver) {
            name.text = item.name.orEmpty()
            // Example: begin date B with a blank expiry gives "B"; both dates give "B - E";
            // neither gives an empty string.
            val validity = listOfNotNull(item.beginDate, item.expireDate)
                .filter { it.isNotBlank() }
                .joinToString(" - ")
            // Empty parts are dropped so no separator is left dangling: an empty licence number
            // with validity "B - E" shows just "B - E".
            license.text = listOf(item.licenseNumber.orEmpty(), validity)
                .filter { it.isNotEmpty() }
                .joinToString("  ·  ")
            contact.text = listOf(item.phone.orEmpty(), item.email.orEmpty())
                .filter { it.isNotEmpty() }
                .joinToString("  ·  ")
            // Both listeners are set again on every bind, so a recycled view always reports the
            // driver it currently shows.
            itemView.setOnClickListener { listener?.onItemClickListener(item) }
            itemView.setOnLongClickListener {
                listener?.onLongClickListener(item)
                // Returning true consumes the long press, so the tap listener does not also fire.
                true
            }
        }
    }

    class DriverDiffCallback : DiffUtil.ItemCallback<VehicleDriver>() {
        override fun areItemsTheSame(oldItem: VehicleDriver, newItem: VehicleDriver) = oldItem.id == newItem.id

        /**
         * Rows with the same id whose equals differs from the old item are bound again.
         */
        override fun areContentsTheSame(oldItem: VehicleDriver, newItem: VehicleDriver) = oldItem == newItem
    }
}
