/*
 * Holds one transaction record as a single Kotlin data class, with no behaviour of its own beyond
 * the equality, hashing, copy and toString that a data class generates from its constructor
 * properties.
 */
package vn.pelrevex.domain.models.transaction

import vn.pelrevex.domain.models.servicePackage.business.ServiceInfo

/**
 * Every property except isRead is nullable and defaults to null, so a caller can build an instance
 * from any subset of fields. Only id is read-only, so the rest can be changed after construction.
 * Timestamps such as createdAt and cancelAt are plain strings that this class never parses. isRead
 * is the one non-null field and starts at 0.
 */
data class Transaction(

    val id: String? = null,
    var userIdFrom: Int? = null,
    var userIdTo: Int? = null,
    var deviceId: Int? = null,
    var imei: String? = null,
    var point: Int? = null,
    var pointUserIdFrom: Int? = null,
    var pointUserIdTo: Int? = null,
    var serviceExpireOld: String? = null,
    var serviceExpireNew: String? = null,
    var type: Int? = null,
    var status: Int? = null,
    var description: String? = null,
    var descriptionCancel: String? = null,
    var cancelAt: String? = null,
    var createdAt: String? = null,
    var createdBy: Int? = null,
    var serviceOld: ServiceInfo? = null,
    var serviceNew: ServiceInfo? = null,
    var key: String? = null,
    var preOrderId: Int? = null,
    var ccid: String? = null,
    var month: Int? = null,
    var keyGroup: String? = null,

    var saleOrderItem: Int? = null,
    var cardType: Int? = null,
    var simno: String? = null,
    var userNameTo: String? = null,

    var userNameFrom: String? = null,
    var deviceName: String? = null,
    var vehiclePlate: String? = null,
    var createdByName: String? = null,
    var distributorId: Int? = null,
    var distributorName: String? = null,
    var distributorKey: String? = null,
    var pointDistributor: Int? = null,
    var typeId: Int? = null,
    var typeName: String? = null,
    var pointUnitDistributor: Int? = null,
    var isRead: Int = 0
)
