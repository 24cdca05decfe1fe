/*
 * A component implementing this supplies a FavoriteFeatureEditFragment's injected dependencies.
 */
package vn.pelrevex.android.ui.utility.favoriteFeature.fragment;

public interface FavoriteFeatureEditFragment_GeneratedInjector {
  void injectFavoriteFeatureEditFragment(FavoriteFeatureEditFragment favoriteFeatureEditFragment);
}
