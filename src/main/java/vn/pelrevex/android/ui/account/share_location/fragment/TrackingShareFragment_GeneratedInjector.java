/*
 * Declares the hook that injects dependencies into a TrackingShareFragment instance.
 */
package vn.pelrevex.android.ui.account.share_location.fragment;

public interface TrackingShareFragment_GeneratedInjector {
  void injectTrackingShareFragment(TrackingShareFragment trackingShareFragment);
}
