/*
 * Full-screen sheet that pages through a device's camera photos, one per page, opening at the
 * chosen one; each page shows the picture with the device's name, the camera and the time, and its
 * download button saves the picture through the photo handler.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.photoDetail

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.photo.Photo
import vn.pelrevex.domain.models.photo.TrackingPhoto
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.bottomSheet.modal.photoPreview.PhotoPreviewListAdapter
import vn.pelrevex.feature.share.databinding.BottomSheetModalPhotoPreviewBinding
import vn.pelrevex.feature.share.handler.BasePhotoHandlerImpl

/**
 * Each Photo passed in becomes a TrackingPhoto carrying the device's nameOrPlate, and the adapter
 * draws one per page, snapped to whole pages by PagerSnapHelper. The list is scrolled to the given
 * position before snapping is attached. The adapter reports download taps back through this
 * fragment, which passes the item and the activity to a new photo handler.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class PhotoDetailModalBottomSheetFragment(
    private val photos: List<Photo> = emptyList(),
    private val position: Int = 0,
    private val device: Device? = null
) : Hilt_PhotoDetailModalBottomSheetFragment(), PhotoPreviewListAdapter.PhotoPreviewListClickListener {

    private lateinit var binding: BottomSheetModalPhotoPreviewBinding
    private val adapter = PhotoPreviewListAdapter()

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetModalPhotoPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as? View)?.let { parent ->
            BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Uses the whole screen's pixel height so the sheet fills the display even for a single
        // short page.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        binding.isLoading = false
        // An empty photos list shows the empty state instead of pages.
        binding.hasItems = photos.isNotEmpty()
        binding.btnClose.setOnClickListener { dismiss() }
        binding.itemList.adapter = adapter
        adapter.setListener(this)
        // The pages show a photo as a tracking photo of this device.
        adapter.submitList(photos.map {
            // With no device, every page gets a null name.
            TrackingPhoto(it.id, it.deviceId, device?.nameOrPlate, it.cameraId, it.imageUrl, it.updatetimeUTC)
        })
        // The position indexes photos, which map one to one onto the pages. Snapping is attached
        // after the scroll.
        binding.itemList.scrollToPosition(position)
        PagerSnapHelper().attachToRecyclerView(binding.itemList)
    }

    override fun onDownloadButtonClicked(item: TrackingPhoto) {
        // When the fragment has no activity, the tap does nothing. A new handler is made for each
        // tap.
        activity?.let { BasePhotoHandlerImpl().downloadTrackingPhoto(it, item) }
    }
}
