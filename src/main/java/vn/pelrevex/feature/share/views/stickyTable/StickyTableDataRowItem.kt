/*
 * One row of a sticky table: its cell texts in header order; the first goes in the sticky column.
 */
package vn.pelrevex.feature.share.views.stickyTable

data class StickyTableDataRowItem(
    val items: List<String>
)
