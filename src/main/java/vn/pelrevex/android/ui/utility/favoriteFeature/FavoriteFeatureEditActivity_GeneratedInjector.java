/*
 * A component implementing this supplies a FavoriteFeatureEditActivity's injected dependencies.
 */
package vn.pelrevex.android.ui.utility.favoriteFeature;

public interface FavoriteFeatureEditActivity_GeneratedInjector {
  void injectFavoriteFeatureEditActivity(FavoriteFeatureEditActivity favoriteFeatureEditActivity);
}
