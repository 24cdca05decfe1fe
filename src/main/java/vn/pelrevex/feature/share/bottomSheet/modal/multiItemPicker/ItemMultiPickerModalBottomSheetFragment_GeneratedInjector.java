/*
 * Declares the method a Hilt component implements to fill
 * ItemMultiPickerModalBottomSheetFragment's injected fields with its bindings.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker;

public interface ItemMultiPickerModalBottomSheetFragment_GeneratedInjector {
  void injectItemMultiPickerModalBottomSheetFragment(
      ItemMultiPickerModalBottomSheetFragment itemMultiPickerModalBottomSheetFragment);
}
