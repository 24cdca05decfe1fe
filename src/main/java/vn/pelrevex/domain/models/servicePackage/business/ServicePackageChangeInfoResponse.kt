/*
 * Reply of the service-package change check: the device's package before and after.
 */
package vn.pelrevex.domain.models.servicePackage.business

import vn.pelrevex.domain.models.BaseAPIResponse

data class ServicePackageChangeInfoResponse(
    val data: ServicePackageChangeInfo? = null
) : BaseAPIResponse()
