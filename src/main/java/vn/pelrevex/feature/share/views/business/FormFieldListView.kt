/*
 * Renders a list of FormFieldData as one PartitionView per entry, stacked in the binding's
 * listItem container, and rebuilds those children every time partitions is assigned.
 */
package vn.pelrevex.feature.share.views.business

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import vn.pelrevex.feature.share.databinding.ViewPartitionListBinding
import vn.pelrevex.feature.share.views.business.model.FormFieldData

class FormFieldListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewPartitionListBinding = ViewPartitionListBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The initial empty list is stored without calling the setter, so no rows exist until the
     * first assignment.
     */
    var partitions: List<FormFieldData> = mutableListOf()
        set(value) {
            field = value
            updatePartition(value)
        }

    /**
     * Each assignment replaces the earlier rows with one PartitionView per entry; an empty list
     * leaves none.
     */
    private fun updatePartition(partitions: List<FormFieldData>) {
        binding.listItem.removeAllViews()
        partitions.forEach {
            // The data is set before the row is added, so each row builds its fields before it
            // joins the container.
            val partition = PartitionView(context)
            partition.partition = it
            binding.listItem.addView(partition)
        }
    }

}
