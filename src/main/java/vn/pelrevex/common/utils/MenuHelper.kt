/*
 * Defines the app's shared menu entries and groups some of them into sections. The companion
 * object holds one AppMenu per MenuType as mutable static fields. getChartsSection builds a new
 * AppSection titled "Charts" from three of those fields.
 */
package vn.pelrevex.common.utils

import vn.pelrevex.common.models.menu.AppMenu
import vn.pelrevex.common.models.menu.AppSection
import vn.pelrevex.common.models.menu.MenuType

class MenuHelper() {
    companion object {
        /**
         * Each entry is created once, when the companion is first accessed. Because these are var,
         * reassigning one changes what every later getChartsSection call adds.
         */
        var AccountBusiness = AppMenu(MenuType.DISTRIBUTOR_BUSINESS, true)
        var AccountLandmark = AppMenu(MenuType.ACCOUNT_LANDMARK, true)
        var AccountFence = AppMenu(MenuType.ACCOUNT_FENCE, true)
        var AccountGeneral = AppMenu(MenuType.ACCOUNT_SETTING, true)
        var AccountFeedback = AppMenu(MenuType.ACCOUNT_FEEDBACK, true)
        var AccountRate = AppMenu(MenuType.ACCOUNT_RATE, false)
        var AccountShare = AppMenu(MenuType.ACCOUNT_SHARE, false)
        var ContactSupplier = AppMenu(MenuType.ACCOUNT_CONTACT_SUPPLIER, false)
        var AccountChangePassword = AppMenu(MenuType.ACCOUNT_CHANGE_PASSWORD, true)
        var AccountTicket = AppMenu(MenuType.ACCOUNT_TICKET, true)

        var ReportSummaryByDays = AppMenu(MenuType.REPORT_SUMMARY_BY_DAYS, true)
        var ReportChartFuel = AppMenu(MenuType.REPORT_CHART_FUEL, true)
        var ReportChartTemp = AppMenu(MenuType.REPORT_CHART_TEMPERATURE, true)
        var ReportChartSpeed = AppMenu(MenuType.REPORT_CHART_SPEED, true)
        var ReportMovementTrips = AppMenu(MenuType.REPORT_MOVEMENT_TRIPS, true)
        var ReportMovementTripDetail = AppMenu(MenuType.REPORT_MOVEMENT_TRIP_DETAIL, true)
        var ReportCameraPhotos = AppMenu(MenuType.REPORT_CAMERA_PHOTOS, true)
        var ReportCameraPlayback = AppMenu(MenuType.REPORT_CAMERA_PLAYBACK, true)
    }

    /**
     * Each call returns a fresh section with its own list, filled in the order fuel, temperature,
     * speed. The list holds the companion entries themselves rather than new AppMenu objects, so
     * sections from separate calls share them.
     */
    fun getChartsSection(): AppSection {
        val section = AppSection(
            "Charts",
            ArrayList(),
            50,
            60
        )
        section.menus.add(Companion.ReportChartFuel)
        section.menus.add(Companion.ReportChartTemp)
        section.menus.add(Companion.ReportChartSpeed)
        return section
    }
}
