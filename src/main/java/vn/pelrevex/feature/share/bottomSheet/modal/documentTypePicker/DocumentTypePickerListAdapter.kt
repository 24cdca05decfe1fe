/*
 * Rows of the document type picker: each DocumentType by its name; a tap reports the value to the listener given to
 * setListener.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.documentTypePicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.domain.models.document.DocumentType
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.ViewItemDocumentTypePickerListBinding

/**
 * Rows are DocumentType values compared by equality, so each value stands for one row.
 */
class DocumentTypePickerListAdapter : ListAdapter<DocumentType, DocumentTypePickerListAdapter.ViewHolder>(TypeDiff()) {

    /**
     * Its own listener type; the document type sheet must implement this interface to get taps.
     */
    interface EventListener {
        fun onItemClicked(item: DocumentType)
    }

    /**
     * Null means taps are ignored; it is read at tap time, so setListener may be called before or
     * after the list is shown.
     */
    private var mClickListener: EventListener? = null

    fun setListener(listener: EventListener?) {
        mClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ViewItemDocumentTypePickerListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: ViewItemDocumentTypePickerListBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder and reads binding.viewModel at tap time, so a recycled row
            // reports the type it shows now, and nothing before its first bind.
            binding.clickListener = View.OnClickListener {
                binding.viewModel?.let { mClickListener?.onItemClicked(it) }
            }
        }

        fun bind(item: DocumentType) {
            // viewModel must be set on every bind, since the click handler reads it.
            binding.viewModel = item
            binding.executePendingBindings()
            // setText comes after executePendingBindings, so in this bind the name written here is
            // the last write to itemName.
            binding.itemName.setText(nameOf(item))
        }
    }

    /**
     * A `when` expression with no `else`, so a new DocumentType value fails to compile until it
     * gets a string here.
     */
    @StringRes
    private fun nameOf(item: DocumentType): Int = when (item) {
            DocumentType.REGISTRATION -> R.string.document_type_registration
            DocumentType.INSPECTION -> R.string.document_type_inspection
            DocumentType.INSURANCE -> R.string.document_type_insurance
            DocumentType.TRANSPORT_BADGE -> R.string.document_type_transport_badge
            DocumentType.DRIVER_LICENSE -> R.string.document_type_driver_license
            // OTHER gets its own string like the other values; it is not a fallback for unmatched
            // values, since every value is matched by name.
            DocumentType.OTHER -> R.string.document_type_other
    }

    /**
     * Values are compared by equality for both checks, so a row rebinds only when its value
     * changes.
     */
    private class TypeDiff : DiffUtil.ItemCallback<DocumentType>() {
        override fun areItemsTheSame(oldItem: DocumentType, newItem: DocumentType) = oldItem == newItem

        override fun areContentsTheSame(oldItem: DocumentType, newItem: DocumentType) = oldItem == newItem
    }
}
