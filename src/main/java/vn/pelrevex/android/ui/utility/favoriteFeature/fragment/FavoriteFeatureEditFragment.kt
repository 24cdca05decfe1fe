/*
 * The favourite features editor: lists the menus the user can pick with a checkbox each; a tap
 * toggles one, and the toolbar's save keeps the checked ones (in list order) and closes the screen.
 */
package vn.pelrevex.android.ui.utility.favoriteFeature.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.FragmentFavoriteFeatureEditBinding
import vn.pelrevex.android.ui.utility.favoriteFeature.fragment.adapter.FavoriteFeatureSelectorAdapter
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.base.provideViewModels
import vn.pelrevex.common.models.menu.MenuType

@AndroidEntryPoint(BaseFragment::class)
class FavoriteFeatureEditFragment : Hilt_FavoriteFeatureEditFragment<FragmentFavoriteFeatureEditBinding>(),
    FavoriteFeatureSelectorAdapter.OnItemClickListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFavoriteFeatureEditBinding
        get() = { inflater, parent, attach -> FragmentFavoriteFeatureEditBinding.inflate(inflater, parent, attach) }

    private val viewModel: FavoriteFeatureEditViewModel by provideViewModels()

    private val adapter = FavoriteFeatureSelectorAdapter()

    override fun setupView() {
        super.setupView()
        setSnackbarParentView(binding.contextView)
        binding.itemList.adapter = adapter
        adapter.setListener(this)
        // Replaces the rows with the stored favourites (checked) and then the other available
        // menus, so if the view is rebuilt, any toggles made but not yet saved are lost.
        viewModel.loadMenus(requireContext())
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        binding.topAppBar.setNavigationOnClickListener { requireActivity().finish() }
        binding.topAppBar.setOnMenuItemClickListener { item ->
            if (item.itemId != R.id.action_save) return@setOnMenuItemClickListener false
            // Builds the saved list from the view model's current rows, not from the adapter,
            // keeping row order: rows (A,on), (B,off), (C,on) save as [A, C].
            val favorites: List<MenuType> = viewModel.menus.value.filter { it.second }.map { it.first }
            viewModel.handleUiEvent(FavoriteEditUiEvent.SaveFavoriteFeature(favorites))
            true
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        bindTo(viewModel.menus) { adapter.submitList(it) }
        // The view model emits true only after it has written the setting and updated the
        // favourite section, so the screen closes after both are done.
        bindTo(viewModel.saved) { if (it) requireActivity().finish() }
    }

    /**
     * Only the menu is passed on; the view model flips its own flag, and does not turn a menu on
     * once the maximum count is already on.
     */
    override fun onItemClick(item: Pair<MenuType, Boolean>) {
        viewModel.handleUiEvent(FavoriteEditUiEvent.ChangeFavoriteFeature(item.first))
    }
}
