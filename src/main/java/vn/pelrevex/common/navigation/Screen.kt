package vn.pelrevex.common.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * Each object means each screen in the application
 */
sealed class Screen(val route: String, var arguments: List<NamedNavArgument>) {

    /**
     * Fence Detail
     */
    object FenceDetail: Screen("fenceDetail", listOf(navArgument("fenceId") { type = NavType.IntType }))

    /**
     * Fence List
     */
    object FenceList: Screen("fenceList", listOf())

    /**
     * Hero Detail
     */
    object HeroDetail: Screen("heroDetail", listOf(navArgument("heroId") { type = NavType.IntType }))

    /**
     * LogOut
     */
    object Logout: Screen("logout", listOf(navArgument("autoLogin") { type = NavType.BoolType }))

    /**
     * Account Setting
     */
    object AccountSetting: Screen("accountSetting", listOf())

    /**
     * Account Profile
     */
    object AccountProfile: Screen("accountProfile", listOf())

    /**
     * Account Profile Edit
     */
    object AccountProfileEdit: Screen("accountProfileEdit", listOf())

    /**
     * Change password
     */
    object ChangePassword: Screen("changePassword", listOf())
}
