/*
 * The supplier's departments a request can be addressed to.
 */
package vn.pelrevex.domain.models.department

enum class DepartmentType {
    SUPPORT,
    CUSTOMER_CARE,
    SALE,
    ACCOUNTANT
}
