/*
 * Declares the method a Hilt component implements to fill ItemPickerModalBottomSheetFragment's
 * injected fields.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.itemPicker;

public interface ItemPickerModalBottomSheetFragment_GeneratedInjector {
  void injectItemPickerModalBottomSheetFragment(
      ItemPickerModalBottomSheetFragment itemPickerModalBottomSheetFragment);
}
