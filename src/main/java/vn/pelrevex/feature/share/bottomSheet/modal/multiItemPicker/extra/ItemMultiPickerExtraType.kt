/*
 * Lists the kinds of picker extra; each value needs a branch in ItemMultiPickerExtra.getView.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.extra

enum class ItemMultiPickerExtraType {
    TIME_RANGE_PICKER
}
