/*
 * Declares the favourite-feature edit activity, supplying only its view-binding inflater and a
 * generic BaseViewModel; the Hilt-generated superclass handles injection before BaseActivity runs.
 */
package vn.pelrevex.android.ui.utility.favoriteFeature

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityFavoriteFeatureEditBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class FavoriteFeatureEditActivity : Hilt_FavoriteFeatureEditActivity<ActivityFavoriteFeatureEditBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityFavoriteFeatureEditBinding
        get() = ActivityFavoriteFeatureEditBinding::inflate

    /**
     * Resolved lazily on first access and kept across configuration changes.
     */
    override val viewModel: BaseViewModel by viewModels()

}
