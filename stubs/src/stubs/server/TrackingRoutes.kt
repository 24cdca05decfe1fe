/*
 * Stub server routes for live tracking (device list, one device, tail, distributor search, photos,
 * storage), route replay and distance, fences, landmarks, government-sent devices and geocoding.
 * Positions come from the seed's devices and their tracks (time-ordered points).
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Registers the tracking, replay, fence, landmark, government and geocoding handlers on r; each
 * reads the in-memory Store directly and builds its reply with the Store helpers below
 * (trackingView, detailView, fenceView, photoView, govView, playback). Single-device routes go
 * through visibleDevice, which takes an id or IMEI and answers 404 when the owner is outside the
 * caller's tree, while list routes filter by store.scope(call). Only the photo file route is
 * registered open; every other route here needs a token. Time parameters go through parseTime,
 * which takes seconds, milliseconds or several date patterns and answers 400 for any other text.
 */
fun trackingRoutes(r: Routes, store: Store) {
    r.get("/api/map/tracking") { call ->
        val devices = store.devicesOf(store.treeIds(store.scope(call).first()))
        ok(devices.sortedForTracking(call).map { store.trackingView(it) }.toJsonArray())
    }

    r.get("/api/map/tracking/items") { call ->
        // Only the devices that changed since timeFrom (the server time of the caller's last load).
        val since = parseTime(call.param("timeFrom")) ?: 0L
        val devices = store.devicesOf(store.treeIds(store.scope(call).first()))
            .filter { (it.long("changedAt") ?: it.long("updatetimeUTC") ?: 0L) >= since }
        ok(devices.sortedForTracking(call).map { store.trackingView(it) }.toJsonArray())
    }

    r.get("/api/map/tracking/{device_id}") { call ->
        ok(store.trackingView(store.visibleDevice(call, call.path("device_id"))))
    }

    r.get("/api/map/tracking-tail/{device_id}") { call ->
        val device = store.visibleDevice(call, call.path("device_id"))
        val to = parseTime(call.param("timeTo")) ?: nowSeconds()
        // The tail is the last half hour of the track up to timeTo, oldest first.
        val points = store.trackOf(device).filter { (it.long("timestampUTC") ?: 0) in (to - TAIL_SECONDS)..to }
        // Sent as "lat,lng" pairs joined by ";" (pts), with the newest point's time (apt).
        ok(jsonOf("pts" to points.joinToString(";") { "${it.double("lat")},${it.double("lng")}" },
            "apt" to points.lastOrNull()?.let { formatTime(it.long("timestampUTC")!!) }))
    }

    r.get("/api/map/tracking/extra") { call ->
        val device = store.visibleDevice(call, call.required("deviceId"))
        val storage = device.obj("storage")?.deepCopy()
        ok(storage)
    }

    r.get("/api/photo/tracking") { call ->
        val ids = call.param("deviceIds").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        // Each asked device with its photos, newest first.
        val result = ids.map { store.visibleDevice(call, it) }.map { device ->
            val photos = store.list("photos").filter { it.int("deviceId") == device.int("id") }
                .sortedByDescending { it.long("createdAt") ?: 0 }
                .map { store.photoView(call, it) }
            jsonOf("deviceId" to device.int("id"), "photos" to photos)
        }
        ok(result.toJsonArray())
    }

    r.get("/files/photos/{id}", open = true) { call ->
        val photo = store.find("photos", call.path("id")) ?: throw ApiError(404, "PHOTO__NOT_FOUND", "No photo ${call.path("id")}")
        Reply(200, JsonObject(), Snapshot.render(store, photo), "image/png")
    }

    r.get("/api/map/tracking-distributor") { call ->
        val scope = store.scope(call)
        val search = call.param("imei")
        val matches = store.devicesOf(scope).filter {
            it.str("imei").matches(search) || it.str("numberPlate").matches(search) || it.str("name").matches(search)
        }
        val max = call.intParam("maxItem")?.takeIf { it > 0 } ?: 200
        fun count(vararg status: String) = matches.count { (it.str("status") ?: "").uppercase() in status }
        val summary = jsonOf(
            "total" to matches.size,
            "moving" to count("RUN"),
            "stopped" to count("STOP"),
            "lostGps" to count("LOST_GPS"),
            "lostGprs" to count("LOST_GPRS"),
            "lostSignal" to count("LOST_GPS", "LOST_GPRS"),
            "favorite" to matches.count { it.int("favorite") == 1 }
        )
        okFields {
            // Each row with the speed and the time in its status that the status report prints.
            add("data", matches.take(max).map { d ->
                store.detailView(d).apply {
                    addProperty("speed", d.int("speed"))
                    d.long("statusSince")?.let { addProperty("statusDuration", nowSeconds() - it) }
                }
            }.toJsonArray())
            add("summary", summary)
        }
    }

    r.get("/api/map/playback") { call ->
        val device = store.visibleDevice(call, call.required("deviceId"))
        val from = parseTime(call.param("timeFrom")) ?: (nowSeconds() - 86_400)
        val to = parseTime(call.param("timeTo")) ?: nowSeconds()
        ok(store.playback(device, from, to))
    }

    r.get("/api/map/distance") { call ->
        val device = store.visibleDevice(call, call.required("deviceId"))
        val from = parseTime(call.param("timeFrom")) ?: startOfToday()
        val to = parseTime(call.param("timeTo")) ?: nowSeconds()
        val points = store.trackOf(device).filter { (it.long("timestampUTC") ?: 0) in from..to }
        val metres = Geo.pathLength(points)
        ok(jsonOf("distance" to round2(metres / 1000), "totalDistance" to Math.round(metres).toString(), "datetime" to formatTime(nowSeconds())))
    }

    r.get("/api/geofences") { call ->
        val users = store.scope(call)
        val fences = store.list("fences").filter { it.int("userId") in users }
        ok(fences.page(call.intParam("pageNo"), call.intParam("pageSize")).map { store.fenceView(it) }.toJsonArray(), extra = totalOf(fences.size))
    }

    r.get("/api/pois") { call ->
        val users = store.scope(call)
        val landmarks = store.list("landmarks").filter { it.int("userId") in users }
        ok(landmarks.page(call.intParam("pageNo"), call.intParam("pageSize")).toJsonArray(), extra = totalOf(landmarks.size))
    }

    r.get("/api/utility/alert/sent-gov") { call ->
        // The devices under government management, with how their data is being sent.
        val devices = store.devicesOf(store.scope(call)).filter { it.bool("isGovernment") == true }
        ok(devices.map { store.govView(it) }.toJsonArray())
    }

    r.get("/api/utility/maps/geocode") { call ->
        val lat = call.param("lat")?.toDoubleOrNull() ?: throw ApiError(400, "VALIDATION__LAT_NOT_VALID", "lat is not a number")
        val lng = call.param("lng")?.toDoubleOrNull() ?: throw ApiError(400, "VALIDATION__LNG_NOT_VALID", "lng is not a number")
        okFields {
            add("results", JsonArray().apply { add(jsonOf("address" to Geo.address(store, lat, lng), "lat" to lat, "lng" to lng)) })
        }
    }

    r.post("/api/utility/maps/geocodes") { call ->
        // Multipart "data": a JSON list of {key, lat, lng}; each comes back with its address.
        val raw = call.param("data") ?: String(call.body, Charsets.UTF_8)
        val items = runCatching { JsonParser.parseString(raw) }.getOrNull()
        val list = when {
            items == null -> throw ApiError(400, "VALIDATION__DATA_NOT_VALID", "data is not a JSON list")
            items.isJsonArray -> items.asJsonArray
            items.isJsonObject && items.asJsonObject.get("data")?.isJsonArray == true -> items.asJsonObject.arr("data")!!
            else -> throw ApiError(400, "VALIDATION__DATA_NOT_VALID", "data is not a JSON list")
        }
        val answered = list.filter { it.isJsonObject }.map { it.asJsonObject }.map { item ->
            val lat = item.double("lat")
            val lng = item.double("lng")
            jsonOf(
                "address" to if (lat != null && lng != null) Geo.address(store, lat, lng) else null,
                "key" to (item.str("key") ?: ""), "lat" to lat, "lng" to lng
            )
        }
        okFields { add("data", answered.toJsonArray()) }
    }
}

private const val TAIL_SECONDS = 30 * 60L

fun nowSeconds() = System.currentTimeMillis() / 1000

fun round2(v: Double) = Math.round(v * 100) / 100.0

/** `total` beside the result, for paged lists. */
fun totalOf(n: Int) = mapOf("total" to n.toJson(), "totalRecord" to n.toJson())

/** The zone of the times the server reads and writes: the zone of the machine it runs on, as the app reads them in its own. */
val APP_ZONE: TimeZone get() = TimeZone.getDefault()

fun formatTime(seconds: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String =
    SimpleDateFormat(pattern, Locale.ROOT).apply { timeZone = APP_ZONE }.format(java.util.Date(seconds * 1000))

fun startOfToday(): Long = java.util.Calendar.getInstance(APP_ZONE).apply {
    set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0)
    set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
}.timeInMillis / 1000

/** A time parameter as epoch seconds: seconds, milliseconds, or a "yyyy-MM-dd HH:mm[:ss]" local time. */
fun parseTime(value: String?): Long? {
    val v = value?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    v.toLongOrNull()?.let { return if (it > 100_000_000_000L) it / 1000 else it }
    for (pattern in listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd", "dd/MM/yyyy")) {
        val f = SimpleDateFormat(pattern, Locale.ROOT).apply { timeZone = APP_ZONE; isLenient = false }
        runCatching { return f.parse(v)!!.time / 1000 }
    }
    throw ApiError(400, "VALIDATION__TIME_NOT_VALID", "Cannot read time $v")
}

/** Favourites first when favorite=1, then by name. */
private fun List<JsonObject>.sortedForTracking(call: Call): List<JsonObject> {
    val byName = sortedBy { it.str("name") ?: "" }
    return if (call.intParam("favorite") == 1) byName.sortedByDescending { it.int("favorite") ?: 0 } else byName
}

fun Store.devicesOf(userIds: Set<Int>): List<JsonObject> = list("devices").filter { it.int("userId") in userIds }

/** A device the caller may see (its owner is in the caller's tree), by id or IMEI; 404 otherwise. */
fun Store.visibleDevice(call: Call, idOrImei: String): JsonObject {
    val device = list("devices").firstOrNull { it.str("id") == idOrImei.trim() || it.str("imei") == idOrImei.trim() }
    if (device == null || device.int("userId") !in treeIds(call.myId))
        throw ApiError(404, "DEVICE__NOT_FOUND", "No device $idOrImei")
    return device
}

fun Store.trackOf(device: JsonObject): List<JsonObject> =
    list("tracks").firstOrNull { it.int("deviceId") == device.int("id") }
        ?.arr("points")?.map { it.asJsonObject }?.sortedBy { it.long("timestampUTC") ?: 0 }
        ?: emptyList()

/** The live form of a device (tracking Device): its record with the group, owner, driver, address and durations filled in. */
fun Store.trackingView(device: JsonObject): JsonObject {
    val v = device.deepCopy()
    listOf("storage", "changedAt", "statusSince", "serviceId", "serviceExpire", "driverId").forEach { v.remove(it) }
    v.addProperty("userId", device.str("userId"))
    v.addProperty("groupName", find("groups", device.int("groupId"))?.str("name"))
    device.long("statusSince")?.let { v.addProperty("statusDuration", nowSeconds() - it) }
    val lat = device.double("lat")
    val lng = device.double("lng")
    if (lat != null && lng != null) {
        val address = Geo.address(this, lat, lng)
        v.addProperty("address", address)
        v.add("geocode", jsonOf("id" to device.int("id"), "address" to address, "lat" to lat, "lng" to lng))
    }
    device.int("driverId")?.let { id -> find("drivers", id)?.let { v.add("driver", it.deepCopy()) } }
    v.add("cameras", list("cameras").filter { it.int("deviceId") == device.int("id") }.toJsonArray())
    v.add("photoIds", list("photos").filter { it.int("deviceId") == device.int("id") }.mapNotNull { it.int("id") }.toJson())
    v.addProperty("apiTime", formatTime(nowSeconds()))
    return v
}

/** The settings form of a device (DeviceDetail). */
fun Store.detailView(device: JsonObject): JsonObject {
    val icon = device.obj("icon")
    val type = find("deviceTypes", device.int("type"))
    return jsonOf(
        "id" to device.int("id"), "name" to device.str("name"), "imei" to device.str("imei"),
        "simno" to device.str("simno"), "numberPlate" to device.str("numberPlate"),
        "icon" to icon?.int("id"), "iconName" to icon?.str("name"),
        "type" to device.int("type"), "typeDevice" to device.int("type"), "typeName" to type?.str("name"),
        "userId" to device.int("userId"), "userName" to user(device.int("userId"))?.str("username"),
        "groupId" to device.int("groupId"), "status" to device.str("status"), "favorite" to device.int("favorite"),
        "serviceId" to device.int("serviceId"), "serviceExpire" to device.str("serviceExpire"),
        "expiredAt" to device.str("expiredAt"), "lat" to device.double("lat"), "lng" to device.double("lng"),
        "isGovernment" to if (device.bool("isGovernment") == true) 1 else 0, "governmentId" to device.int("governmentId"),
        "transportTypeQcvn" to device.int("transportTypeQcvn"),
        "alertSpeedEvent" to (device.obj("alertSpeedEvent") ?: jsonOf("active" to ((device.int("overSpeed") ?: -1) > 0), "type" to "overspeed", "value" to device.int("overSpeed"))),
        "alertForgetIgnitionEvent" to (device.obj("alertForgetIgnitionEvent") ?: jsonOf("active" to false, "type" to "forget_ignition", "value" to 0)),
        "sensors" to (device.arr("sensors") ?: JsonArray()).map { it.asJsonObject }.map {
            jsonOf("id" to it.int("id"), "name" to it.str("sensorName"), "param" to jsonOf("typeSensor" to it.str("type"), "unit" to it.str("unit")))
        }
    )
}

/** A fence with its bounds and its points as an encoded polyline; a circle's bounds span its radius. */
@Suppress("UnusedReceiverParameter")
fun Store.fenceView(fence: JsonObject): JsonObject = fence.deepCopy().apply {
    val pts = (fence.arr("points") ?: JsonArray()).map { it.asJsonObject }
    if (pts.isEmpty()) return@apply
    var (s, w) = pts.minOf { it.double("lat")!! } to pts.minOf { it.double("lng")!! }
    var (n, e) = pts.maxOf { it.double("lat")!! } to pts.maxOf { it.double("lng")!! }
    val radius = fence.double("radius")
    if (fence.str("type") == "circle" && radius != null) {
        val dLat = Math.toDegrees(radius / 6_371_000.0)
        val dLng = dLat / Math.cos(Math.toRadians(n))
        s -= dLat; n += dLat; w -= dLng; e += dLng
    }
    addProperty("neLat", n); addProperty("neLng", e); addProperty("swLat", s); addProperty("swLng", w)
    addProperty("encodedPoint", Geo.encodePolyline(pts.map { it.double("lat")!! to it.double("lng")!! }))
}

fun Store.photoView(call: Call, photo: JsonObject): JsonObject = photo.deepCopy().apply {
    addProperty("url", "http://${call.host}/files/photos/${photo.int("id")}")
}

/** A government-managed device with the state of the data sent for it. */
fun Store.govView(device: JsonObject): JsonObject {
    val sent = device.obj("govSend") ?: JsonObject()
    return jsonOf(
        "id" to device.int("id"), "deviceId" to device.int("id"), "imei" to device.str("imei"), "name" to device.str("name"),
        "numberPlate" to device.str("numberPlate"), "userId" to device.int("userId"),
        "userName" to user(device.int("userId"))?.str("username"), "serviceExpire" to device.str("serviceExpire"),
        "status" to govStatus(device, sent)
    ).apply { sent.entrySet().forEach { (k, v) -> add(k, v) } }
}

/**
 * Why a device's data is not reaching the authority (the app's GovDeviceStatus values): 1 sending
 * off, 2 number plate not valid, 3 no GPS fix for over a day, 4 no connection for over 3 days,
 * 0 none of these.
 */
private fun govStatus(device: JsonObject, sent: JsonObject): Int {
    val now = nowSeconds()
    return when {
        sent.long("lastSentAt") == null -> 1
        !(device.str("numberPlate") ?: "").matches(Regex("^[0-9]{2}[A-Z]{1,2}[0-9]?-[0-9]{3}\\.?[0-9]{2}$")) -> 2
        now - (device.long("updatetimeGPS") ?: 0) > 86_400 -> 3
        now - (device.long("updatetimeUTC") ?: 0) > 3 * 86_400 -> 4
        else -> 0
    }
}

/**
 * Route replay between two times: the track cut into stops (speed 0) and movements, each with
 * its points, start, end and length in km, grouped by day, with a summary.
 */
fun Store.playback(device: JsonObject, from: Long, to: Long): JsonObject {
    val points = trackOf(device).filter { (it.long("timestampUTC") ?: 0) in from..to }
    val segments = mutableListOf<MutableList<JsonObject>>()
    for (p in points) {
        val moving = (p.double("speed") ?: 0.0) > 0
        val last = segments.lastOrNull()
        val lastMoving = last?.let { (it.last().double("speed") ?: 0.0) > 0 }
        if (last == null || lastMoving != moving) segments += mutableListOf(p) else last += p
    }
    var previous: JsonObject? = null
    val routes = segments.map { seg ->
        val moving = (seg.first().double("speed") ?: 0.0) > 0
        // A movement starts where the stop before it ended, so the drawn line has no gaps.
        val pts = (listOfNotNull(previous) + seg).map { p ->
            p.deepCopy().also { c -> c.addProperty("distance", 0.0) }
        }
        pts.zipWithNext().forEach { (a, b) ->
            b.addProperty("distance", round2(Geo.distance(a.double("lat")!!, a.double("lng")!!, b.double("lat")!!, b.double("lng")!!) / 1000))
        }
        previous = seg.last()
        val shown = if (moving) pts else pts.drop(if (pts.size > seg.size) 1 else 0)
        val start = shown.first()
        val end = shown.last()
        val km = if (moving) round2(shown.sumOf { it.double("distance") ?: 0.0 }) else 0.0
        jsonOf(
            "type" to if (moving) "route" else "stop",
            "points" to shown.map { p -> p.deepCopy().also { it.addProperty("address", Geo.address(this, it.double("lat")!!, it.double("lng")!!)) } },
            "start" to start, "end" to end, "distance" to km,
            "duration" to ((end.long("timestampUTC") ?: 0) - (start.long("timestampUTC") ?: 0)),
            "timeFrom" to start.long("timestampUTC"), "timeTo" to end.long("timestampUTC")
        )
    }
    val byDay = routes.groupBy { formatTime(it.long("timeFrom") ?: 0, "yyyy-MM-dd") }
    val totalKm = round2(routes.sumOf { it.double("distance") ?: 0.0 })
    val movingSeconds = routes.filter { it.str("type") == "route" }.sumOf { it.long("duration") ?: 0 }
    val stops = routes.filter { it.str("type") == "stop" }
    return jsonOf(
        "device" to trackingView(device),
        "points" to points.map { jsonOf("lat" to it.double("lat"), "lng" to it.double("lng"), "speed" to it.double("speed"), "timestampUTC" to it.long("timestampUTC")) },
        "summary" to jsonOf(
            "distance" to totalKm, "totalDistance" to totalKm,
            "runTime" to movingSeconds, "movingTime" to movingSeconds, "stopTime" to stops.sumOf { it.long("duration") ?: 0 },
            "stopCount" to stops.size,
            "maxSpeed" to (points.maxOfOrNull { it.double("speed") ?: 0.0 } ?: 0.0),
            "avgSpeed" to if (movingSeconds > 0) round2(totalKm / (movingSeconds / 3600.0)) else 0.0,
            "timeFrom" to from, "timeTo" to to
        ),
        "routes" to byDay.map { (day, list) ->
            jsonOf("date" to day, "distance" to round2(list.sumOf { it.double("distance") ?: 0.0 }), "routes" to list)
        }
    )
}
