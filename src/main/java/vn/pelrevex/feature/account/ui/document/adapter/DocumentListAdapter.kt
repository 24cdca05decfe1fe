/*
 * Binds a list of Document items to rows and forwards taps and long presses to one optional
 * listener. When a new list is submitted, ListAdapter uses DocumentDiffCallback to work out which
 * rows changed. onCreateViewHolder inflates one data-bound row per holder, and onBindViewHolder
 * passes the item at that position to the holder's bind. Click handlers are set once per holder in
 * init and read the item from the binding's viewModel, so they report whichever item was bound
 * last. All holders share the listener field and read it at click time, so setListener works
 * before or after rows exist.
 */
package vn.pelrevex.feature.account.ui.document.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.document.Document
import vn.pelrevex.domain.models.document.DocumentType
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.ViewAdapterDocumentListBinding
import vn.pelrevex.feature.share.diffCallback.DocumentDiffCallback
import vn.pelrevex.feature.share.helper.DocumentHelper

class DocumentListAdapter : ListAdapter<Document, DocumentListAdapter.ViewHolder>(
    DocumentDiffCallback()
) {
    /**
     * While this is null, taps and long presses are ignored.
     */
    private var mClickListener: ItemClickListener<Document>? = null
    fun setListener(itemClickListener: ItemClickListener<Document>?) {
        mClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewAdapterDocumentListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_adapter_document_list, parent, false
        )
        // The parent's context is kept for the string and drawable lookups in bind.
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(
        private val binding: ViewAdapterDocumentListBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            with(binding) {
                // Nothing is reported until bind has set viewModel, or while no listener is set.
                setClickListener { view ->
                    if (binding.viewModel != null) {
                        if (mClickListener != null) {
                            binding.viewModel?.let { item ->
                                mClickListener?.onItemClicked(item)
                            }
                        }
                    }
                }
                setLongClickListener { view ->
                    if (binding.viewModel != null) {
                        if (mClickListener != null) {
                            binding.viewModel?.let { item ->
                                mClickListener?.onLongItemClicked(item)
                            }
                        }
                    }

                    // The long-click handler returns true on every press, whether or not a
                    // listener was called.
                    true
                }
            }
        }

        fun bind(item: Document) {
            with(binding) {
                // executePendingBindings applies the new viewModel straight away, so any layout
                // expressions run now and cannot later overwrite the values set by hand below.
                viewModel = item
                executePendingBindings()
            }

            binding.documentName.text = item.name ?: "-"
            // When no type can be resolved, the row shows "-" and the generic article icon.
            val type: DocumentType? = DocumentHelper.getType(item)
            if (type != null) {
                binding.documentType.setValueText(context.resources.getString(DocumentHelper.getTextResourceIdByType(type)))
                binding.documentTypeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        DocumentHelper.getIconResourceIdByType(
                            type
                        )
                    )
                )
            } else {
                binding.documentType.setValueText("-")
                binding.documentTypeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.outline_article_24
                    )
                )
            }

            // A missing part becomes empty: a device "Car A" with no plate shows "Car A / ".
            val vehicleName = item.deviceName ?: ""
            val licensePlate = item.numberPlate ?: ""

            binding.vehicleName.setValueText(
                java.lang.String.format(
                    "%s / %s",
                    vehicleName,
                    licensePlate
                )
            )
            // Both dates are reset first because a recycled holder may still show the previous
            // item's dates; each is replaced only when the item has that date.
            binding.issuedDate.setValueText("-")
            binding.expiredDate.setValueText("-")

            item.startDate?.let {
                binding.issuedDate.setValueText(
                    DateTimeHelper.timeUtcToYyyyMMddString(
                        it
                    )
                )
            }
            item.endDate?.let {
                binding.expiredDate.setValueText(
                    DateTimeHelper.timeUtcToYyyyMMddString(
                        it
                    )
                )
            }
            // The expiry text takes the item's status colour. With none, it goes back to the plain
            // colour that the issue date keeps, because the holder is recycled.
            DocumentHelper.getStatusColor(item)?.let { colorResId ->
                binding.expiredDate.updateValueTextColor(colorResId)
            } ?: binding.expiredDate.binding.valueText.setTextColor(binding.issuedDate.binding.valueText.textColors)
        }
    }

}
