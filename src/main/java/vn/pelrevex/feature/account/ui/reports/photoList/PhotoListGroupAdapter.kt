/*
 * Lists the photo report by hour: each row shows one hour range and its photos below it, as a
 * two-column grid of thumbnails or as one full-width photo per row (with its camera channel).
 * A tap on a photo goes to the listener with the photo and its place in the whole report.
 */
package vn.pelrevex.feature.account.ui.reports.photoList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.photo.Photo
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.ViewAdapterPhotoGridBinding
import vn.pelrevex.feature.account.databinding.ViewAdapterPhotoListBinding
import vn.pelrevex.feature.account.databinding.ViewAdapterPhotoListGroupByHourBinding

/**
 * Shows the photo report as one row per hour group, each holding its own nested RecyclerView of
 * that group's photos. The layout is set once through isGridLayout: a two-column grid of
 * GridViewHolder cells or a vertical list of ListViewHolder rows. updateList replaces the groups
 * and redraws everything. A tap goes to mListener with the photo and its index in allPhotos();
 * onBindViewHolder gives each nested adapter the count of photos in earlier groups so that index
 * can be formed. Until setListener is called, taps are dropped.
 */
class PhotoListGroupAdapter(
    private val isGridLayout: Boolean
) : RecyclerView.Adapter<PhotoListGroupAdapter.GroupViewHolder>() {

    /**
     * position is an index into allPhotos(), not into the tapped photo's own hour group.
     */
    interface PhotoListListener {
        fun onPhotoClicked(item: Photo, position: Int)
    }

    /**
     * Replaced whole by updateList and never edited in place.
     */
    private var groups: List<PhotoListGroupByHour> = emptyList()
    private var mListener: PhotoListListener? = null

    fun setListener(listener: PhotoListListener?) {
        mListener = listener
    }

    fun updateList(list: List<PhotoListGroupByHour>) {
        groups = list
        // Without a diff every row rebinds, which also rebuilds each row's nested adapter.
        notifyDataSetChanged()
    }

    /** All photos of the report in display order, the list a photo's position refers to. */
    fun allPhotos(): List<Photo> = groups.flatMap { it.photos }

    /**
     * Counts hour groups, not photos; the photos are counted by each nested PhotoAdapter.
     */
    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding: ViewAdapterPhotoListGroupByHourBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_adapter_photo_list_group_by_hour, parent, false
        )
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        // Number of photos in all groups above this one, which is where this group starts in
        // allPhotos(). Example: with group sizes 3, 2 and 4, the third group (position 2) gets 3 +
        // 2 = 5. The sum is recomputed on every bind.
        val offset = groups.take(position).sumOf { it.photos.size }
        holder.bind(groups[position], offset)
    }

    inner class GroupViewHolder(
        private val binding: ViewAdapterPhotoListGroupByHourBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(group: PhotoListGroupByHour, offset: Int) {
            binding.tvTime.text = group.time
            val context = binding.root.context
            // A new layout manager and adapter are set on every bind, so a recycled row cannot
            // keep the previous group's photos.
            binding.rvPhotos.layoutManager = if (isGridLayout) {
                GridLayoutManager(context, GRID_SPAN_COUNT)
            } else {
                LinearLayoutManager(context)
            }
            binding.rvPhotos.adapter = PhotoAdapter(group.photos, offset)
        }
    }

    /**
     * Inner class, so it reads the outer isGridLayout and mListener. The listener is looked up at
     * tap time, so a later setListener still takes effect.
     */
    private inner class PhotoAdapter(
        private val photos: List<Photo>,
        private val offset: Int
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = photos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The holder type comes from isGridLayout and not from viewType, so all cells of one
            // adapter have the same type.
            return if (isGridLayout) {
                GridViewHolder(DataBindingUtil.inflate(inflater, R.layout.view_adapter_photo_grid, parent, false))
            } else {
                ListViewHolder(DataBindingUtil.inflate(inflater, R.layout.view_adapter_photo_list, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is GridViewHolder -> holder.bind(photos[position])
                is ListViewHolder -> holder.bind(photos[position])
            }
        }

        private fun onPhotoClicked(holder: RecyclerView.ViewHolder) {
            // Position within this group only; it is NO_POSITION while the holder is being removed
            // or a layout is pending, and then the tap is ignored.
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            // Example: the second photo (position 1) of a group with offset 5 is reported as 6,
            // its index in allPhotos().
            mListener?.onPhotoClicked(photos[position], offset + position)
        }

        inner class GridViewHolder(
            private val binding: ViewAdapterPhotoGridBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            init {
                // Set once, when the holder is created. The photo is resolved from the holder's
                // position at tap time, so rebinding needs no new listener.
                binding.clickListener = View.OnClickListener { onPhotoClicked(this) }
            }

            fun bind(item: Photo) {
                binding.viewModel = item
                // Applies the bound values now rather than on the next frame, so a recycled cell
                // does not briefly show the previous photo's values.
                binding.executePendingBindings()
                loadPhoto(binding.photo, item)
                binding.photoTime.text = DateTimeHelper.timeUtcToString(item.updatetimeUTC)
            }
        }

        inner class ListViewHolder(
            private val binding: ViewAdapterPhotoListBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.clickListener = View.OnClickListener { onPhotoClicked(this) }
            }

            fun bind(item: Photo) {
                binding.viewModel = item
                binding.executePendingBindings()
                loadPhoto(binding.photo, item)
                // A photo without cameraId shows "-". Otherwise the id is formatted into the
                // channel-name string.
                binding.cameraName.text = item.cameraId
                    ?.let { binding.root.context.getString(R.string.camera_channel_name, it) } ?: "-"
                binding.photoTime.text = DateTimeHelper.timeUtcToString(item.updatetimeUTC)
            }
        }
    }

    private fun loadPhoto(view: ImageView, item: Photo) {
        // The placeholder shows until the image arrives. Glide ties the request to the view, so
        // loading into a recycled view replaces its earlier request.
        Glide.with(view).load(item.imageUrl).placeholder(R.drawable.outline_image_24).into(view)
    }

    companion object {
        /**
         * Number of columns in grid mode.
         */
        private const val GRID_SPAN_COUNT = 2
    }
}
