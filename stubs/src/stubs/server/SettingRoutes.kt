/*
 * Stub server routes for device settings (detail, edit, PIN, option lists, types), commands,
 * device groups, drivers and location-share links.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** Vietnamese number plates: "29C-123.45", "29X1-567.89", "51F12345". */
private val PLATE = Regex("^[0-9]{2}[A-Z]{1,2}[0-9]?-?[0-9]{3}\\.?[0-9]{1,2}$")

fun settingRoutes(r: Routes, store: Store) {
    r.get("/api/settings/devices/{device_id}") { call ->
        okFields { add("data", store.detailView(store.visibleDevice(call, call.path("device_id")))) }
    }

    r.put("/api/settings/devices/{device_id}") { call ->
        val device = store.visibleDevice(call, call.path("device_id"))
        store.editDevice(device, call.bodyObject())
        okFields("DEVICE__UPDATED_SUCCESSFULLY") { add("data", store.detailView(device)) }
    }

    for (path in listOf("/settings/devices/pin-code", "/api/settings/devices/pin-code")) {
        r.post(path) { call ->
            // A PIN derived from the IMEI and the caller, the same on every ask.
            val device = store.visibleDevice(call, call.param("imei") ?: call.required("deviceId"))
            val imei = device.str("imei")!!
            val pin = ((imei + ":" + device.int("userId")).hashCode().toLong() and 0xffffffL) % 1_000_000
            ok(jsonOf("imei" to imei, "pinCode" to "%06d".format(pin)))
        }
    }

    r.get("/api/settings/devices/config") { ok(store.value("deviceConfig")) }

    r.get("/api/admin/device-type") { call ->
        val types = store.list("deviceTypes")
        val id = call.param("id")?.takeIf { it.isNotBlank() }
        if (call.query.containsKey("pageNo")) {
            // The list form (getDeviceTypeList): every type, or the one asked for.
            val picked = if (id == null) types else types.filter { it.str("id") == id }
            okFields {
                add("data", picked.page(call.intParam("pageNo"), call.intParam("pageSize")).toJsonArray())
                totalOf(picked.size).forEach { (k, v) -> add(k, v) }
            }
        } else {
            val type = if (id == null) types.firstOrNull() else store.find("deviceTypes", id)
            type ?: throw ApiError(404, "DEVICE_TYPE__NOT_FOUND", "No device type $id")
            // The one-type form also lists its command templates as the app reads them (name, commandStr).
            ok(type.deepCopy().apply {
                add("command", (type.arr("commands") ?: JsonArray()).map { it.asJsonObject }
                    .map { jsonOf("name" to it.str("name"), "commandStr" to it.str("command")) }.toJsonArray())
            })
        }
    }

    r.get("/api/settings/commands") { call ->
        val cmdId = call.param("id")?.takeIf { it.isNotBlank() }
        val visible = store.devicesOf(store.treeIds(call.myId)).mapNotNull { it.int("id") }.toSet()
        var commands = store.list("commands").filter { it.int("deviceId") in visible }
        if (cmdId != null) commands = commands.filter { it.str("id") == cmdId }
        call.param("imei")?.takeIf { it.isNotBlank() }?.let { imei -> commands = commands.filter { it.str("imei") == imei } }
        commands = commands.sortedByDescending { it.long("createdAtTs") ?: 0 }
        ok(commands.page(call.intParam("pageNo"), call.intParam("pageSize")).map(::commandView).toJsonArray(), extra = totalOf(commands.size))
    }

    r.post("/api/settings/commands") { call ->
        val device = store.visibleDevice(call, call.param("deviceId") ?: call.param("imei") ?: call.required("deviceId"))
        val content = (call.param("content") ?: call.param("command") ?: call.required("content")).trim()
        val known = store.find("deviceTypes", device.int("type"))?.arr("commands")
            ?.map { it.asJsonObject.str("command") } ?: emptyList()
        val command = jsonOf(
            "id" to store.nextId("commands"), "deviceId" to device.int("id"), "imei" to device.str("imei"),
            "userId" to call.myId, "content" to content, "createdAtTs" to nowSeconds(),
            // The device answers the commands its type lists; others are left unanswered.
            "response" to if (content in known) deviceAnswer(store, device, content) else null,
            "status" to if (content in known) 1 else 0
        )
        store.list("commands") += command
        ok(commandView(command), "COMMAND__SENT_SUCCESSFULLY")
    }

    r.get("/api/settings/device-group") { call ->
        // The groups of the accounts whose devices the tracking list gives: the asked one and those under it.
        val users = store.treeIds(store.scope(call).first())
        val groups = store.list("groups").filter { it.int("userId") in users && it.int("isDeleted") != 1 }
        ok(groups.map { store.groupView(it) }.toJsonArray())
    }

    // Drivers
    r.get("/api/settings/drivers") { call ->
        val users = store.scope(call)
        val drivers = store.list("drivers").filter { it.int("userId") in users }
            .filter { d -> call.param("search").let { s -> d.str("name").matches(s) || d.str("phone").matches(s) } }
        ok(drivers.page(call.intParam("pageNo"), call.intParam("pageSize")).toJsonArray(), extra = totalOf(drivers.size))
    }

    r.post("/api/settings/drivers") { call ->
        val body = call.bodyObject()
        val name = body.str("name")?.trim().orEmpty()
        if (name.isEmpty()) throw ApiError(400, "DRIVER__NAME_EMPTY", "Driver name is required")
        val owner = body.int("userId")?.takeIf { it in store.treeIds(call.myId) } ?: call.myId
        val driver = jsonOf("id" to store.nextId("drivers"), "userId" to owner, "name" to name)
        copyFields(body, driver, DRIVER_FIELDS)
        store.list("drivers") += driver
        ok(driver, "DRIVER__CREATED_SUCCESSFULLY")
    }

    r.put("/api/settings/drivers/avatar") { call ->
        val driver = store.ownDriver(call, call.required("id"))
        val file = call.files["avatar"]
        if (file != null) {
            driver.addProperty("avatar", store.saveFile(call, "driver-${driver.int("id")}.jpg", file))
        } else if (!call.param("avatarRemove").isNullOrEmpty()) {
            driver.remove("avatar")
        }
        ok(driver, "DRIVER__UPDATED_SUCCESSFULLY")
    }

    r.put("/api/settings/drivers/{driverId}") { call ->
        val driver = store.ownDriver(call, call.path("driverId"))
        val body = call.bodyObject()
        if (body.has("name") && body.str("name").isNullOrBlank()) throw ApiError(400, "DRIVER__NAME_EMPTY", "Driver name is required")
        copyFields(body, driver, DRIVER_FIELDS + "name")
        ok(driver, "DRIVER__UPDATED_SUCCESSFULLY")
    }

    r.delete("/api/settings/drivers/{driverId}") { call ->
        val driver = store.ownDriver(call, call.path("driverId"))
        store.list("drivers").remove(driver)
        // Devices that had this driver have none now.
        store.list("devices").filter { it.int("driverId") == driver.int("id") }.forEach { it.remove("driverId") }
        ok(null, "DRIVER__DELETED_SUCCESSFULLY")
    }

    // Location-share links
    r.post("/api/utilities/share/get-all") { call ->
        val users = store.scope(call)
        val shares = store.list("shares").filter { it.int("userId") in users }.sortedByDescending { it.long("createdAt") ?: 0 }
        ok(shares.page(call.intParam("pageNo"), call.intParam("pageSize")).map { store.shareView(it) }.toJsonArray(), extra = totalOf(shares.size))
    }

    r.post("/api/utilities/share") { call ->
        val share = JsonObject()
        share.addProperty("id", store.nextId("shares"))
        share.addProperty("key", java.util.UUID.randomUUID().toString().replace("-", "").take(10))
        share.addProperty("userId", call.intParam("userId")?.takeIf { it in store.treeIds(call.myId) } ?: call.myId)
        share.addProperty("createdAt", nowSeconds())
        share.addProperty("createdBy", call.myId)
        store.fillShare(call, share)
        store.list("shares") += share
        ok(store.shareView(share), "SHARE__CREATED_SUCCESSFULLY")
    }

    r.put("/api/utilities/share/{shareId}") { call ->
        val share = store.ownShare(call, call.path("shareId"))
        store.fillShare(call, share)
        share.addProperty("updatedAt", nowSeconds())
        share.addProperty("updatedBy", call.myId)
        ok(store.shareView(share), "SHARE__UPDATED_SUCCESSFULLY")
    }

    r.delete("/api/utilities/share/{shareId}") { call ->
        store.list("shares").remove(store.ownShare(call, call.path("shareId")))
        ok(null, "SHARE__DELETED_SUCCESSFULLY")
    }

    // Files saved by uploads (avatars), served back by the URL the upload answered.
    r.get("/files/{name}", open = true) { call ->
        val bytes = store.files[call.path("name")] ?: throw ApiError(404, "FILE__NOT_FOUND", "No file ${call.path("name")}")
        Reply(200, JsonObject(), bytes, "image/jpeg")
    }
}

private val DRIVER_FIELDS = setOf("phone", "email", "licenseNumber", "address", "rfid", "idNumber", "licenseExpiredAt", "beginDate", "expireDate")

/** Copies the named fields present in the body onto the record. */
fun copyFields(body: JsonObject, target: JsonObject, fields: Set<String>) {
    for (f in fields) body.get(f)?.let { target.add(f, it) }
}

private fun commandView(c: JsonObject): JsonObject = c.deepCopy().apply {
    val created = formatTime(c.long("createdAtTs") ?: 0)
    addProperty("createdAt", created)
    // The names the app's Command reads: the text sent, the device's answer, and when each happened.
    addProperty("commandText", c.str("content"))
    addProperty("responseText", c.str("response"))
    addProperty("sentAt", created)
    addProperty("responseAt", if (c.str("response") != null) created else null)
}

/** What a device sends back for the few commands its type knows. */
private fun deviceAnswer(store: Store, device: JsonObject, content: String): String = when {
    content.startsWith("WHERE") -> "Lat:%.5f,Lon:%.5f,Speed:%dkm/h,%s".format(
        java.util.Locale.ROOT, device.double("lat") ?: 0.0, device.double("lng") ?: 0.0, device.int("speed") ?: 0,
        formatTime(device.long("updatetimeUTC") ?: nowSeconds())
    )
    content.startsWith("RELAY,1") -> "Cut off the fuel supply: Success!"
    content.startsWith("RELAY,0") -> "Restore fuel supply: Success!"
    content.startsWith("PICTURE") -> "Picture taken".also { takePhoto(store, device) }
    // Anti-theft: the device arms or disarms and reports its new state in the tracking list.
    content == "defence_on" -> "Defence on".also { device.addProperty("defence", 1) }
    content == "defence_off" -> "Defence off".also { device.addProperty("defence", 0) }
    else -> "OK"
}

private fun takePhoto(store: Store, device: JsonObject) {
    store.list("photos") += jsonOf("id" to store.nextId("photos"), "deviceId" to device.int("id"), "channel" to 1, "createdAt" to nowSeconds())
}

/** Applies an edit form (JSON or multipart, under the app's field names) to a device record. */
fun Store.editDevice(device: JsonObject, body: JsonObject) {
    fun pick(vararg names: String): JsonElement? = names.firstNotNullOfOrNull { n -> body.get(n)?.takeIf { !it.isJsonNull } }
    pick("name")?.asString?.trim()?.let { name ->
        if (name.isEmpty()) throw ApiError(400, "DEVICE__NAME_EMPTY", "Name is required")
        if (name.length > 50) throw ApiError(400, "DEVICE__NAME_TOO_LENGTH", "Name is longer than 50 characters")
        device.addProperty("name", name)
    }
    pick("numberPlate", "plate")?.asString?.trim()?.uppercase()?.let { plate ->
        if (plate.isNotEmpty() && !PLATE.matches(plate)) throw ApiError(400, "DEVICE__NUMBER_PLATE_NOT_VALID", "Number plate $plate is not valid")
        device.addProperty("numberPlate", plate)
    }
    pick("simno", "simNo")?.asString?.trim()?.let { device.addProperty("simno", it) }
    pick("icon", "iconId")?.asString?.toIntOrNull()?.let { id ->
        val icon = list("icons").firstOrNull { it.int("id") == id } ?: throw ApiError(400, "DEVICE__ICON_NOT_VALID", "No icon $id")
        device.add("icon", icon.deepCopy())
    }
    pick("groupId")?.asString?.toIntOrNull()?.let { device.addProperty("groupId", it) }
    pick("favorite")?.asString?.toIntOrNull()?.let { device.addProperty("favorite", it) }
    pick("driverId")?.asString?.toIntOrNull()?.let { device.addProperty("driverId", it) }
    pick("isGovernment", "qcvnIsEnable")?.asString?.let { device.addProperty("isGovernment", it == "1" || it == "true") }
    pick("governmentId", "govProvinceId")?.asString?.toIntOrNull()?.let { device.addProperty("governmentId", it) }
    pick("transportTypeQcvn", "govTransportTypeId")?.asString?.toIntOrNull()?.let { device.addProperty("transportTypeQcvn", it) }
    // Alert settings: a list of {type, active, value} (speed limit, forgotten ignition).
    pick("notificationSetting", "settings")?.let { raw ->
        val parsed = if (raw.isJsonPrimitive) runCatching { JsonParser.parseString(raw.asString) }.getOrNull() else raw
        val events = when {
            parsed == null -> null
            parsed.isJsonArray -> parsed.asJsonArray
            parsed.isJsonObject -> (parsed.asJsonObject.get("settings") ?: parsed.asJsonObject.get("events")) as? JsonArray
            else -> null
        }
        events?.filter { it.isJsonObject }?.map { it.asJsonObject }?.forEach { e ->
            val key = if (e.str("type")?.contains("speed", true) == true) "alertSpeedEvent" else "alertForgetIgnitionEvent"
            device.add(key, e.deepCopy())
            if (key == "alertSpeedEvent") e.int("value")?.let { device.addProperty("overSpeed", it) }
        }
    }
    device.addProperty("changedAt", nowSeconds())
}

fun Store.groupView(group: JsonObject): JsonObject {
    val devices = list("devices").filter { it.int("groupId") == group.int("id") }
    return group.deepCopy().apply {
        addProperty("id", group.str("id"))
        addProperty("userId", group.str("userId"))
        addProperty("userName", user(group.int("userId"))?.str("username"))
        addProperty("totalDevices", devices.size.toString())
        add("devices", devices.map { trackingView(it) }.toJsonArray())
    }
}

private fun Store.ownDriver(call: Call, id: String): JsonObject {
    val driver = find("drivers", id)
    if (driver == null || driver.int("userId") !in treeIds(call.myId)) throw ApiError(404, "DRIVER__NOT_FOUND", "No driver $id")
    return driver
}

private fun Store.ownShare(call: Call, id: String): JsonObject {
    val share = find("shares", id)
    if (share == null || share.int("userId") !in treeIds(call.myId)) throw ApiError(404, "SHARE__NOT_FOUND", "No share link $id")
    return share
}

/** Reads a share form (multipart fields or JSON) into the record, checking its devices and times. */
private fun Store.fillShare(call: Call, share: JsonObject) {
    call.param("name")?.let { share.addProperty("name", it) }
    call.intParam("status")?.let { share.addProperty("status", it) }
    call.intParam("type")?.let { share.addProperty("type", it) }
    call.param("description")?.let { share.addProperty("description", it) }
    fun ids(name: String): List<Int>? = call.param(name)?.trim('[', ']', ' ')?.split(',')?.mapNotNull { it.trim().toIntOrNull() }
    ids("deviceIds")?.let { list ->
        list.forEach { visibleDevice(call, it.toString()) }
        share.add("deviceIds", list.toJson())
    }
    ids("groupIds")?.let { share.add("groupIds", it.toJson()) }
    val from = parseTime(call.param("timeFrom"))
    val to = parseTime(call.param("timeTo"))
    if (from != null && to != null && to < from) throw ApiError(400, "SHARE__TIME_NOT_VALID", "timeTo is before timeFrom")
    from?.let { share.addProperty("timeFrom", it) }
    to?.let { share.addProperty("timeTo", it) }
    call.param("config")?.let { raw -> runCatching { JsonParser.parseString(raw) }.getOrNull()?.takeIf { it.isJsonObject }?.let { share.add("config", it) } }
    if ((share.str("deviceIds") ?: "[]") == "[]" && (share.str("groupIds") ?: "[]") == "[]")
        throw ApiError(400, "SHARE__NO_DEVICE", "Pick at least one device or group")
}

fun Store.shareView(share: JsonObject): JsonObject = share.deepCopy().apply {
    addProperty("userName", user(share.int("userId"))?.str("username"))
    addProperty("createdByName", user(share.int("createdBy"))?.str("username"))
    share.int("updatedBy")?.let { addProperty("updatedByName", user(it)?.str("username")) }
}
