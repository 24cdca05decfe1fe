/*
 * Hosts a RecyclerView of a device's storage items. updateValue keeps the DeviceStorage, copies
 * its online flag into the adapter and submits its memoryItems, and the ListAdapter then diffs and
 * rebinds the rows.
 */
package vn.pelrevex.feature.share.views.common.storage_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.storate.DeviceStorage
import vn.pelrevex.feature.share.databinding.ViewStorageBinding

class StorageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var sensor: DeviceStorage? = null
    private val binding = ViewStorageBinding.inflate(LayoutInflater.from(context), this)
    private val adapter: StorageListAdapter = StorageListAdapter()

    /**
     * The adapter is attached once here and reused, so later submissions diff against the previous
     * list.
     */
    init {
        LogHelper.logDebug(this.javaClass, "binding: $binding, adapter: $adapter")
        binding.itemList.adapter = adapter
    }

    fun updateValue(sensor: DeviceStorage) {
        this.sensor = sensor
        updateList(sensor)
    }

    private fun updateList(item: DeviceStorage) {
        // The flag is set before submitList so that rows bound from this submission see it.
        adapter.storageOnlineState = item.isOnline
        adapter.submitList(item.memoryItems)
    }
}
