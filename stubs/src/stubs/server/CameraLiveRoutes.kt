/*
 * Stub server routes for the camera live and playback screens: the video server's session, live
 * streams of a channel (through the platform's media server, or the JIMI / StreamMax forms),
 * closing a stream, the clips a device's cameras recorded, and a clip's playback stream. The
 * vendors' video servers can't be had: a stream is a record of who opened which channel, and its
 * URL names this server, which has no picture to send. A camera records while its device reports
 * positions (the seed's tracks), so the clips are the device's tracked spans cut into five-minute
 * pieces, one list per channel.
 */
package stubs.server

import com.google.gson.JsonObject
import java.util.UUID

/** The one video server this stub stands for; cameras without their own are put on it. */
private const val VIDEO_SERVER_ID = 1
private const val CLIP_SECONDS = 300L
/** Positions further apart than this end a recorded span. */
private const val MAX_GAP_SECONDS = 600L
/** About 1 Mbit/s of recorded video. */
private const val BYTES_PER_SECOND = 128_000L

fun cameraLiveRoutes(r: Routes, store: Store) {
    r.get("/api/cameras/session") { call ->
        store.videoServer(call.required("serverId"))
        ok(jsonOf("session" to store.openSession(call, "server", null, null, null)))
    }

    r.post("/api/cameras/live") { call ->
        val (device, camera) = store.liveCamera(call)
        val session = store.openSession(call, "live", call.param("cameraType"), device, camera)
        ok(jsonOf("url" to "http://${call.host}/media/live/$session.m3u8", "session" to session))
    }

    r.post("/api/cameras/live/jimi") { call ->
        val (device, camera) = store.liveCamera(call)
        val session = store.openSession(call, "live", "JIMI", device, camera)
        ok(jsonOf("url" to "http://${call.host}/jimi/live/$session/index.m3u8"))
    }

    r.post("/api/cameras/live/streamax") { call ->
        val (device, camera) = store.liveCamera(call)
        val session = store.openSession(call, "live", "STREAMAX", device, camera)
        ok(jsonOf("data" to jsonOf("isSuccess" to true, "data" to jsonOf("url" to "http://${call.host}/streamax/live/$session.flv"))))
    }

    r.post("/api/cameras/live/close") { call ->
        store.videoServer(call.required("serverId"))
        val session = call.required("session")
        val stream = store.list("cameraStreams").firstOrNull { it.str("session") == session && it.int("userId") == call.myId }
            ?: throw ApiError(404, "CAMERA__SESSION_NOT_FOUND", "No open stream $session")
        store.list("cameraStreams").remove(stream)
        ok(null, "CAMERA__STREAM_CLOSED")
    }

    r.get("/api/cameras/records") { call ->
        store.videoServer(call.required("serverId"))
        val device = store.cameraDevice(call)
        val (from, to) = call.timeRange()
        val channels = store.list("cameras").filter { it.int("deviceId") == device.int("id") }
            .mapNotNull { it.int("channelId") }.sorted()
        val clips = store.recordedSpans(device, from, to).flatMap { (start, end) ->
            (start until end step CLIP_SECONDS).map { it to minOf(it + CLIP_SECONDS, end) }
        }
        val records = channels.flatMap { channel ->
            clips.map { (start, end) ->
                jsonOf(
                    "fileName" to "CH%d_%s.mp4".format(channel, formatTime(start, "yyyyMMddHHmmss")),
                    "chl" to channel - 1, "startTime" to formatTime(start), "endTime" to formatTime(end),
                    "fileSize" to (end - start) * BYTES_PER_SECOND,
                    "fileId" to "R%d_%d_%d".format(device.int("id"), channel, start)
                )
            }
        }
        ok(records.toJsonArray())
    }

    r.post("/api/cameras/playback") { call ->
        store.videoServer(call.required("serverId"))
        val device = store.cameraDevice(call)
        val camera = store.channelCamera(device, call.required("channelId"))
        val (from, to) = call.timeRange()
        if (store.recordedSpans(device, from, to).isEmpty())
            throw ApiError(404, "CAMERA__NO_RECORD", "Nothing was recorded in this time range")
        val session = store.openSession(call, "playback", call.param("cameraType"), device, camera)
        val fileName = "CH%d_%s.mp4".format(camera.int("channelId"), formatTime(from, "yyyyMMddHHmmss"))
        ok(jsonOf("url" to "http://${call.host}/media/playback/$session/$fileName", "session" to session))
    }
}

/** A camera as the app reads it: put on this stub's video server, with the device's IMEI as terminal. */
fun Store.cameraView(call: Call, camera: JsonObject): JsonObject {
    val v = camera.deepCopy()
    val device = find("devices", camera.int("deviceId"))
    if (v.get("cameraServer") == null) v.addProperty("cameraServer", VIDEO_SERVER_ID)
    if (v.get("extensions") == null) {
        v.add("extensions", jsonOf("devId" to device?.str("imei"), "channel" to camera.int("channelId"),
            "host" to call.host.substringBefore(':'), "port" to call.host.substringAfter(':', "80").toIntOrNull()))
    }
    return v
}

private fun Store.videoServer(serverId: String) {
    if (serverId.trim().toIntOrNull() != VIDEO_SERVER_ID)
        throw ApiError(404, "CAMERA__SERVER_NOT_FOUND", "No video server $serverId")
}

/** The device of the form's terminal (its IMEI or id), visible to the caller and still in service. */
private fun Store.cameraDevice(call: Call): JsonObject {
    val device = visibleDevice(call, call.required("terminalId"))
    val expiry = parseTime(device.str("expiredAt"))
    if (device.str("status") == "EXPIRED" || (expiry != null && expiry < nowSeconds()))
        throw ApiError(400, "CAMERA__EXPIRED", "The camera service of ${device.str("name")} has expired")
    return device
}

private fun Store.channelCamera(device: JsonObject, channelId: String): JsonObject =
    list("cameras").firstOrNull { it.int("deviceId") == device.int("id") && it.str("channelId") == channelId.trim() }
        ?: throw ApiError(404, "CAMERA__NOT_FOUND", "No camera on channel $channelId")

/** The camera of a live form; a device that is not reporting (inactive, no GPS fix) can't stream. */
private fun Store.liveCamera(call: Call): Pair<JsonObject, JsonObject> {
    videoServer(call.required("serverId"))
    val device = cameraDevice(call)
    val camera = channelCamera(device, call.required("channelId"))
    if (device.str("status") in setOf("INACTIVE", "LOST_GPS"))
        throw ApiError(400, "CAMERA__DEVICE_OFFLINE", "${device.str("name")} is not online")
    return device to camera
}

private fun Store.openSession(call: Call, kind: String, cameraType: String?, device: JsonObject?, camera: JsonObject?): String {
    val session = UUID.randomUUID().toString().replace("-", "")
    list("cameraStreams") += jsonOf(
        "session" to session, "kind" to kind, "cameraType" to cameraType, "userId" to call.myId,
        "deviceId" to device?.int("id"), "channelId" to camera?.int("channelId"), "openedAt" to nowSeconds()
    )
    return session
}

private fun Call.timeRange(): Pair<Long, Long> {
    val from = parseTime(required("startTime"))!!
    val to = parseTime(required("endTime"))!!
    if (to <= from) throw ApiError(400, "VALIDATION__TIME_NOT_VALID", "The end must be after the start")
    return from to to
}

/** The spans in [from, to] over which the device kept reporting positions (gaps up to ten minutes). */
private fun Store.recordedSpans(device: JsonObject, from: Long, to: Long): List<Pair<Long, Long>> {
    val times = trackOf(device).mapNotNull { it.long("timestampUTC") }
    val spans = mutableListOf<Pair<Long, Long>>()
    var start: Long? = null
    var last: Long? = null
    times.forEach { t ->
        if (last == null || t - last!! > MAX_GAP_SECONDS) {
            if (start != null && last!! > start!!) spans += start!! to last!!
            start = t
        }
        last = t
    }
    if (start != null && last!! > start!!) spans += start!! to last!!
    return spans.mapNotNull { (s, e) ->
        val a = maxOf(s, from)
        val b = minOf(e, to)
        if (b > a) a to b else null
    }
}
