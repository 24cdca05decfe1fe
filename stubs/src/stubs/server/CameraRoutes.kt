/*
 * Stub server routes for the camera screens' own data: a device's photo history over a time span,
 * and the scheduled video downloads (tasks a user creates for a device and a time span, and the
 * files they produce, one per camera channel of the device). The camera vendor's upload can't be
 * had, so a file counts as uploaded (status 2, with its link) once its recorded span is over,
 * and as waiting (status 0) before that.
 */
package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser

fun cameraRoutes(r: Routes, store: Store) {
    r.get("/api/photos") { call ->
        val device = store.visibleDevice(call, call.required("deviceId"))
        val from = parseTime(call.param("timeFrom")) ?: 0L
        val to = parseTime(call.param("timeTo")) ?: nowSeconds()
        // The photos of the device taken in [from, to], newest first, in the app's Photo shape.
        val photos = store.list("photos")
            .filter { it.int("deviceId") == device.int("id") && (it.long("createdAt") ?: 0L) in from..to }
            .sortedByDescending { it.long("createdAt") ?: 0L }
            .map { p ->
                jsonOf("id" to p.int("id"), "deviceId" to p.int("deviceId"), "cameraId" to p.int("channel"),
                    "imageUrl" to store.photoView(call, p).str("url"), "updatetimeUTC" to p.long("createdAt"))
            }
        okFields { add("photos", photos.toJsonArray()) }
    }

    r.get("/api/download-tasks") { call ->
        val userId = store.downloadOwner(call)
        val tasks = store.list("downloadTasks").filter { it.int("userId") == userId }
            .sortedByDescending { it.int("id") ?: 0 }
        ok(tasks.page(call.intParam("pageNo"), call.intParam("pageSize")).toJsonArray(), extra = totalOf(tasks.size))
    }

    r.post("/api/download-tasks") { call ->
        val task = jsonOf("id" to store.nextId("downloadTasks"), "status" to 1, "createdAt" to nowSeconds())
        store.fillDownloadTask(call, task)
        store.list("downloadTasks") += task
        store.makeDownloadFiles(task)
        ok(task, "DOWNLOAD_TASK__CREATED_SUCCESSFULLY")
    }

    r.put("/api/download-tasks/{task_id}") { call ->
        val task = store.ownDownloadTask(call, call.path("task_id"))
        store.fillDownloadTask(call, task)
        // The span or device may have changed, so the task's files are made again.
        store.list("downloadFiles").removeAll { it.int("taskId") == task.int("id") }
        store.makeDownloadFiles(task)
        ok(task, "DOWNLOAD_TASK__UPDATED_SUCCESSFULLY")
    }

    r.delete("/api/download-tasks/{task_id}") { call ->
        val task = store.ownDownloadTask(call, call.path("task_id"))
        store.list("downloadTasks").remove(task)
        store.list("downloadFiles").removeAll { it.int("taskId") == task.int("id") }
        ok(null, "DOWNLOAD_TASK__DELETED_SUCCESSFULLY")
    }

    r.get("/api/download-files") { call ->
        val userId = store.downloadOwner(call)
        val taskIds = store.list("downloadTasks").filter { it.int("userId") == userId }.mapNotNull { it.int("id") }.toSet()
        val files = store.list("downloadFiles").filter { it.int("taskId") in taskIds }
            .sortedWith(compareByDescending<JsonObject> { it.int("taskId") ?: 0 }.thenBy { it.int("channelId") ?: 0 })
        ok(files.page(call.intParam("pageNo"), call.intParam("pageSize")).map { store.downloadFileView(call, it) }.toJsonArray(),
            extra = totalOf(files.size))
    }
}

/** The account whose downloads are asked for: userId when given (it must be in the caller's tree), else the caller. */
private fun Store.downloadOwner(call: Call): Int {
    val asked = call.intParam("userId") ?: return call.myId
    if (asked !in treeIds(call.myId)) throw ApiError(403, "USER__NOT_ALLOWED", "No access to user $asked")
    return asked
}

private fun Store.ownDownloadTask(call: Call, id: String): JsonObject =
    find("downloadTasks", id)?.takeIf { it.int("userId") in treeIds(call.myId) }
        ?: throw ApiError(404, "DOWNLOAD_TASK__NOT_FOUND", "No download task $id")

/**
 * Reads the task form (multipart or JSON) into the task: the name must be set and not taken by
 * another task of the same user (400), the device visible to the caller, and the span's end after
 * its start.
 */
private fun Store.fillDownloadTask(call: Call, task: JsonObject) {
    val name = call.required("name").trim()
    val userId = call.intParam("userId")?.takeIf { it in treeIds(call.myId) } ?: task.int("userId") ?: call.myId
    if (list("downloadTasks").any { it !== task && it.int("userId") == userId && it.str("name").equals(name, ignoreCase = true) })
        throw ApiError(400, "DOWNLOAD_TASK__NAME_EXISTED", "A download task named $name exists")
    val device = visibleDevice(call, call.required("deviceId"))
    val start = parseTime(call.required("startDateTime"))!!
    val end = parseTime(call.required("endDateTime"))!!
    if (end <= start) throw ApiError(400, "VALIDATION__TIME_NOT_VALID", "The end must be after the start")
    task.addProperty("name", name)
    task.addProperty("description", call.param("description").orEmpty())
    task.addProperty("userId", userId.toString())
    task.addProperty("deviceId", device.int("id"))
    task.addProperty("deviceName", device.str("name"))
    task.addProperty("startDateTime", start)
    task.addProperty("endDateTime", end)
    // The single run's span as the app's texts, whatever the form carried.
    task.add("schedule", jsonOf("singleTask" to jsonOf("timeFrom" to formatTime(start), "timeTo" to formatTime(end))))
    val push = call.param("pushSetting")?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
    task.add("pushSetting", jsonOf("pushNotifi" to (push?.bool("pushNotifi") ?: false)))
}

/** One file per camera channel of the task's device (channel 1 when it has none listed). */
private fun Store.makeDownloadFiles(task: JsonObject) {
    val channels = list("cameras").filter { it.int("deviceId") == task.int("deviceId") }.mapNotNull { it.int("channelId") }
        .ifEmpty { listOf(1) }
    val start = task.long("startDateTime")!!
    val end = task.long("endDateTime")!!
    channels.sorted().forEach { channel ->
        val id = nextId("downloadFiles")
        list("downloadFiles") += jsonOf(
            "id" to id, "fileId" to "F%06d".format(id), "taskId" to task.int("id"), "deviceId" to task.int("deviceId"),
            "deviceName" to task.str("deviceName"), "channelId" to channel,
            "fileName" to "%s_CH%d_%s.mp4".format(task.str("deviceName").orEmpty().replace(' ', '_'), channel, formatTime(start, "yyyyMMddHHmmss")),
            "startSeconds" to start, "endSeconds" to end
        )
    }
}

/** A file as the app reads it; its state follows the clock: uploaded once its span is over. */
private fun Store.downloadFileView(call: Call, file: JsonObject): JsonObject {
    val start = file.long("startSeconds") ?: 0L
    val end = file.long("endSeconds") ?: 0L
    val done = end <= nowSeconds()
    return jsonOf(
        "id" to file.int("id"), "fileId" to file.str("fileId"), "taskId" to file.int("taskId"),
        "deviceId" to file.int("deviceId"), "deviceName" to file.str("deviceName"), "channelId" to file.int("channelId"),
        "fileName" to file.str("fileName"), "fileStartTime" to formatTime(start), "fileEndTime" to formatTime(end),
        "fileDuration" to (end - start), "status" to if (done) 2 else 0,
        "downloadPath" to if (done) "http://${call.host}/files/videos/${file.str("fileName")}" else null
    )
}
