/*
 * Rows of the service package picker (the package's name, in the one-line picker row); a tap
 * reports the package and its position to the listener given to setListener.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.servicePackagePicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.utils.ServicePackageHelper
import vn.pelrevex.domain.models.servicePackage.ServicePackageType
import vn.pelrevex.feature.share.databinding.ViewItemEnumPickerMethodBinding

/**
 * A ListAdapter fed through submitList. ServicePackageDiff matches packages by equality, so a
 * package is never rebound in place.
 */
class ServicePackageListAdapter :
    ListAdapter<ServicePackageType, ServicePackageListAdapter.ViewHolder>(ServicePackageDiff()) {

    interface ServicePackageEventListener {
        fun onServicePackageItemClicked(item: ServicePackageType, position: Int)
    }

    /**
     * While this is null, a tap does nothing. It is read at tap time, so setting it after binding
     * still reaches rows already on screen.
     */
    private var mClickListener: ServicePackageEventListener? = null

    fun setListener(listener: ServicePackageEventListener?) {
        mClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ViewItemEnumPickerMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: ViewItemEnumPickerMethodBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ServicePackageType) {
            // ServicePackageHelper maps the package type to the string resource that is shown.
            binding.rankName.setText(ServicePackageHelper.getNameResourceId(item))
            // The item is captured at bind time, but adapterPosition is read when the row is
            // tapped. After inserts or moves it therefore gives the row's current place. While the
            // row is being removed it can be RecyclerView.NO_POSITION (-1).
            binding.root.setOnClickListener { mClickListener?.onServicePackageItemClicked(item, adapterPosition) }
        }
    }

    private class ServicePackageDiff : DiffUtil.ItemCallback<ServicePackageType>() {
        /**
         * Plain equality for both identity and contents, since a package type carries nothing
         * beyond itself.
         */
        override fun areItemsTheSame(oldItem: ServicePackageType, newItem: ServicePackageType) = oldItem == newItem

        override fun areContentsTheSame(oldItem: ServicePackageType, newItem: ServicePackageType) = oldItem == newItem
    }
}
