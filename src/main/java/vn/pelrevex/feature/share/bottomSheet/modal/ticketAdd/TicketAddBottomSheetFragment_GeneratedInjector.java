/*
 * Declares the one hook that fills a TicketAddBottomSheetFragment's injected fields.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.ticketAdd;

public interface TicketAddBottomSheetFragment_GeneratedInjector {
  void injectTicketAddBottomSheetFragment(
      TicketAddBottomSheetFragment ticketAddBottomSheetFragment);
}
