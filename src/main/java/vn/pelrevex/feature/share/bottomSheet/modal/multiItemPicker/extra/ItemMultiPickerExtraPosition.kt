/*
 * Lists the places a picker extra can go: top or bottom.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.extra

enum class ItemMultiPickerExtraPosition {
    TOP, BOTTOM
}
