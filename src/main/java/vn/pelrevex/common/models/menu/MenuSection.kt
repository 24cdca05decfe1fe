/*
 * Groups menu entries into sections, each with a title string and a list of MenuType entries.
 * loadMenuList picks a hard-coded list per section and, except for SUMMARY, FUEL, TEMPERATURE and
 * MOVEMENT, filters it through validateAndAddMenu, so only entries MenuAccessValidator accepts for
 * the given Context remain. getMenuPages then cuts that list into MenuPage chunks.
 * FAVORITE_FEATURE reads its list from FavoriteMenuSection, and AVAILABLE concatenates several
 * section lists.
 */
package vn.pelrevex.common.models.menu

import android.content.Context
import androidx.annotation.StringRes
import vn.pelrevex.common.R
import vn.pelrevex.common.models.menu.MenuType.*
import vn.pelrevex.common.utils.MenuAccessValidator

enum class MenuSection {


    /**
     * These five report sections get fixed lists from loadMenuList that skip the access filter, so
     * they always return every listed entry.
     */
    SUMMARY,
    FUEL,
    TEMPERATURE,
    MOVEMENT,
    CAMERA,


    BUSINESS_TRANSACTION,
    BUSINESS_OPERATIONS,
    FAVORITE_FEATURE,

    CAMERA_FEATURE,
    REPORT_FEATURE,

    MANAGER,
    UTILITIES,
    AVAILABLE;

    @StringRes
    fun getTitleResId(): Int {
        return when (this) {
            SUMMARY -> R.string.common_summary
            FUEL -> R.string.menu_reports_section_fuel
            TEMPERATURE -> R.string.menu_reports_section_temperature
            MOVEMENT -> R.string.menu_reports_section_movement
            CAMERA -> R.string.menu_reports_section_camera

            BUSINESS_TRANSACTION -> R.string.menu_business_section_transaction
            BUSINESS_OPERATIONS -> R.string.menu_business_section_operate
            UTILITIES -> R.string.menu_business_section_utilities

            FAVORITE_FEATURE -> R.string.menu_business_section_favorite_features
            CAMERA_FEATURE -> R.string.menu_business_section_camera
            REPORT_FEATURE -> R.string.menu_business_section_reports
            MANAGER -> R.string.menu_business_section_manager

            // -1 is not a valid string resource id, so callers need to check for it before
            // resolving the title.
            AVAILABLE -> -1
        }
    }

    fun loadMenuList(context: Context): List<MenuType> {
        return when (this) {
            SUMMARY -> listOf(
                REPORT_SUMMARY_BY_DAYS,
                REPORT_SUMMARY_BY_DEVICE
            )

            FUEL -> listOf(
                REPORT_CHART_FUEL
            )

            TEMPERATURE -> listOf(
                REPORT_CHART_TEMPERATURE
            )

            MOVEMENT -> listOf(
                REPORT_CHART_SPEED,
                REPORT_MOVEMENT_TRIPS,
                REPORT_MOVEMENT_TRIP_DETAIL
            )

            // CAMERA and CAMERA_FEATURE resolve to the same filtered list.
            CAMERA -> loadCameraMenuList(context)

            BUSINESS_TRANSACTION -> loadTransactionMenuList(context)
            BUSINESS_OPERATIONS -> loadOperationsMenuList(context)
            UTILITIES -> {
                loadUtilitiesMenuList(context)
            }

            FAVORITE_FEATURE -> loadDefaultFavoriteMenus(context)
            CAMERA_FEATURE -> loadCameraMenuList(context)
            // Combines the entries of the SUMMARY, FUEL, TEMPERATURE, MOVEMENT and CAMERA lists
            // but runs them through the access filter, so this section can hold fewer entries than
            // those sections together.
            REPORT_FEATURE -> validateAndAddMenu(
                listOf(
                    REPORT_SUMMARY_BY_DAYS,
                    REPORT_SUMMARY_BY_DEVICE,

                    REPORT_CHART_FUEL,
                    REPORT_CHART_TEMPERATURE,
                    REPORT_CHART_SPEED,

                    REPORT_MOVEMENT_TRIPS,
                    REPORT_MOVEMENT_TRIP_DETAIL,

                    REPORT_PHOTO
                ), context
            )

            MANAGER -> {
                loadManagersMenuList(context)
            }

            AVAILABLE -> loadAvailableMenuList(context)
        }
    }

    /**
     * The concatenation order sets the result order: transaction, operations, camera, utilities,
     * managers. Each sub-list is already filtered, so every entry is checked once. Favorites are
     * not included. Nothing is deduplicated, but the five source lists share no entries.
     */
    private fun loadAvailableMenuList(context: Context): List<MenuType> {
        val menuList = mutableListOf<MenuType>()

        menuList.addAll(loadTransactionMenuList(context))
        menuList.addAll(loadOperationsMenuList(context))
        menuList.addAll(loadCameraMenuList(context))

        menuList.addAll(loadUtilitiesMenuList(context))
        menuList.addAll(loadManagersMenuList(context))

        return menuList
    }

    private fun loadOperationsMenuList(context: Context): List<MenuType> {
        val menuList = listOf(
            BUSINESS_USER_ADD,
            BUSINESS_USER_MOVE,
            BUSINESS_DEVICE_MOVE,
            BUSINESS_USER_RESET_PASSWORD
        )
        return validateAndAddMenu(menuList, context)
    }

    private fun loadCameraMenuList(context: Context): List<MenuType> {
        val menuList = listOf(
            REPORT_PHOTO
        )
        return validateAndAddMenu(menuList, context)
    }

    private fun loadUtilitiesMenuList(context: Context): List<MenuType> {
        val menuList = listOf(
            ACCOUNT_WRITE_DRIVER_CARD,
            ACCOUNT_WRITE_DRIVER_CARD_BY_NFC,
            ACCOUNT_LOCATION_SHARE
        )
        return validateAndAddMenu(menuList, context)
    }

    private fun loadManagersMenuList(context: Context): List<MenuType> {
        val menuList = listOf(
            DISTRIBUTOR_STATUS_REPORT,
            ACCOUNT_MANAGEMENT_DRIVER,
            ACCOUNT_DOCUMENT,
            ACCOUNT_FENCE,
            ACCOUNT_LANDMARK,
        )
        return validateAndAddMenu(menuList, context)
    }

    private fun loadTransactionMenuList(context: Context): List<MenuType> {
        val menuList = listOf(
            BUSINESS_DEVICE_RENEWAL,
            BUSINESS_DEVICE_ADD,
            BUSINESS_MOVE_WALLET_POINT,
            BUSINESS_MOVE_WALLET_CARD,
            BUSINESS_DEVICE_CHANGE_SERVICE_PACKAGE,
            BUSINESS_DEVICE_MODIFY_SERVICE_PACKAGE
        )
        return validateAndAddMenu(menuList, context)
    }

    private fun loadDefaultFavoriteMenus(context: Context): List<MenuType> {
        // The favorites list can be replaced at runtime through
        // FavoriteMenuSection.setFavoriteMenuFeature, so this reads the current list on every
        // call.
        return FavoriteMenuSection.getFavoriteMenuFeature(context)
    }

    /**
     * Loads and filters the list again on each call. For example, 10 permitted entries give two
     * pages of 8 and 2.
     */
    fun getMenuPages(context: Context) : List<MenuPage> {
        return MenuPage.splitMenuPages(loadMenuList(context))
    }

    /**
     * Only FAVORITE_FEATURE has an extra menu type attached; any other section returns null.
     */
    fun getExtraHandleType(): MenuType? {
        return when(this) {
            FAVORITE_FEATURE -> MENU_FAVORITE_SETTING
            else -> null
        }
    }

    companion object {
        // Keeps only the menus the current user is allowed to access.
        fun validateAndAddMenu(
            menuList: List<MenuType>,
            context: Context
        ): List<MenuType> {
            val validatedList = mutableListOf<MenuType>()
            // Builds a new list in input order and calls the validator once per entry. Duplicate
            // entries are each checked separately, and an empty input returns an empty list.
            menuList.forEach { menu ->
                if (MenuAccessValidator.validator(menu, context)) {
                    validatedList.add(menu)
                }
            }
            return validatedList
        }
    }
}
