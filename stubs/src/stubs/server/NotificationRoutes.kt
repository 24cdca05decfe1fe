/*
 * Stub server routes for the notification history (paged, by device, by id or key, read marks),
 * the alert event types and the payment transactions list.
 */
package stubs.server

import com.google.gson.JsonObject

fun notificationRoutes(r: Routes, store: Store) {
    val base = "/api/notifications/v1/history"

    r.get(base) { call ->
        var list = store.visibleNotifications(call)
        call.param("deviceId")?.takeIf { it.isNotBlank() }?.let { id -> list = list.filter { it.str("deviceId") == id } }
        // timeTo pages backwards (the oldest time already shown); timeEqual=1 keeps that time too.
        val equal = call.intParam("timeEqual") == 1
        parseTime(call.param("timeTo"))?.let { to ->
            list = list.filter { n -> (n.long("createdAtTs") ?: 0).let { if (equal) it <= to else it < to } }
        }
        parseTime(call.param("timeFrom"))?.let { from -> list = list.filter { (it.long("createdAtTs") ?: 0) >= from } }
        val page = list.page(call.intParam("pageNo"), call.intParam("pageSize"))
        ok(jsonOf("content" to page.map { store.notificationView(it) }, "totalRecord" to list.size))
    }

    r.put("$base/mark_read_all") { call ->
        val list = store.visibleNotifications(call)
        list.forEach { it.addProperty("isRead", 1); it.addProperty("isSeen", 1) }
        val page = list.page(1, call.intParam("pageSize") ?: 10)
        ok(jsonOf("content" to page.map { store.notificationView(it) }, "totalRecord" to list.size), "NOTIFICATION__MARKED_READ")
    }

    r.put("$base/mark_read/{notification_id}") { call ->
        val n = store.notification(call) { it.str("id") == call.path("notification_id") }
        n.addProperty("isRead", 1)
        n.addProperty("isSeen", 1)
        ok(store.notificationView(n), "NOTIFICATION__MARKED_READ")
    }

    r.get("$base/{notification_id}") { call ->
        ok(store.notificationView(store.notification(call) { it.str("id") == call.path("notification_id") }))
    }

    r.get("$base/key/{notification_key}") { call ->
        val ts = call.longParam("createdAtTs")?.let { if (it > 100_000_000_000L) it / 1000 else it }
        // createdAtTs narrows the lookup when given (keys repeat across time partitions on the platform).
        ok(store.notificationView(store.notification(call) {
            it.str("key") == call.path("notification_key") && (ts == null || ts == 0L || it.long("createdAtTs") == ts)
        }))
    }

    r.get("/api/alert/event-type") { call ->
        val types = store.list("eventTypes")
        ok(types.page(call.intParam("pageNo"), call.intParam("pageSize")).toJsonArray(), extra = totalOf(types.size))
    }

    r.post("/api/payment/transaction") { call ->
        val users = if (call.boolParam("subAccount") == true) store.treeIds(call.myId) else setOf(call.myId)
        val list = store.list("transactions")
            .filter { it.int("userIdFrom") in users || it.int("userIdTo") in users }
            .sortedByDescending { it.long("createdAtTs") ?: 0 }
        val page = list.page(call.intParam("pageNo"), call.intParam("pageSize"))
        ok(jsonOf("content" to page.map { t -> t.deepCopy().apply { addProperty("createdAt", formatTime(t.long("createdAtTs") ?: 0)) } },
            "totalRecord" to list.size))
    }
}

/** The notifications of the devices in the caller's account tree, newest first. */
fun Store.visibleNotifications(call: Call): List<JsonObject> {
    val users = treeIds(call.myId)
    return list("notifications").filter { it.int("userId") in users }.sortedByDescending { it.long("createdAtTs") ?: 0 }
}

private fun Store.notification(call: Call, predicate: (JsonObject) -> Boolean): JsonObject =
    visibleNotifications(call).firstOrNull(predicate) ?: throw ApiError(404, "NOTIFICATION__NOT_FOUND", "No such notification")

/** A notification as the app reads it: its time as text, the address of its place and its fence. */
fun Store.notificationView(n: JsonObject): JsonObject = n.deepCopy().apply {
    addProperty("createdAt", formatTime(n.long("createdAtTs") ?: 0))
    val lat = n.double("latitude")
    val lng = n.double("longitude")
    if (lat != null && lng != null) addProperty("address", Geo.address(this@notificationView, lat, lng))
    // The detail reads the place as lat/lng and the device as an object.
    addProperty("lat", lat)
    addProperty("lng", lng)
    find("devices", n.int("deviceId") ?: 0)?.let { d -> add("device", jsonOf("id" to d.int("id"), "name" to d.str("name"), "numberPlate" to d.str("numberPlate"))) }
    n.int("geofenceId")?.let { id -> find("fences", id)?.let { add("geofence", fenceView(it)) } }
}
