/*
 * One chip of a filter row: the key the screen reads back (a DocumentStatus name for the
 * documents list) and the text shown on it.
 */
package vn.pelrevex.feature.share.views.filterView

data class FilterItem(
    val key: String,
    val title: String
)
