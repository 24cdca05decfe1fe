/*
 * Pages of the photo preview sheet, one tracking photo each: the picture (loaded by Glide), its
 * device, camera and time, and a download button reported to the listener.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.photoPreview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.photo.TrackingPhoto
import vn.pelrevex.feature.share.R

/**
 * A ListAdapter: the list is replaced through submitList, and TrackingPhotoDiffCallback lets
 * DiffUtil work out which pages to insert, remove or rebind.
 */
class PhotoPreviewListAdapter :
    ListAdapter<TrackingPhoto, PhotoPreviewListAdapter.ViewHolder>(TrackingPhotoDiffCallback) {

    interface PhotoPreviewListClickListener {
        fun onDownloadButtonClicked(item: TrackingPhoto)
    }

    /**
     * Stays null until setListener is called, and a download tap then does nothing. The click
     * lambda reads this field at tap time, so a listener set after pages are bound still gets
     * their taps.
     */
    private var listener: PhotoPreviewListClickListener? = null

    fun setListener(listener: PhotoPreviewListClickListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_item_photo_preview, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val photo: ImageView = view.findViewById(R.id.photo)
        private val info: TextView = view.findViewById(R.id.photoInfo)
        private val btnDownload: ImageButton = view.findViewById(R.id.btnDownload)

        fun bind(item: TrackingPhoto) {
            // Glide binds the request to the view, so loading into a recycled holder replaces the
            // request it had for an earlier photo. The placeholder shows until the image arrives.
            Glide.with(photo).load(item.imageUrl).placeholder(R.drawable.outline_image_24).into(photo)
            // Empty parts are dropped before joining, so there is never a stray separator. A photo
            // with device "Truck 1" and camera 2 shows "Truck 1 - CAM 2 - " and then the time.
            // With no device name and no camera, only the time is shown.
            info.text = listOf(
                item.deviceName.orEmpty(),
                item.cameraId?.let { "CAM $it" }.orEmpty(),
                DateTimeHelper.timeUtcToString(item.timestampUTC)
            ).filter { it.isNotEmpty() }.joinToString(" - ")
            // The listener is set again on each bind so that the tap reports the photo bound now,
            // not the one the holder showed first.
            btnDownload.setOnClickListener { listener?.onDownloadButtonClicked(item) }
        }
    }

    private object TrackingPhotoDiffCallback : DiffUtil.ItemCallback<TrackingPhoto>() {
        /**
         * Pages match by id. Contents compare by whole-object equality, so any difference that
         * equals detects rebinds that page in place.
         */
        override fun areItemsTheSame(oldItem: TrackingPhoto, newItem: TrackingPhoto) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: TrackingPhoto, newItem: TrackingPhoto) = oldItem == newItem
    }
}
