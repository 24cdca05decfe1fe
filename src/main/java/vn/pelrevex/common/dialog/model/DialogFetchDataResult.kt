/*
 * Outcome of loading a dialog's data: one failure object, or one success type per dialog kind
 * carrying its response.
 */
package vn.pelrevex.common.dialog.model

import vn.pelrevex.domain.models.alertGov.GovAlertResponse
import vn.pelrevex.domain.models.device.DeviceListResponse
import vn.pelrevex.domain.models.notice.NoticeActiveListResponse

/**
 * Result of loading the data for a dialog
 */
sealed class DialogFetchDataResult {
    /**
     * A single shared instance for any failed load, carrying no error details.
     */
    data object LoadDialogDataFail : DialogFetchDataResult()

    class LoadServiceNoticeSuccess(val response: DeviceListResponse) : DialogFetchDataResult()
    class LoadActiveNoticeSuccess(val response: NoticeActiveListResponse) : DialogFetchDataResult()
    class LoadSentGovSuccess(val response: GovAlertResponse) : DialogFetchDataResult()
    class LoadAppUpdateSuccess(val versionCode: Int) : DialogFetchDataResult()
}
