/*
 * Shapes a geofence can have; typeName is the value stored in the fence's type.
 */
package vn.pelrevex.domain.models.fence

enum class FenceType(val typeName: String) {
    CIRCLE("circle"),
    POLYGON("polygon")
}
