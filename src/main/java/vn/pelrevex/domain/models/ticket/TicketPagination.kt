/*
 * Where a page of ticket comments stands: pageIndex counts from 1, so the last page has
 * pageIndex == totalPages.
 */
package vn.pelrevex.domain.models.ticket

data class TicketPagination(
    val pageIndex: Int? = null,
    val pageSize: Int? = null,
    val totalPages: Int? = null,
    val totalRecords: Int? = null
)
