/*
 * Stub server routes for a distributor's business: importing stock devices into a customer's
 * account, renewing service with wallet points or service cards, changing the service package or
 * expiry date, and moving points and cards between wallets. Each "check" prices the operation
 * without changing anything; the operation itself pays, updates the devices and records a
 * transaction.
 */
package stubs.server

import com.google.gson.JsonObject
import java.util.Calendar

fun businessRoutes(r: Routes, store: Store) {
    val b = "/api/business/devices"

    r.post("$b/import/check") { call -> okFields { add("data", store.importPlan(call).summary()) } }
    r.post("$b/import") { call ->
        val plan = store.importPlan(call)
        store.pay(plan)
        val target = plan.target ?: throw ApiError(400, "USER__TARGET_NOT_FOUND", "Pick the account to import into")
        plan.devices.forEach { d ->
            d.addProperty("userId", target.int("id"))
            d.remove("groupId")
            d.addProperty("serviceId", plan.service.int("id"))
            d.addProperty("activeDate", formatTime(nowSeconds()))
            d.addProperty("status", if (d.double("lat") != null) "STOP" else "NODATA")
            call.param("icon")?.toIntOrNull()?.let { id -> store.list("icons").firstOrNull { it.int("id") == id }?.let { d.add("icon", it.deepCopy()) } }
            call.param("devType")?.toIntOrNull()?.let { d.addProperty("type", it) }
        }
        store.applyPlan(plan, call, type = 3, description = "Nhập thiết bị")
        ok(null, "DEVICE__IMPORTED_SUCCESSFULLY")
    }

    r.post("$b/extend/check") { call -> okFields { add("data", store.extendPlan(call, byCard = false).summary()) } }
    r.post("$b/extend") { call ->
        val plan = store.extendPlan(call, byCard = false)
        store.pay(plan)
        store.applyPlan(plan, call, type = 2, description = call.param("description") ?: "Gia hạn dịch vụ")
        ok(null, "DEVICE__UPDATED_SUCCESSFULLY")
    }

    r.post("$b/extend-by-card/check") { call -> okFields { add("data", store.extendPlan(call, byCard = true).summary()) } }
    r.post("$b/extend-by-card") { call ->
        val plan = store.extendPlan(call, byCard = true)
        store.pay(plan)
        store.applyPlan(plan, call, type = 2, description = call.param("description") ?: "Gia hạn dịch vụ bằng thẻ")
        ok(null, "DEVICE__UPDATED_SUCCESSFULLY")
    }

    r.post("$b/service-package/check") { call -> okFields { add("data", store.changePackagePlan(call).summary()) } }
    r.post("$b/service-package") { call ->
        val plan = store.changePackagePlan(call)
        store.pay(plan)
        plan.devices.forEach { it.addProperty("serviceId", plan.service.int("id")) }
        store.applyPlan(plan, call, type = 7, description = "Đổi gói dịch vụ")
        ok(null, "DEVICE__UPDATED_SUCCESSFULLY")
    }

    r.post("$b/service-expired/check") { call -> okFields { add("data", store.changeExpiryPlan(call).summary()) } }
    r.post("$b/service-expired") { call ->
        val plan = store.changeExpiryPlan(call)
        store.applyPlan(plan, call, type = 6, description = "Đổi hạn dịch vụ")
        ok(null, "DEVICE__UPDATED_SUCCESSFULLY")
    }

    r.post("/api/wallets/point/move") { call ->
        val (from, to) = store.walletPair(call)
        val point = call.intParam("point")?.takeIf { it > 0 } ?: throw ApiError(400, "WALLET__POINT_NOT_VALID", "Enter a number of points")
        if ((from.int("point") ?: 0) < point) throw ApiError(400, "WALLET__POINT_NOT_ENOUGH", "Not enough points")
        from.addProperty("point", (from.int("point") ?: 0) - point)
        to.addProperty("point", (to.int("point") ?: 0) + point)
        store.record(call, type = 0, from = from, to = to, point = point, description = call.param("description"))
        ok(null, "WALLET__MOVED_SUCCESSFULLY")
    }

    r.post("/api/wallets/cards/move") { call ->
        val (from, to) = store.walletPair(call)
        val count = call.intParam("card")?.takeIf { it > 0 } ?: throw ApiError(400, "WALLET__CARD_NOT_VALID", "Enter a number of cards")
        val serviceId = call.intParam("serviceId")
        val actionType = call.intParam("actionType")
        val source = store.list("walletCards").firstOrNull { it.int("userId") == from.int("id") && it.int("serviceId") == serviceId && it.int("actionType") == actionType }
        if ((source?.int("card") ?: 0) < count) throw ApiError(400, "WALLET__CARD_NOT_ENOUGH", "Not enough cards")
        source!!.addProperty("card", source.int("card")!! - count)
        val dest = store.list("walletCards").firstOrNull { it.int("userId") == to.int("id") && it.int("serviceId") == serviceId && it.int("actionType") == actionType }
            ?: jsonOf("id" to store.nextId("walletCards"), "userId" to to.int("id"), "serviceId" to serviceId, "actionType" to actionType, "card" to 0)
                .also { store.list("walletCards") += it }
        dest.addProperty("card", dest.int("card")!! + count)
        store.record(call, type = 0, from = from, to = to, point = 0, description = "Chuyển $count thẻ dịch vụ")
        ok(null, "WALLET__MOVED_SUCCESSFULLY")
    }
}

/** What an operation would do: the devices, the service, the payer, the cost and each device's new expiry. */
private class Plan(
    val devices: List<JsonObject>,
    val service: JsonObject,
    val payer: JsonObject,
    val points: Int,
    val cards: Int,
    val newExpiry: Map<JsonObject, String?>,
    val target: JsonObject? = null
) {
    fun summary(): JsonObject = jsonOf(
        "service" to service, "serviceId" to service.int("id"), "point" to points, "card" to cards,
        "total" to devices.size, "userFrom" to payer.int("id"), "userTo" to target?.int("id"),
        // A one-device operation also gives its expiry before and after at the top.
        "serviceExpireOld" to devices.singleOrNull()?.str("serviceExpire"), "serviceExpireNew" to devices.singleOrNull()?.let { newExpiry[it] },
        "devices" to devices.map { d ->
            jsonOf("id" to d.int("id"), "imei" to d.str("imei"), "name" to d.str("name"), "numberPlate" to d.str("numberPlate"),
                "serviceExpireOld" to d.str("serviceExpire"), "serviceExpireNew" to newExpiry[d])
        },
        "imeis" to devices.map { it.str("imei") }
    )
}

private fun Store.payer(call: Call): JsonObject =
    user(call.firstInt("userFrom") ?: call.myId)?.takeIf { it.int("id") in treeIds(call.myId) }
        ?: throw ApiError(400, "USER__SOURCE_NOT_FOUND", "Pick the paying account")

private fun Store.service(id: Int?): JsonObject =
    list("services").firstOrNull { it.int("id") == id } ?: throw ApiError(400, "SERVICE__NOT_FOUND", "No service package $id")

private fun Store.devicesByImei(call: Call): List<JsonObject> {
    val imeis = call.textList("imeis", "devices", "imei")
    if (imeis.isEmpty()) throw ApiError(400, "DEVICE__NOT_SELECTED", "Enter at least one IMEI")
    return imeis.map { imei ->
        list("devices").firstOrNull { it.str("imei") == imei }?.takeIf { it.int("userId") in treeIds(call.myId) }
            ?: throw ApiError(404, "DEVICE__NOT_FOUND", "No device with IMEI $imei")
    }
}

/** The expiry after adding the service's months to the later of now and the current expiry. */
private fun extendedExpiry(current: String?, months: Int): String {
    val cal = Calendar.getInstance(APP_ZONE)
    val currentSec = runCatching { parseTime(current) }.getOrNull()
    if (currentSec != null && currentSec > nowSeconds()) cal.timeInMillis = currentSec * 1000
    cal.add(Calendar.MONTH, months)
    return formatTime(cal.timeInMillis / 1000, "yyyy-MM-dd 23:59:59")
}

private fun Store.importPlan(call: Call): Plan {
    val payer = payer(call)
    // The check only prices the import and names no account; the import itself must.
    val target = call.firstInt("userId")?.let { id ->
        user(id)?.takeIf { it.int("id") in treeIds(call.myId) } ?: throw ApiError(400, "USER__TARGET_NOT_FOUND", "Pick the account to import into")
    }
    val service = service(call.firstInt("serviceId"))
    val devices = devicesByImei(call)
    devices.firstOrNull { it.str("status") != "INACTIVE" }?.let {
        throw ApiError(400, "DEVICE__NOT_IN_STOCK", "Device ${it.str("imei")} is already in use")
    }
    val months = service.int("serviceDuration") ?: 12
    return Plan(devices, service, payer, (service.int("pointImport") ?: service.int("point") ?: 0) * devices.size, 0,
        devices.associateWith { extendedExpiry(null, months) }, target)
}

private fun Store.extendPlan(call: Call, byCard: Boolean): Plan {
    val payer = payer(call)
    val devices = devicesByImei(call)
    val serviceIds = devices.map { it.int("serviceId") }.distinct()
    val service = service(serviceIds.first())
    val months = service.int("serviceDuration") ?: 12
    return Plan(devices, service, payer, if (byCard) 0 else (service.int("pointExtend") ?: service.int("point") ?: 0) * devices.size,
        if (byCard) devices.size else 0, devices.associateWith { extendedExpiry(it.str("serviceExpire"), months) })
}

private fun Store.changePackagePlan(call: Call): Plan {
    val payer = payer(call)
    val devices = devicesByImei(call)
    val service = service(call.firstInt("serviceId"))
    devices.firstOrNull { it.int("serviceId") == service.int("id") }?.let {
        throw ApiError(400, "DEVICE__SAME_SERVICE", "Device ${it.str("imei")} already has this package")
    }
    // The new package costs its price less what is left of the old one, never below zero.
    val points = devices.sumOf { d ->
        val old = list("services").firstOrNull { it.int("id") == d.int("serviceId") }
        ((service.int("point") ?: 0) - (old?.int("point") ?: 0)).coerceAtLeast(0)
    }
    return Plan(devices, service, payer, points, 0, devices.associateWith { it.str("serviceExpire") })
}

private fun Store.changeExpiryPlan(call: Call): Plan {
    val payer = payer(call)
    val devices = devicesByImei(call)
    val expiry = parseTime(call.param("serviceExpire")) ?: throw ApiError(400, "DEVICE__EXPIRED_DATE_NOT_VALID", "Pick the new expiry date")
    val service = service(devices.first().int("serviceId"))
    return Plan(devices, service, payer, 0, 0, devices.associateWith { formatTime(expiry, "yyyy-MM-dd 23:59:59") })
}

/** Takes the plan's points or cards from the payer's wallet; 400 when it holds too few. */
private fun Store.pay(plan: Plan) {
    val have = plan.payer.int("point") ?: 0
    if (have < plan.points) throw ApiError(400, "WALLET__POINT_NOT_ENOUGH", "Needs ${plan.points} points, the wallet has $have")
    val cardRows = list("walletCards").filter { it.int("userId") == plan.payer.int("id") && it.int("serviceId") == plan.service.int("id") }
    if (plan.cards > 0 && cardRows.sumOf { it.int("card") ?: 0 } < plan.cards)
        throw ApiError(400, "WALLET__CARD_NOT_ENOUGH", "Needs ${plan.cards} cards of ${plan.service.str("name")}")
    plan.payer.addProperty("point", have - plan.points)
    var left = plan.cards
    for (row in cardRows) {
        val take = minOf(left, row.int("card") ?: 0)
        row.addProperty("card", (row.int("card") ?: 0) - take)
        left -= take
    }
}

/** Sets each device's new expiry (an expired device runs again) and records one transaction per device. */
private fun Store.applyPlan(plan: Plan, call: Call, type: Int, description: String) {
    for (d in plan.devices) {
        val old = d.str("serviceExpire")
        plan.newExpiry[d]?.let { d.addProperty("serviceExpire", it); d.addProperty("expiredAt", it) }
        if (d.str("status") == "EXPIRED" && (parseTime(d.str("expiredAt")) ?: 0) > nowSeconds()) d.addProperty("status", "STOP")
        d.addProperty("changedAt", nowSeconds())
        record(call, type, plan.payer, plan.target ?: user(d.int("userId"))!!, plan.points / plan.devices.size, description, d, old)
    }
}

private fun Store.walletPair(call: Call): Pair<JsonObject, JsonObject> {
    val mine = treeIds(call.myId)
    val from = user(call.firstInt("userSell"))?.takeIf { it.int("id") in mine } ?: throw ApiError(400, "USER__SOURCE_NOT_FOUND", "Pick the source account")
    val to = user(call.firstInt("userReceive"))?.takeIf { it.int("id") in mine } ?: throw ApiError(400, "USER__TARGET_NOT_FOUND", "Pick the target account")
    if (from.int("id") == to.int("id")) throw ApiError(400, "WALLET__SAME_ACCOUNT", "Source and target are the same account")
    return from to to
}

private fun Store.record(
    call: Call, type: Int, from: JsonObject, to: JsonObject, point: Int, description: String?,
    device: JsonObject? = null, oldExpiry: String? = null
) {
    list("transactions") += jsonOf(
        "id" to nextId("transactions").toString(), "type" to type, "status" to 1,
        "userIdFrom" to from.int("id"), "userIdTo" to to.int("id"),
        "userNameFrom" to from.str("username"), "userNameTo" to to.str("username"),
        "deviceId" to device?.int("id"), "imei" to device?.str("imei"), "deviceName" to device?.str("name"),
        "vehiclePlate" to device?.str("numberPlate"), "point" to point,
        "serviceExpireOld" to oldExpiry, "serviceExpireNew" to device?.str("serviceExpire"),
        "createdAtTs" to nowSeconds(), "description" to description, "createdBy" to call.myId, "createdByName" to call.me.str("username")
    )
}
