/*
 * Shows a list of tracking photos in a full-screen bottom sheet, one photo per page, opening at a
 * chosen position. onViewCreated sets things up in a fixed order. First the sheet behaviour and
 * adapter, then the close button and loading-state bindings, and last it submits the list and
 * scrolls to the start position. Download clicks come back from the adapter through its listener.
 * Like the other photo actions, they are passed on to a BasePhotoHandlerImpl instance.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.photoPreview

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.photo.Photo
import vn.pelrevex.domain.models.photo.TrackingPhoto
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.BottomSheetModalPhotoPreviewBinding
import vn.pelrevex.feature.share.handler.BasePhotoHandler
import vn.pelrevex.feature.share.handler.BasePhotoHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class PhotoPreviewModalBottomSheetFragment(photoList: List<TrackingPhoto> = emptyList(), position: Int = 0) :
    Hilt_PhotoPreviewModalBottomSheetFragment(), BasePhotoHandler,
    PhotoPreviewListAdapter.PhotoPreviewListClickListener {

    companion object {
        const val TAG: String = "PhotoPreviewModalBottomSheetFragment"
    }

    /**
     * The photo list and start index come from the constructor. The list is shown as given, and
     * the index is used only once, for the first scroll.
     */
    private var items: List<TrackingPhoto> = photoList
    private var selectedPosition: Int = position
    private val viewModel: PhotoPreviewViewModel by OverridableLazy(viewModels<PhotoPreviewViewModel>())
    private lateinit var behavior: BottomSheetBehavior<View>
    lateinit var binding: BottomSheetModalPhotoPreviewBinding
    private val adapter = PhotoPreviewListAdapter()
    private val photoHandler = BasePhotoHandlerImpl()

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetModalPhotoPreviewBinding.inflate(inflater, container, false)

        return binding.getRoot()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupViews(view)
        bindViewEvents()
        bindViewModel()
        updateUI(items)
        // Runs after updateUI has handed the list to the adapter.
        binding.itemList.scrollToPosition(selectedPosition)
        // PagerSnapHelper makes each fling stop on a single item, so the list swipes page by page.
        PagerSnapHelper().attachToRecyclerView(binding.itemList)
    }

    private fun setupViews(view: View) {
        LogHelper.logDebug(javaClass, "setupView")

        // These are starting values; updateUI later sets hasItems from the real list size.
        binding.hasItems = true
        binding.isLoading = false

        setupBottomSheetBehaviour(view)
        setupListView()
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The behaviour belongs to the parent that holds the inflated view, not to the view
        // itself.
        behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.apply {
            isHideable = true
            isDraggable = true
            state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // The minimum height equals the device screen height in pixels, for example 2400 on a
        // 1080x2400 display, so the sheet fills the screen even when collapsed.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun setupListView() {
        binding.itemList.adapter = adapter
        adapter.setListener(this@PhotoPreviewModalBottomSheetFragment)
    }

    private fun bindViewEvents() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    private fun bindViewModel() {
        val showLoading = viewModel.showLoading
        // Collection is tied to the view lifecycle. It ends when the view is destroyed and starts
        // again each time the view returns to STARTED.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Collect only while the view is at least started
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoading.collect {
                        binding.isLoading = it
                    }
                }
            }
        }
    }

    private fun updateUI(list: List<TrackingPhoto>) {
        LogHelper.logDebug(javaClass, "updateUI for list " + list.size)

        // An empty list sets hasItems to false.
        binding.hasItems = list.isNotEmpty()

        adapter.submitList(list)
    }

    override fun onDownloadButtonClicked(item: TrackingPhoto) {
        LogHelper.logDebug(javaClass, "onDownloadButtonClicked $item")
        // activity is null once the fragment is detached, and the click is then dropped.
        activity?.let {
            downloadTrackingPhoto(it, item)
        }
    }

    /**
     * This and the photo actions below all forward their arguments unchanged to photoHandler.
     */
    override fun downloadTrackingPhoto(activity: FragmentActivity, photo: TrackingPhoto) {
        photoHandler.downloadTrackingPhoto(activity, photo)
    }

    override fun openPhotoDetail(
        activity: FragmentActivity,
        photos: List<Photo>,
        position: Int,
        device: Device?
    ) {
        photoHandler.openPhotoDetail(activity, photos, position, device)
    }

    override fun openPhotoPreview(
        activity: FragmentActivity,
        photos: List<TrackingPhoto>,
        position: Int
    ) {
        photoHandler.openPhotoPreview(activity, photos, position)
    }
}
