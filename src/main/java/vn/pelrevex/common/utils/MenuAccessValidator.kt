package vn.pelrevex.common.utils

import android.content.Context
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.menu.MenuType

/**
 * Decides whether a menu entry may be shown by looking up a per-MenuType check; the checks run on
 * every call, so results follow the current permission state.
 */
class MenuAccessValidator {
    /**
     * Only checks that need a Context receive one; the rest are stored without it, so validator
     * can pass context uniformly.
     */
    private sealed class MenuValidateWrapper {
        class WithoutContext(val validator: () -> Boolean) : MenuValidateWrapper()
        class WithContext(val validator: (context: Context) -> Boolean) : MenuValidateWrapper()
    }

    companion object {
        /**
         * Exposed as a read-only Map, so entries are fixed after initialisation. A new MenuType
         * must be added here or validator returns false for it. If a key appeared twice, the later
         * pair would replace the earlier one.
         */
        private val accessHashMap: Map<MenuType, MenuValidateWrapper> = mutableMapOf(
            // #1: Báo cáo ngày
            MenuType.REPORT_SUMMARY_BY_DAYS to MenuValidateWrapper.WithoutContext(::canUseReportSummaryByDays),
            // #2: Báo cáo thiết bị
            MenuType.REPORT_SUMMARY_BY_DEVICE to MenuValidateWrapper.WithoutContext(::canUseReportSummaryByDevice),
            // #3: Biểu đồ nhiên liệu
            MenuType.REPORT_CHART_FUEL to MenuValidateWrapper.WithoutContext(::canUseReportChartFuel),
            // #4: Nhiệt độ và vận tốc
            MenuType.REPORT_CHART_TEMPERATURE to MenuValidateWrapper.WithoutContext(::canUseReportChartTemperature),
            // #5: Tốc độ trung bình
            MenuType.REPORT_CHART_SPEED to MenuValidateWrapper.WithoutContext(::canUseReportChartSpeed),
            // #6: Danh sách báo cáo
            MenuType.REPORT_MOVEMENT_TRIPS to MenuValidateWrapper.WithoutContext(::canUseReportMovementTrips),
            // #7: Chi tiết hành trình
            MenuType.REPORT_MOVEMENT_TRIP_DETAIL to MenuValidateWrapper.WithoutContext(::canUseReportMovementTripDetail),
            // #8: Hình ảnh
            MenuType.REPORT_PHOTO to MenuValidateWrapper.WithoutContext(::canUseReportPhoto),
            // #9: Tải video
            MenuType.UTILITY_DOWNLOAD_VIDEO to MenuValidateWrapper.WithoutContext(::canUseUtilityDownloadVideo),
            // #10: Ghi thẻ lái xe
            MenuType.ACCOUNT_WRITE_DRIVER_CARD to MenuValidateWrapper.WithoutContext(::canUseAccountWriteDriverCard),
            // #11: Ghi thẻ lái xe (NFC)
            MenuType.ACCOUNT_WRITE_DRIVER_CARD_BY_NFC to MenuValidateWrapper.WithContext(::canUseAccountWriteDriverCardByNfc),
            // #12: Nhắc nhở
            MenuType.ACCOUNT_REMINDER to MenuValidateWrapper.WithoutContext(::canUseAccountReminder),
            // #13: Chia sẻ vị trí
            MenuType.ACCOUNT_LOCATION_SHARE to MenuValidateWrapper.WithoutContext(::canUseAccountLocationShare),
            // #14: Báo cáo đại lý
            MenuType.DISTRIBUTOR_STATUS_REPORT to MenuValidateWrapper.WithoutContext(::canUseDistributorStatusReport),
            // #15: Quản lý thông tin lái xe
            MenuType.ACCOUNT_MANAGEMENT_DRIVER to MenuValidateWrapper.WithoutContext(::canUseAccountManagementDriver),
            // #16: Quản lý chứng từ
            MenuType.ACCOUNT_DOCUMENT to MenuValidateWrapper.WithoutContext(::canUseAccountDocument),
            // #17: Geofence
            MenuType.ACCOUNT_FENCE to MenuValidateWrapper.WithoutContext(::canUseAccountFence),
            // #18: Landmark
            MenuType.ACCOUNT_LANDMARK to MenuValidateWrapper.WithoutContext(::canUseAccountLandmark),
            // #19: Gia hạn dịch vụ
            MenuType.BUSINESS_DEVICE_RENEWAL to MenuValidateWrapper.WithoutContext(::canUseBusinessDeviceRenewal),
            // #20: Thêm thiết bị
            MenuType.BUSINESS_DEVICE_ADD to MenuValidateWrapper.WithoutContext(::canUseBusinessDeviceAdd),
            // #21: Chuyển điểm giữa các ví
            MenuType.BUSINESS_MOVE_WALLET_POINT to MenuValidateWrapper.WithoutContext(::canUseBusinessMoveWalletPoint),
            // #22: Chuyển tiền giữa các ví
            MenuType.BUSINESS_MOVE_WALLET_CARD to MenuValidateWrapper.WithoutContext(::canUseBusinessMoveWalletCard),
            // #23: Đổi gói dịch vụ
            MenuType.BUSINESS_DEVICE_CHANGE_SERVICE_PACKAGE to MenuValidateWrapper.WithoutContext(::canUseBusinessDeviceChangeServicePackage),
            // #24: Gia hạn gói dịch vụ
            MenuType.BUSINESS_DEVICE_MODIFY_SERVICE_PACKAGE to MenuValidateWrapper.WithoutContext(::canUseBusinessDeviceModifyServicePackage),
            // #25: Thêm Tài khoản
            MenuType.BUSINESS_USER_ADD to MenuValidateWrapper.WithoutContext(::canUseBusinessUserAdd),
            // #26: Chuyển tài khoản
            MenuType.BUSINESS_USER_MOVE to MenuValidateWrapper.WithoutContext(::canUseBusinessUserMove),
            // #27: Chuyển thiết bị
            MenuType.BUSINESS_DEVICE_MOVE to MenuValidateWrapper.WithoutContext(::canUseBusinessDeviceMove),
            // #28: Reset password
            MenuType.BUSINESS_USER_RESET_PASSWORD to MenuValidateWrapper.WithoutContext(::canUseBusinessUserResetPassword)
        )

        /**
         * context is forwarded only to WithContext checks; for all others it is ignored.
         */
        fun validator(menuType: MenuType, context: Context): Boolean {
            // run is inline, so this return false exits validator itself. Any MenuType without an
            // entry is denied and logged, never thrown.
            val validateWrapper = accessHashMap[menuType] ?: run {
                LogHelper.logError("not found validator from MenuType: $menuType")
                return false
            }

            // The when is exhaustive over the sealed wrapper and needs no else, so adding a
            // wrapper kind fails to compile until it is handled here.
            return when (validateWrapper) {
                is MenuValidateWrapper.WithoutContext -> validateWrapper.validator.invoke()
                is MenuValidateWrapper.WithContext -> validateWrapper.validator.invoke(context)
            }
        }

        // #1: Báo cáo ngày
        fun canUseReportSummaryByDays(): Boolean {
            // Checks that return true leave the entry available to every user; the map entry still
            // matters, since an unmapped type is denied.
            return true
        }

        // #2: Báo cáo thiết bị
        fun canUseReportSummaryByDevice(): Boolean {
            return true
        }

        // #3: Biểu đồ nhiên liệu
        fun canUseReportChartFuel(): Boolean {
            return true
        }

        // #4: Nhiệt độ và vận tốc
        fun canUseReportChartTemperature(): Boolean {
            return true
        }

        // #5: Tốc độ trung bình
        fun canUseReportChartSpeed(): Boolean {
            return true
        }

        // #6: Danh sách báo cáo
        fun canUseReportMovementTrips(): Boolean {
            return true
        }

        // #7: Chi tiết hành trình
        fun canUseReportMovementTripDetail(): Boolean {
            return true
        }

        // #8: Hình ảnh
        fun canUseReportPhoto(): Boolean {
            return true
        }

        // #9: Tải video
        fun canUseUtilityDownloadVideo(): Boolean {
            // Gated by PermissionHelper rather than fixed, like #12, #14 to #16 and #20 to #24.
            return PermissionHelper.canManageDownloadVideo()
        }

        // #10: Ghi thẻ lái xe
        fun canUseAccountWriteDriverCard(): Boolean {
            return true
        }

        // #11: Ghi thẻ lái xe (NFC)
        fun canUseAccountWriteDriverCardByNfc(context: Context): Boolean {
            // Only whether an adapter could be obtained matters; the adapter itself is not kept.
            val nfcAdapter = NfcVHelper.initNfcAdapter(context)
            // destroy runs before the return, so every probe pairs one init with one destroy, even
            // when the result is null.
            NfcVHelper.destroy()
            return nfcAdapter != null
        }

        // #12: Nhắc nhở
        fun canUseAccountReminder(): Boolean {
            return PermissionHelper.canManageRemind()
        }

        // #13: Chia sẻ vị trí
        fun canUseAccountLocationShare(): Boolean {
            return true
        }

        // #14: Báo cáo đại lý
        fun canUseDistributorStatusReport(): Boolean {
            return PermissionHelper.hasDistributorMenu()
        }

        // #15: Quản lý thông tin lái xe
        fun canUseAccountManagementDriver(): Boolean {
            return PermissionHelper.canManageDriver()
        }

        // #16: Chứng từ
        fun canUseAccountDocument(): Boolean {
            return PermissionHelper.canManageDocument()
        }

        // #17: Geofence
        fun canUseAccountFence(): Boolean {
            return true
        }

        // #18: Landmark
        fun canUseAccountLandmark(): Boolean {
            return true
        }

        // #19: Gia hạn dịch vụ
        fun canUseBusinessDeviceRenewal(): Boolean {
            return true
        }

        // #20: Thêm thiết bị
        fun canUseBusinessDeviceAdd(): Boolean {
            return PermissionHelper.canAddDevice()
        }

        // #21: Chuyển điểm giữa các ví
        fun canUseBusinessMoveWalletPoint(): Boolean {
            return PermissionHelper.canMovePoint()
        }

        // #22: Chuyển tiền giữa các ví
        fun canUseBusinessMoveWalletCard(): Boolean {
            return PermissionHelper.canMoveCard()
        }

        // #23: Đổi gói dịch vụ
        fun canUseBusinessDeviceChangeServicePackage(): Boolean {
            return PermissionHelper.canChangeServicePackage()
        }

        // #24: Gia hạn gói dịch vụ
        fun canUseBusinessDeviceModifyServicePackage(): Boolean {
            // This entry uses the expiration-date permission, not the service-package permission
            // used by #23.
            return PermissionHelper.canChangeServiceExpirationDate()
        }

        // #25: Thêm Tài khoản
        fun canUseBusinessUserAdd(): Boolean {
            return true
        }

        // #26: Chuyển tài khoản
        fun canUseBusinessUserMove(): Boolean {
            return true
        }

        // #27: Chuyển thiết bị
        fun canUseBusinessDeviceMove(): Boolean {
            return true
        }

        // #28: Reset password
        fun canUseBusinessUserResetPassword(): Boolean {
            return true
        }
    }


}
