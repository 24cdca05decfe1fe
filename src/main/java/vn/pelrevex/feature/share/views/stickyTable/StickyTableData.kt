/*
 * What a StickyTableLayout shows: the header titles (string resources, first one over the sticky
 * column) and one row item per table row. Report tables subclass it and build both from their
 * records.
 */
package vn.pelrevex.feature.share.views.stickyTable

abstract class StickyTableData {
    abstract val headerTitles: Array<Int>

    abstract val rowItems: List<StickyTableDataRowItem>
}
