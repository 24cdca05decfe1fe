/*
 * Stub server routes for reports, all computed from the devices' tracks: summaries by day and by
 * device, trips, the data log, and the fuel and temperature sensor charts.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.math.sin

fun reportRoutes(r: Routes, store: Store) {
    r.get("/api/reports/summary-by-days") { call ->
        val device = store.visibleDevice(call, call.required("deviceId"))
        val (from, to) = range(call)
        val days = store.trackOf(device).inRange(from, to).groupBy { formatTime(it.long("timestampUTC")!!, "yyyy-MM-dd") }
        val rows = days.map { (day, points) -> store.summarize(device, points).apply { addProperty("date", day) } }
        okFields { add("data", rows.page(call.intParam("pageNo"), call.intParam("pageSize")).toJsonArray()) }
    }

    r.get("/api/reports/summary-by-devices") { call ->
        val (from, to) = range(call)
        val ids = call.param("deviceIds").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val devices = if (ids.isEmpty()) store.devicesOf(store.scope(call)) else ids.map { store.visibleDevice(call, it) }
        val rows = devices.map { d ->
            store.summarize(d, store.trackOf(d).inRange(from, to)).apply {
                addProperty("id", d.int("id")); addProperty("name", d.str("name")); addProperty("imei", d.str("imei"))
                addProperty("numberPlate", d.str("numberPlate"))
                addProperty("dateFrom", formatTime(from)); addProperty("dateTo", formatTime(to))
            }
        }
        val offset = call.intParam("offset")?.coerceAtLeast(0) ?: 0
        val limit = call.intParam("limit")?.takeIf { it > 0 } ?: rows.size
        okFields { add("data", rows.drop(offset).take(limit).toJsonArray()) }
    }

    r.get("/api/reports/trips") { call ->
        val device = store.visibleDevice(call, call.required("deviceId"))
        val (from, to) = range(call)
        val withFuel = call.intParam("fuel") == 1
        val result = store.playback(device, from, to)
        val segments = result.arr("routes")!!.flatMap { it.asJsonObject.arr("routes")!!.map { r -> r.asJsonObject } }
        val trips = segments.withIndex().filter { it.value.str("type") == "route" }.mapIndexed { n, (i, seg) ->
            val start = seg.obj("start")!!
            val end = seg.obj("end")!!
            val next = segments.getOrNull(i + 1)?.takeIf { it.str("type") == "stop" }
            val pts = seg.arr("points")!!.map { it.asJsonObject }
            val seconds = seg.long("duration") ?: 0
            val km = seg.double("distance") ?: 0.0
            jsonOf(
                "id" to n + 1, "deviceId" to device.int("id"),
                "from" to start.long("timestampUTC"), "to" to end.long("timestampUTC"),
                "startLatitude" to start.double("lat"), "startLongitude" to start.double("lng"),
                "stopLatitude" to end.double("lat"), "stopLongitude" to end.double("lng"),
                "startlatitude" to start.double("lat"), "startlongitude" to start.double("lng"),
                "stoplatitude" to end.double("lat"), "stoplongitude" to end.double("lng"),
                "startAddress" to Geo.address(store, start.double("lat")!!, start.double("lng")!!),
                "stopAddress" to Geo.address(store, end.double("lat")!!, end.double("lng")!!),
                "distance" to km, "durationMovement" to seconds, "durationStop" to (next?.long("duration") ?: 0),
                "maxspeed" to (pts.maxOfOrNull { it.double("speed") ?: 0.0 } ?: 0.0),
                "avgspeed" to if (seconds > 0) round2(km / (seconds / 3600.0)) else 0.0,
                "fuels" to if (withFuel) store.fuelSensors(device).map { s ->
                    // The sensor's level at the trip's ends, from the same series the fuel chart draws.
                    val levels = store.fuelSeries(device, s, start.long("timestampUTC")!!, end.long("timestampUTC")!!).arr("details")!!
                    val consumed = round2(km * (device.double("fuelRate") ?: 10.0) / 100)
                    jsonOf("id" to s.int("id"), "name" to s.str("sensorName"), "unit" to s.str("unit"),
                        "start" to levels.firstOrNull()?.asJsonObject?.double("volume"), "end" to levels.lastOrNull()?.asJsonObject?.double("volume"),
                        "consume" to consumed, "add" to 0.0, "remove" to 0.0,
                        "avgConsumerDst" to if (km > 0) round2(consumed * 100 / km) else 0.0)
                } else emptyList<JsonObject>()
            )
        }
        okFields { add("tripList", trips.page(call.intParam("pageNo"), call.intParam("pageSize")).toJsonArray()) }
    }

    r.get("/api/reports/data-log") { call ->
        val device = store.visibleDevice(call, call.required("deviceId"))
        val (from, to) = range(call)
        val lower = call.intParam("distanceFrom")?.takeIf { it >= 0 }?.toDouble()
        val upper = call.intParam("distanceTo")?.takeIf { it >= 0 }?.toDouble()
        var total = 0.0
        var previous: JsonObject? = null
        val points = store.trackOf(device).inRange(from, to).mapIndexed { i, p ->
            previous?.let { total += Geo.distance(it.double("lat")!!, it.double("lng")!!, p.double("lat")!!, p.double("lng")!!) / 1000 }
            previous = p
            jsonOf(
                "id" to i + 1, "time" to p.long("timestampUTC"), "timestampUtc" to p.long("timestampUTC"),
                "lat" to p.double("lat"), "lng" to p.double("lng"), "speed" to p.double("speed"), "direction" to p.int("direction"),
                "gps" to device.int("gps"), "gsm" to device.obj("gsm")?.int("level"), "distance" to round2(total)
            )
        }.filter { p -> (lower == null || p.double("distance")!! >= lower) && (upper == null || p.double("distance")!! <= upper) }
        okFields { add("data", points.toJsonArray()) }
    }

    r.get("/api/reports/fuel-chart") { call ->
        // The app's fuel screens send the device's id under "imei" (the IMEI is taken too).
        val device = store.visibleDevice(call, call.required("imei"))
        val (from, to) = range(call)
        val sensors = store.fuelSensors(device).filterAsked(call)
        okFields { add("sensors", sensors.map { store.fuelSeries(device, it, from, to) }.toJsonArray()) }
    }

    r.get("/api/reports/temperature-chart") { call ->
        val device = store.visibleDevice(call, call.required("deviceId"))
        val (from, to) = range(call)
        val sensors = (device.arr("sensors") ?: JsonArray()).map { it.asJsonObject }.filter { it.str("type") == "temperature" }.filterAsked(call)
        okFields {
            add("sensors", sensors.map { s ->
                val details = store.trackOf(device).inRange(from, to).map { p ->
                    val t = p.long("timestampUTC")!!
                    // The cabin drifts around the sensor's reading with the time of day.
                    val value = round2((s.double("value") ?: 25.0) + 1.5 * sin(t / 900.0))
                    jsonOf("timestampUtc" to t, "temperature" to value, "value" to value)
                }
                jsonOf("id" to s.int("id"), "name" to s.str("sensorName"), "unit" to s.str("unit"),
                    "minValue" to (details.minOfOrNull { it.double("temperature")!! } ?: 0.0),
                    "maxValue" to (details.maxOfOrNull { it.double("temperature")!! } ?: 0.0),
                    "device" to store.detailView(device), "details" to details)
            }.toJsonArray())
        }
    }
}

private fun range(call: Call): Pair<Long, Long> {
    val to = parseTime(call.param("timeTo")) ?: nowSeconds()
    val from = parseTime(call.param("timeFrom")) ?: startOfToday()
    if (to < from) throw ApiError(400, "REPORT__TIME_NOT_VALID", "timeTo is before timeFrom")
    return from to to
}

private fun List<JsonObject>.inRange(from: Long, to: Long) = filter { (it.long("timestampUTC") ?: 0) in from..to }

private fun List<JsonObject>.filterAsked(call: Call): List<JsonObject> {
    val ids = call.param("sensorIds").orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }
    return if (ids.isEmpty()) this else filter { it.int("id") in ids }
}

private fun Store.fuelSensors(device: JsonObject): List<JsonObject> =
    (device.arr("sensors") ?: JsonArray()).map { it.asJsonObject }.filter { it.str("type") == "fuel" }

/**
 * Distance, speeds and engine times over a run of track points: moving time is engine time,
 * short stops between moves (under 5 minutes) count as idling with the engine on.
 */
private fun Store.summarize(device: JsonObject, points: List<JsonObject>): JsonObject {
    var km = 0.0
    var moving = 0L
    var idle = 0L
    var overSpeed = 0
    val limit = device.int("overSpeed") ?: 80
    points.zipWithNext().forEach { (a, b) ->
        val dt = (b.long("timestampUTC") ?: 0) - (a.long("timestampUTC") ?: 0)
        km += Geo.distance(a.double("lat")!!, a.double("lng")!!, b.double("lat")!!, b.double("lng")!!) / 1000
        if ((b.double("speed") ?: 0.0) > 0) moving += dt else if (dt < 300) idle += dt
    }
    points.forEach { if ((it.double("speed") ?: 0.0) > limit) overSpeed++ }
    val span = (points.lastOrNull()?.long("timestampUTC") ?: 0) - (points.firstOrNull()?.long("timestampUTC") ?: 0)
    return jsonOf(
        "distance" to round2(km), "maxspeed" to (points.maxOfOrNull { it.double("speed") ?: 0.0 } ?: 0.0),
        "avgspeed" to if (moving > 0) round2(km / (moving / 3600.0)) else 0.0,
        "totalEngineOnTime" to moving + idle, "stopEngineOntime" to idle, "numberOfCpsT" to overSpeed,
        "totalNumberSignal" to points.size, "totalTimeSignal" to span,
        // One entry per fuel sensor; this fuel model has no refills or drains (as in fuelSeries).
        "fuel" to fuelSensors(device).map { s ->
            jsonOf("name" to s.str("sensorName"), "consume" to round2(km * (device.double("fuelRate") ?: 10.0) / 100), "add" to 0.0, "remove" to 0.0)
        }
    )
}

/**
 * A fuel sensor's readings along the track: the level falls with distance at the device's rate,
 * and a refill shows where the sensor's current reading is above the level carried forward.
 */
private fun Store.fuelSeries(device: JsonObject, sensor: JsonObject, from: Long, to: Long): JsonObject {
    val rate = device.double("fuelRate") ?: 10.0
    val track = trackOf(device)
    val total = Geo.pathLength(track) / 1000
    var level = (sensor.double("value") ?: 0.0) + total * rate / 100
    var travelled = 0.0
    var previous: JsonObject? = null
    val details = mutableListOf<JsonObject>()
    for (p in track) {
        previous?.let {
            val d = Geo.distance(it.double("lat")!!, it.double("lng")!!, p.double("lat")!!, p.double("lng")!!) / 1000
            travelled += d
            level -= d * rate / 100
        }
        previous = p
        val t = p.long("timestampUTC")!!
        if (t in from..to) details += jsonOf(
            "timestampUtc" to t, "lat" to p.double("lat"), "lng" to p.double("lng"),
            "address" to Geo.address(this, p.double("lat")!!, p.double("lng")!!),
            "volume" to round2(level), "speed" to p.double("speed"), "distance" to round2(travelled),
            "engineOn" to if ((p.double("speed") ?: 0.0) > 0) 1 else 0, "add" to false, "remove" to false
        )
    }
    val consumed = if (details.size > 1) round2(details.first().double("volume")!! - details.last().double("volume")!!) else 0.0
    return jsonOf(
        "id" to sensor.int("id"), "name" to sensor.str("sensorName"), "unit" to sensor.str("unit"),
        "maxValue" to sensor.double("maxValue"), "device" to detailView(device), "details" to details,
        "fuelChange" to emptyList<JsonObject>(),
        "summary" to jsonOf("startPoint" to details.firstOrNull(), "endPoint" to details.lastOrNull(), "totalConsumed" to consumed,
            "totalDistance" to round2((details.lastOrNull()?.double("distance") ?: 0.0) - (details.firstOrNull()?.double("distance") ?: 0.0)),
            "totalFilled" to 0.0, "totalDrained" to 0.0, "unit" to sensor.str("unit"))
    )
}
