/*
 * Reply carrying one document as saved.
 */
package vn.pelrevex.domain.models.document

import vn.pelrevex.domain.models.BaseAPIResponse

data class DocumentDetailResponse(
    val result: Document? = null
) : BaseAPIResponse()
