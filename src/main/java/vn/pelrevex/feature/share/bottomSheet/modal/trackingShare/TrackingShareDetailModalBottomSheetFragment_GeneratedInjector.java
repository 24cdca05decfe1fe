package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare;

public interface TrackingShareDetailModalBottomSheetFragment_GeneratedInjector {
  void injectTrackingShareDetailModalBottomSheetFragment(
      TrackingShareDetailModalBottomSheetFragment trackingShareDetailModalBottomSheetFragment);
}
