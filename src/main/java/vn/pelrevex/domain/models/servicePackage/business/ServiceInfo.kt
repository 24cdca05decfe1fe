/*
 * Holds one service package's settings as nullable fields with defaults, so an instance can be
 * built from partial data; only type and sortOrder stay mutable.
 */
package vn.pelrevex.domain.models.servicePackage.business

/**
 * Passing a null or unlisted type to ServicePackageType.getByValue gives UNKNOWN.
 */
data class ServiceInfo(
    val id: Int? = null,
    val name: String? = "",
    val point: Int? = null,
    val trial: Int? = null,
    val maxCamera: Int? = null,
    val serviceId: Long? = null,
    val pointExtend: Int? = null,
    val pointImport: Int? = null,
    val localeKey: String? = null,
    val typeCamera: String? = null,
    val transferType: String? = "",
    val permissions: String? = null,
    val description: String? = null,
    val serviceDuration: Int? = null,
    val storageDuration: Int? = null,
    val extensions: Any? = null,
    val trialServiceDuration: Int? = null,
    var type: Int? = null,
    var sortOrder: Int? = null,
)
