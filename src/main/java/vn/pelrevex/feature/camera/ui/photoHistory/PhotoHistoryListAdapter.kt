/*
 * Shows the photo history as a two-column grid of thumbnails or a single column of large photos,
 * chosen by the span count of the layout manager it is built for (none means grid). Each cell
 * shows the picture (loaded by Glide) and its time; the one-column row also names the camera
 * channel. A tap reports the photo and its position to the listener given through setListener.
 */
package vn.pelrevex.feature.camera.ui.photoHistory

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.photo.Photo
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.databinding.ViewAdapterPhotoHistoryGridBinding
import vn.pelrevex.feature.camera.databinding.ViewAdapterPhotoHistoryListBinding

class PhotoHistoryListAdapter(
    private val layoutManager: GridLayoutManager? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface PhotoHistoryListListener {
        fun onItemClicked(item: Photo, position: Int)
    }

    private var items: List<Photo> = emptyList()
    private var mListener: PhotoHistoryListListener? = null

    private val isGrid: Boolean
        get() = (layoutManager?.spanCount ?: GRID_SPAN_COUNT) > 1

    fun setListener(listener: PhotoHistoryListListener?) {
        mListener = listener
    }

    fun updateList(list: List<Photo>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (isGrid) VIEW_TYPE_GRID else VIEW_TYPE_LIST

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_GRID) {
            GridViewHolder(ViewAdapterPhotoHistoryGridBinding.inflate(inflater, parent, false))
        } else {
            ListViewHolder(ViewAdapterPhotoHistoryListBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is GridViewHolder -> holder.bind(item)
            is ListViewHolder -> holder.bind(item)
        }
    }

    // The tap reads the holder's current position, because holders are reused.
    private fun onCellClicked(holder: RecyclerView.ViewHolder) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        mListener?.onItemClicked(items[position], position)
    }

    private fun loadPhoto(view: ImageView, item: Photo) {
        Glide.with(view).load(item.imageUrl).placeholder(R.drawable.outline_image_24).into(view)
    }

    inner class GridViewHolder(
        private val binding: ViewAdapterPhotoHistoryGridBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.setClickListener { onCellClicked(this) }
        }

        fun bind(item: Photo) {
            binding.viewModel = item
            binding.executePendingBindings()
            loadPhoto(binding.photo, item)
            binding.photoTime.text = DateTimeHelper.timeUtcToString(item.updatetimeUTC)
        }
    }

    inner class ListViewHolder(
        private val binding: ViewAdapterPhotoHistoryListBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.setClickListener { onCellClicked(this) }
        }

        fun bind(item: Photo) {
            binding.viewModel = item
            binding.executePendingBindings()
            loadPhoto(binding.photo, item)
            binding.cameraName.text = item.cameraId
                ?.let { binding.root.context.getString(R.string.camera_channel_name, it) } ?: "-"
            binding.photoTime.text = DateTimeHelper.timeUtcToString(item.updatetimeUTC)
        }
    }

    companion object {
        private const val GRID_SPAN_COUNT = 2
        private const val VIEW_TYPE_GRID = 1
        private const val VIEW_TYPE_LIST = 2
    }
}
