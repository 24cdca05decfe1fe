/*
 * One entry of an app menu and whether it is offered.
 */
package vn.pelrevex.common.models.menu

data class AppMenu(
    val type: MenuType,
    var isEnabled: Boolean,
)
