/*
 * The app settings screen kept on this phone: the screen the app starts on and how often the
 * device list and the map refresh. Each field opens the shared item picker; a choice goes to the
 * view model as the edited config, and Save stores it. A successful save goes back to the
 * settings menu; a failed one shows a toast.
 */
package vn.pelrevex.feature.account.ui.setting.changeConfigure

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.utils.ConfigHelper
import vn.pelrevex.data.database.entity.UserConfig
import vn.pelrevex.domain.common.ItemPickable
import vn.pelrevex.domain.models.configure.LaunchOption
import vn.pelrevex.domain.models.configure.ListRefreshFrequency
import vn.pelrevex.domain.models.configure.MapRefreshFrequency
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.FragmentChangeConfigureBinding
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.ItemPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.ItemPickerType
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Edits the locally kept user config through ChangeConfigureViewModel. Tapping one of the three
 * fields opens the shared item picker on childFragmentManager. Because this fragment is the
 * picker's listener, a choice comes back to onItemPickerBottomSheetClicked, which sends an edited
 * copy of the config as a ChangeConfigure event. The view model's userConfig flow then redraws the
 * fields through updateUI, so the screen shows only what the view model holds. Save sends only the
 * event, so what gets stored is the config the view model holds at that moment. While a save runs,
 * showLoading shows the indicator and disables Save. isSuccess then decides between going back and
 * staying with a failure toast.
 */
@AndroidEntryPoint(BaseFragment::class)
class ChangeConfigureFragment : Hilt_ChangeConfigureFragment<FragmentChangeConfigureBinding>(),
    BaseReportHandler by BaseReportHandlerImpl(),
    ItemPickerModalBottomSheetFragment.ItemPickerBottomSheetListener {

    /**
     * Created on first use through OverridableLazy, which wraps the fragment-scoped viewModels
     * delegate.
     */
    private val viewModel: ChangeConfigureViewModel by OverridableLazy(viewModels<ChangeConfigureViewModel>())

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChangeConfigureBinding
        get() = FragmentChangeConfigureBinding::inflate

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bottom navigation is hidden again after returning from
        // another screen.
        hideBottomNavigation()
    }

    override fun setupView() {
        super.setupView()
        binding.topAppBar.setNavigationOnClickListener { navigateBack() }
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        binding.launchScreen.setOnClickListener {
            // Each field passes its own ItemPickerType, which decides which choices the picker
            // lists.
            openItemPicker(childFragmentManager, ItemPickerType.LAUNCH_SCREEN_PICKER, null)
        }
        binding.listRefreshFrequency.setOnClickListener {
            openItemPicker(childFragmentManager, ItemPickerType.LIST_REFRESH_FREQUENCY_PICKER, null)
        }
        binding.mapRefreshFrequency.setOnClickListener {
            openItemPicker(childFragmentManager, ItemPickerType.MAP_REFRESH_FREQUENCY_PICKER, null)
        }
        binding.btnSave.setOnClickListener {
            viewModel.handleUiEvent(ChangeConfigureUiEvent.Save)
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        bindTo(viewModel.userConfig) { updateUI(it) }
        // Disabling Save while loading keeps a second save from being sent during the first.
        bindTo(viewModel.showLoading) { isLoading ->
            binding.loadingIndicator.isVisible = isLoading
            binding.btnSave.isEnabled = !isLoading
        }
        // true shows a toast and leaves the screen, false shows a toast and stays, and null does
        // nothing.
        bindTo(viewModel.isSuccess) { success ->
            when (success) {
                true -> {
                    toaster.show(R.string.common_success)
                    navigateBack()
                }
                false -> toaster.show(R.string.common_failed)
                null -> Unit
            }
        }
    }

    internal fun updateUI(config: UserConfig) {
        val context = requireContext()
        // Only the launch option's display name is formed without a context; the two frequencies
        // need one.
        binding.launchScreen.setValueText(ConfigHelper.getLaunchModeDisplayName(config.launchOption))
        binding.listRefreshFrequency.setValueText(
            ConfigHelper.getListRefreshFrequencyDisplayName(context, config.listRefreshFrequency)
        )
        binding.mapRefreshFrequency.setValueText(
            ConfigHelper.getMapRefreshFrequencyDisplayName(context, config.mapRefreshFrequency)
        )
    }

    /** A picked value replaces its field in a copy of the config being edited. */
    override fun onItemPickerBottomSheetClicked(item: ItemPickable, resultKey: String) {
        // The copy is taken first because the assignments below mutate it. Editing
        // userConfig.value directly would change the view model's current value before any event
        // is sent.
        val config = viewModel.userConfig.value.copy()
        // An item of any other type returns here and sends no event, so the config is left as it
        // was.
        when (item) {
            is LaunchOption -> config.launchOption = item
            is ListRefreshFrequency -> config.listRefreshFrequency = item
            is MapRefreshFrequency -> config.mapRefreshFrequency = item
            else -> return
        }
        viewModel.handleUiEvent(ChangeConfigureUiEvent.ChangeConfigure(config))
    }
}
