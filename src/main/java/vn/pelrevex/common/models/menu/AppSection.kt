/*
 * A titled group of menu entries, with the space kept above and below it.
 */
package vn.pelrevex.common.models.menu

data class AppSection(
    val title: String,
    val menus: MutableList<AppMenu>,
    val marginTop: Int,
    val marginBottom: Int,
)
