/*
 * Reply carrying the documents of one account.
 */
package vn.pelrevex.domain.models.document

import vn.pelrevex.domain.models.BaseAPIResponse

data class DocumentListResponse(
    val result: List<Document>? = null
) : BaseAPIResponse()
