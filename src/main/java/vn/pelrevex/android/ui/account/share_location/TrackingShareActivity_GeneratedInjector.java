/*
 * Declares the hook that injects dependencies into a TrackingShareActivity instance.
 */
package vn.pelrevex.android.ui.account.share_location;

public interface TrackingShareActivity_GeneratedInjector {
  void injectTrackingShareActivity(TrackingShareActivity trackingShareActivity);
}
