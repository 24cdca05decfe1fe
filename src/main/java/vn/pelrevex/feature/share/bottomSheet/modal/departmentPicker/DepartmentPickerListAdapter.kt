/*
 * Rows of the department picker: each DepartmentType by its name; a tap reports the value to the listener given to
 * setListener.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.departmentPicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.domain.models.department.DepartmentType
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.ViewItemDepartmentListBinding

/**
 * Rows are DepartmentType values compared by equality, so each value stands for one row.
 */
class DepartmentPickerListAdapter : ListAdapter<DepartmentType, DepartmentPickerListAdapter.ViewHolder>(TypeDiff()) {

    /**
     * Its own listener type, with no dependence on ItemClickListener; the picker sheet must
     * implement this interface.
     */
    interface EventListener {
        fun onItemClicked(item: DepartmentType)
    }

    /**
     * Null means taps are ignored; it is read at tap time, so setListener can be called before or
     * after the list is shown.
     */
    private var mClickListener: EventListener? = null

    fun setListener(listener: EventListener?) {
        mClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ViewItemDepartmentListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: ViewItemDepartmentListBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder and reads binding.viewModel at tap time, so a recycled row
            // reports the department it shows now.
            binding.clickListener = View.OnClickListener {
                binding.viewModel?.let { mClickListener?.onItemClicked(it) }
            }
        }

        fun bind(item: DepartmentType) {
            // viewModel must be set before the tap can report anything, since the click handler
            // reads it.
            binding.viewModel = item
            binding.executePendingBindings()
            // setText comes after executePendingBindings, so in this bind the name written here is
            // the last write to itemName.
            binding.itemName.setText(nameOf(item))
        }
    }

    /**
     * A `when` expression with no `else`, so a new DepartmentType value fails to compile until it
     * gets a string here.
     */
    @StringRes
    private fun nameOf(item: DepartmentType): Int = when (item) {
            DepartmentType.SUPPORT -> R.string.department_support
            DepartmentType.CUSTOMER_CARE -> R.string.department_customer_care
            DepartmentType.SALE -> R.string.department_sale
            DepartmentType.ACCOUNTANT -> R.string.department_accountant
    }

    /**
     * Values are compared by equality for both checks, so once shown a row never rebinds unless
     * its value changes.
     */
    private class TypeDiff : DiffUtil.ItemCallback<DepartmentType>() {
        override fun areItemsTheSame(oldItem: DepartmentType, newItem: DepartmentType) = oldItem == newItem

        override fun areContentsTheSame(oldItem: DepartmentType, newItem: DepartmentType) = oldItem == newItem
    }
}
