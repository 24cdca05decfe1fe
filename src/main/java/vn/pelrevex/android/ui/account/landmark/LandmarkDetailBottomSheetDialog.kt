/*
 * Shows a bottom sheet for editing one landmark's name, description and icon type. The host passes
 * the landmark through updateLandmark and a listener through setClickListener. When the view is
 * created, the dialog fills the text fields and marks the landmark's current icon in the list.
 * Tapping an icon rewrites the landmark's type fields right away, while Save copies the typed text
 * in, and each action is reported to the listener.
 */
package vn.pelrevex.android.ui.account.landmark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import vn.pelrevex.android.R
import vn.pelrevex.android.ui.account.landmark.landmark_detail.view.LandmarkIconListAdaper
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.LandmarkIconHelper
import vn.pelrevex.domain.models.landmark.Landmark
import vn.pelrevex.domain.models.landmark.LandmarkIcon
import vn.pelrevex.feature.account.databinding.BottomSheetDialogLandmarkDetailBinding

class LandmarkDetailBottomSheetDialog : BottomSheetDialogFragment(),
                                        ItemClickListener<LandmarkIcon> {
    lateinit var binding: BottomSheetDialogLandmarkDetailBinding
    /**
     * This is the same object the host passes in, and edits are written into it in place, not into
     * a copy.
     */
    private var landmark: Landmark? = null
    private var mClickListener: ClickListener? = null
    private var selectedIcon: LandmarkIcon? = null

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    interface ClickListener {
        fun didCancelButtonClicked()
        fun didSaveButtonClicked(item: Landmark?)
        fun didChangedType(item: Landmark?)
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
                             ): View {
        binding = BottomSheetDialogLandmarkDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDialog()
        // The adapter is attached before the icon list is loaded, and updateUI then submits the
        // first list with the landmark's icon marked.
        setupListAdapter()

        iconList = LandmarkIconHelper.getIconList()
        // updateUI runs only here, so a landmark set after the view exists is not shown until the
        // view is created again.
        updateUI()
    }

    private fun setupListAdapter() {
        with(binding) {
            iconList.adapter = adapter
            iconList.hasFixedSize()
            adapter.setListener(this@LandmarkDetailBottomSheetDialog)
        }

        binding.btnSave.setOnClickListener {
            // Interpolating the Editable turns it into a plain String, and the edits land on the
            // held landmark before the listener receives it.
            landmark?.name = "${binding.name.text}"
            landmark?.description = "${binding.desc.text}"
            mClickListener?.didSaveButtonClicked(landmark)
        }

        binding.btnCancel.setOnClickListener {
            mClickListener?.didCancelButtonClicked()
        }
    }

    private val adapter = LandmarkIconListAdaper()

    override fun onItemClicked(item: LandmarkIcon) {
        // Marks the tapped icon, then copies its id and name into the landmark's type fields
        // before notifying the listener.
        updateIconList(item)
        landmark?.poiType = item.id
        landmark?.typeName = item.name
        // Locale.ROOT keeps the upper-casing the same whatever the device language is.
        landmark?.poiTypeName = item.name.uppercase(Locale.ROOT)
        mClickListener?.didChangedType(landmark)
    }

    override fun onLongItemClicked(item: LandmarkIcon) {
    }

    fun updateLandmark(item: Landmark?) {
        landmark = item
    }

    companion object {
        fun newInstance(): LandmarkDetailBottomSheetDialog {
            return LandmarkDetailBottomSheetDialog()
        }
    }

    /**
     * Starts empty, and updateIconList maps over it, so marking an icon works only after
     * onViewCreated loads the full list.
     */
    private var iconList: List<LandmarkIcon> = emptyList()

    private fun updateUI() {
        LogHelper.logDebug(this.javaClass, "updateUI for landmark $landmark")
        binding.name.setText(landmark?.name ?: "")
        binding.desc.setText(landmark?.description ?: "")
        updateIconList(LandmarkIconHelper.getIconById(landmark?.poiType))
    }

    private fun updateIconList(icon: LandmarkIcon) {
        LogHelper.logDebug(this.javaClass, "updateIconList for icon $icon")

        // Rebuild the list so that only the given icon is marked as selected
        iconList = iconList.map {
            // Matching is by id only: for ids 1, 2, 3 and an icon with id 2, only the second entry
            // comes out selected, and an id not in the list leaves none selected.
            if (it.id == icon.id) {
                LandmarkIcon(it.id, it.name, it.resourceId, it.colorResourceId, true)
            }
            else {
                LandmarkIcon(it.id, it.name, it.resourceId, it.colorResourceId, false)
            }
        }

        adapter.submitList(iconList)
        selectedIcon = icon
    }

    fun setClickListener(listener: ClickListener) {
        mClickListener = listener
    }

    private fun initDialog() {
    }
}
