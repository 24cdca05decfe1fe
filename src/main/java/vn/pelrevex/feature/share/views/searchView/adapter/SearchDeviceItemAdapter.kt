/*
 * Suggestion list of the auto-complete device search: shows each device's name and IMEI and keeps
 * the devices whose name, IMEI or number plate contains the typed text (case ignored).
 */
package vn.pelrevex.feature.share.views.searchView.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.feature.share.R

class SearchDeviceItemAdapter(
    context: Context,
    private var allItems: MutableList<Device>
) : ArrayAdapter<Device>(context, 0, ArrayList(allItems)) {

    /**
     * Replaces the devices searched; the shown suggestions are those of the full new list until
     * the next filtering.
     */
    fun updateData(items: List<Device>) {
        allItems = items.toMutableList()
        clear()
        addAll(allItems)
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.view_item_search_device, parent, false)
        val device = getItem(position)
        view.findViewById<TextView>(R.id.deviceName).text = device?.name.orEmpty()
        view.findViewById<TextView>(R.id.deviceImei).text = device?.imei.orEmpty()
        return view
    }

    override fun getFilter(): Filter = deviceFilter

    private val deviceFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val keyword = constraint?.toString()?.trim().orEmpty()
            val matches = if (keyword.isEmpty()) {
                allItems.toList()
            } else {
                allItems.filter { device ->
                    device.name?.contains(keyword, ignoreCase = true) == true ||
                        device.imei?.contains(keyword, ignoreCase = true) == true ||
                        device.numberPlate?.contains(keyword, ignoreCase = true) == true
                }
            }
            return FilterResults().apply {
                values = matches
                count = matches.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            clear()
            (results?.values as? List<Device>)?.let { addAll(it) }
            notifyDataSetChanged()
        }

        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? Device)?.name.orEmpty()
    }
}
