/*
 * Reply carrying the logged points of one device over the range.
 */
package vn.pelrevex.domain.models.datalog

import vn.pelrevex.domain.models.BaseAPIResponse

data class DataLogResponse(
    val data: List<DataLogPoint>? = null
) : BaseAPIResponse()
