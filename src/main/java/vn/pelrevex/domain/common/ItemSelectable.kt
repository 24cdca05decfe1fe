/*
 * Gives selectable items a string id, a mutable selection flag and a subtype cast.
 */
package vn.pelrevex.domain.common

interface ItemSelectable {
    val itemId: String
    var isSelected: Boolean

    fun <T: ItemSelectable> getInstanceOf(): T? {
        return this as? T
    }
}
