/*
 * Stub server routes for device lists and searches, moving devices between accounts, the device
 * filter, cameras, and creating, changing and deleting fences and landmarks.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun deviceRoutes(r: Routes, store: Store) {
    r.get("/api/settings/devices") { call ->
        val name = call.param("name")
        val imei = call.param("imei")
        val devices = store.devicesOf(store.scope(call))
            .filter { it.str("name").matches(name) && it.str("imei").matches(imei) }
            .sortedBy { it.str("name") ?: "" }
        ok(devices.page(call.intParam("pageNo"), call.intParam("pageSize")).map { store.detailView(it) }.toJsonArray(), extra = totalOf(devices.size))
    }

    r.get("/api/settings/devices/search") { call ->
        val text = call.param("fullTextSearch")
        val devices = store.devicesOf(store.scope(call, call.boolParam("subAccount") ?: true))
            .filter { it.str("name").matches(text) || it.str("imei").matches(text) || it.str("numberPlate").matches(text) }
            .sortedBy { it.str("name") ?: "" }
        ok(devices.page(call.intParam("pageNo"), call.intParam("pageSize")).map { store.detailView(it) }.toJsonArray(), extra = totalOf(devices.size))
    }

    r.put("/api/settings/devices/move") { call ->
        val target = store.user(call.firstInt("userId", "userTo", "userReceive", "targetUserId", "toUserId"))
            ?.takeIf { it.int("id") in store.treeIds(call.myId) } ?: throw ApiError(400, "USER__TARGET_NOT_FOUND", "Pick the account to move to")
        val keys = call.textList("imeis", "deviceIds", "devices", "imei", "deviceId")
        if (keys.isEmpty()) throw ApiError(400, "DEVICE__NOT_SELECTED", "Pick the devices to move")
        val devices = keys.map { store.visibleDevice(call, it) }
        devices.forEach {
            it.addProperty("userId", target.int("id"))
            it.remove("groupId")
            it.addProperty("changedAt", nowSeconds())
        }
        ok(null, "DEVICE__MOVED_SUCCESSFULLY")
    }

    r.post("/api/settings/devices/filter") { call ->
        val text = call.param("fullTextSearch")
        val features = call.param("hasFeatures").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val devices = store.devicesOf(store.scope(call))
            .filter { it.str("name").matches(text) || it.str("imei").matches(text) || it.str("numberPlate").matches(text) }
            .filter { d -> hasOption(call.param("hasSensors"), (d.arr("sensors") ?: JsonArray()).map { it.asJsonObject.str("type") ?: "" }) }
            .filter { d -> hasOption(call.param("hasCameras"), store.list("cameras").filter { it.int("deviceId") == d.int("id") }.map { "camera" }) }
            .filter { d -> features.all { f -> d.obj("installSignal")?.bool(f) == true } }
            .sortedBy { it.str("name") ?: "" }
        ok(devices.page(call.intParam("pageNo"), call.intParam("pageSize")).map { store.detailView(it) }.toJsonArray(), extra = totalOf(devices.size))
    }

    r.get("/api/cameras") { call ->
        val device = store.visibleDevice(call, call.required("deviceId"))
        val cameras = store.list("cameras").filter { it.int("deviceId") == device.int("id") }.sortedBy { it.int("channelId") ?: 0 }
        val page = cameras.page(call.intParam("pageNo"), call.intParam("pageSize"))
        okFields {
            add("data", page.map { store.cameraView(call, it) }.toJsonArray())
            // The same channels as records with their state (as seeded, else online, visible, not shared).
            add("rows", page.map { c ->
                jsonOf("id" to c.int("id"), "cameraId" to c.int("id"), "channelName" to c.str("name"),
                    "status" to (c.str("status") ?: "1"), "privacy" to (c.str("privacy") ?: "0"), "isShared" to (c.int("isShared") ?: 0))
            }.toJsonArray())
            totalOf(cameras.size).forEach { (k, v) -> add(k, v) }
        }
    }

    // Fences
    r.get("/api/geofences/{fence_id}") { call -> ok(store.fenceView(store.ownItem(call, "fences", call.path("fence_id")))) }

    r.post("/api/geofences") { call ->
        val fence = jsonOf("id" to store.nextId("fences"), "userId" to call.myId, "active" to 1)
        store.fillFence(call, fence)
        store.list("fences") += fence
        ok(store.fenceView(fence), "GEOFENCE__CREATED_SUCCESSFULLY")
    }

    r.put("/api/geofences/{fence_id}") { call ->
        val fence = store.ownItem(call, "fences", call.path("fence_id"))
        store.fillFence(call, fence)
        ok(store.fenceView(fence), "GEOFENCE__UPDATED_SUCCESSFULLY")
    }

    r.delete("/api/geofences/{fence_id}") { call ->
        store.list("fences").remove(store.ownItem(call, "fences", call.path("fence_id")))
        ok(null, "GEOFENCE__DELETED_SUCCESSFULLY")
    }

    // Landmarks (points of interest)
    r.get("/api/pois/{landmark_id}") { call -> ok(store.ownItem(call, "landmarks", call.path("landmark_id"))) }

    r.post("/api/pois") { call ->
        val landmark = jsonOf("id" to store.nextId("landmarks"), "userId" to call.myId)
        store.fillLandmark(call, landmark)
        store.list("landmarks") += landmark
        ok(landmark, "POI__CREATED_SUCCESSFULLY")
    }

    r.put("/api/pois/{landmark_id}") { call ->
        val landmark = store.ownItem(call, "landmarks", call.path("landmark_id"))
        // Filled on a copy: a refused edit leaves the landmark as it was.
        val edited = landmark.deepCopy().also { store.fillLandmark(call, it) }
        edited.entrySet().forEach { (k, v) -> landmark.add(k, v) }
        ok(landmark, "POI__UPDATED_SUCCESSFULLY")
    }

    r.delete("/api/pois/{landmark_id}") { call ->
        store.list("landmarks").remove(store.ownItem(call, "landmarks", call.path("landmark_id")))
        ok(null, "POI__DELETED_SUCCESSFULLY")
    }
}

/**
 * A filter option against what a device has: empty means any; "1"/"true" needs something,
 * "0"/"false" needs nothing; other text is a list of kinds of which the device needs one.
 */
private fun hasOption(option: String?, has: List<String>): Boolean {
    val o = option?.trim()?.lowercase().orEmpty()
    return when {
        o.isEmpty() || o == "-1" || o == "all" -> true
        o == "1" || o == "true" -> has.isNotEmpty()
        o == "0" || o == "false" -> has.isEmpty()
        else -> o.split(',').map { it.trim() }.any { it in has.map(String::lowercase) }
    }
}

/** A fence or landmark of the caller's account tree; 404 otherwise. */
private fun Store.ownItem(call: Call, collection: String, id: String): JsonObject =
    find(collection, id)?.takeIf { it.int("userId") in treeIds(call.myId) }
        ?: throw ApiError(404, "${collection.uppercase()}__NOT_FOUND", "No ${collection.dropLast(1)} $id")

private fun Store.fillFence(call: Call, fence: JsonObject) {
    val body = call.bodyObject()
    body.str("name")?.let { fence.addProperty("name", it.trim()) }
    if (fence.str("name").isNullOrBlank()) throw ApiError(400, "GEOFENCE__NAME_EMPTY", "Name is required")
    body.int("userId")?.takeIf { it in treeIds(call.myId) }?.let { fence.addProperty("userId", it) }
    body.str("type")?.lowercase()?.let { fence.addProperty("type", it) }
    body.int("active")?.let { fence.addProperty("active", it) }
    body.double("radius")?.let { fence.addProperty("radius", it) }
    body.get("points")?.let { pts ->
        val list = if (pts.isJsonArray) pts.asJsonArray else runCatching { com.google.gson.JsonParser.parseString(pts.asString).asJsonArray }.getOrNull()
        list ?: throw ApiError(400, "GEOFENCE__POINTS_NOT_VALID", "points is not a list")
        fence.add("points", list)
    }
    val count = fence.arr("points")?.size() ?: 0
    when (fence.str("type")) {
        "circle" -> if (count < 1 || (fence.double("radius") ?: 0.0) <= 0) throw ApiError(400, "GEOFENCE__RADIUS_NOT_VALID", "A circle needs a centre and a radius")
        "polygon" -> if (count < 3) throw ApiError(400, "GEOFENCE__POINTS_NOT_VALID", "A polygon needs at least 3 points")
        else -> throw ApiError(400, "GEOFENCE__TYPE_NOT_VALID", "type must be circle or polygon")
    }
}

private fun Store.fillLandmark(call: Call, landmark: JsonObject) {
    val body = call.bodyObject()
    body.str("name")?.let { landmark.addProperty("name", it.trim()) }
    if (landmark.str("name").isNullOrBlank()) throw ApiError(400, "POI__NAME_EMPTY", "Name is required")
    body.int("userId")?.takeIf { it in treeIds(call.myId) }?.let { landmark.addProperty("userId", it) }
    body.str("description")?.let { landmark.addProperty("description", it) }
    // The icon type picked in the app: its id and names.
    body.int("poiType")?.let { landmark.addProperty("poiType", it) }
    body.str("typeName")?.let { landmark.addProperty("typeName", it) }
    body.str("poiTypeName")?.let { landmark.addProperty("poiTypeName", it) }
    body.double("lat")?.let { landmark.addProperty("lat", it) }
    body.double("lng")?.let { landmark.addProperty("lng", it) }
    val lat = landmark.double("lat")
    val lng = landmark.double("lng")
    if (lat == null || lng == null || lat !in -90.0..90.0 || lng !in -180.0..180.0) throw ApiError(400, "POI__POSITION_NOT_VALID", "lat/lng are not valid")
}
