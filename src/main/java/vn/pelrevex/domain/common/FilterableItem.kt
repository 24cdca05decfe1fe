/*
 * An entry of a filter chip list: whether it is the chosen filter and how many items it matches.
 */
package vn.pelrevex.domain.common

interface FilterableItem {
    var isSelected: Boolean
    var count: Int

    /** String resource of the chip's name; 0 when the item has none. */
    val titleResId: Int get() = 0
}
