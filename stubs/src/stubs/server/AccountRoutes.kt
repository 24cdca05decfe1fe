/*
 * Stub server routes for the signed-in account and the accounts under it: sign-out, dashboard
 * counts, wallets, creating, moving and resetting sub-accounts, password, profile and avatar,
 * e-mail links with mailed codes, notification settings, the supplier, notices, support tickets
 * and reminders.
 */
package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** Codes mailed to confirm a link or an unlink, by "<userId>:<key>" or "unlink:<linkId>". */
private val mailedCodes = HashMap<String, String>()

/** The code last mailed for an address (tests cannot read the mail). */
fun Store.mailedCode(userId: Int, key: String): String? = mailedCodes["$userId:$key"]

private fun mailCode(slot: String, to: String?): String {
    val code = (100000 + java.security.SecureRandom().nextInt(900000)).toString()
    mailedCodes[slot] = code
    println("Confirmation code for $to: $code")
    return code
}

fun accountRoutes(r: Routes, store: Store) {
    for (prefix in listOf("", "/api")) {
        r.post("$prefix/auth/logout") { call ->
            // The push token in the body stops being sent to; the session ends.
            call.param("deviceToken")?.let { t -> if (call.me.str("deviceToken") == t) call.me.remove("deviceToken") }
            store.dropToken(call.token)
            ok(null, "AUTH__LOGOUT_SUCCESSFULLY")
        }
    }

    r.get("/api/users/dashboard-statistic") { call ->
        val userId = store.scope(call).first()
        val tree = store.treeIds(userId)
        val devices = store.devicesOf(tree)
        okFields {
            add("data", jsonOf(
                "deviceTotal" to devices.size,
                "deviceStock" to devices.count { it.int("userId") == userId && it.str("status") == "INACTIVE" },
                "deviceExpired" to devices.count { it.str("status") == "EXPIRED" },
                "deviceActive" to devices.count { it.str("status") !in setOf("EXPIRED", "INACTIVE") },
                "userTotal" to tree.size - 1
            ))
        }
    }

    r.get("/api/wallets/point") { call ->
        val user = store.user(store.scope(call).first())!!
        okFields { add("data", jsonOf("userId" to user.int("id"), "point" to (user.int("point") ?: 0))) }
    }

    r.get("/api/wallets/cards") { call ->
        val userId = store.scope(call).first()
        okFields { add("data", store.list("walletCards").filter { it.int("userId") == userId && (it.int("card") ?: 0) > 0 }.toJsonArray()) }
    }

    // The user tree: the sub-accounts of one account of the caller's tree, a page at a time
    r.get("/api/users") { call ->
        val parentId = call.intParam("parentId") ?: call.myId
        if (parentId !in store.treeIds(call.myId)) throw ApiError(403, "USER__PERMISSION_DENIED", "Not your account")
        val children = store.children(parentId).sortedBy { it.str("name")?.lowercase() }
        okFields {
            add("data", children.page(call.intParam("pageNo"), call.intParam("pageSize")).map { store.publicUser(it) }.toJsonArray())
            add("pagination", pagination(call, children.size))
        }
    }

    // Accounts of the caller's tree (the caller left out) whose name or login matches the keyword
    r.get("/api/users/search") { call ->
        val keyword = call.param("keyword")
        val found = store.treeIds(call.myId).filter { it != call.myId }.mapNotNull { store.user(it) }
            .filter { it.str("name").matches(keyword) || it.str("username").matches(keyword) }
            .sortedBy { it.str("name")?.lowercase() }
        okFields { add("data", found.map { store.publicUser(it) }.toJsonArray()) }
    }

    // Roles the caller may give to a sub-account: a distributor makes distributors and end users
    r.get("/api/users/roles") { call ->
        val kinds = when (call.me.str("userType")) {
            "ADMIN" -> listOf("ADMIN", "DISTRIBUTOR", "END_USER")
            "DISTRIBUTOR" -> listOf("DISTRIBUTOR", "END_USER")
            else -> emptyList()
        }
        val names = mapOf("ADMIN" to "Quản trị", "DISTRIBUTOR" to "Đại lý", "END_USER" to "Khách hàng")
        okFields {
            add("data", kinds.mapIndexed { i, k -> jsonOf("id" to i + 1, "name" to names[k], "localeKey" to k.lowercase()) }.toJsonArray())
        }
    }

    r.post("/api/users") { call ->
        val parent = store.user(call.firstInt("parentId", "userId", "parent") ?: call.myId)
        if (parent == null || parent.int("id") !in store.treeIds(call.myId)) throw ApiError(403, "USER__PERMISSION_DENIED", "Not your account")
        if (parent.str("userType") != "DISTRIBUTOR")
            throw ApiError(400, "USER__NOT_CREATED_USER_WITH_PARENT_ID_IS_END_USER", "An end-user account cannot have sub-accounts")
        val username = call.required("username").trim()
        if (!username.matches(Regex("^[A-Za-z0-9._@-]{4,50}$"))) throw ApiError(400, "USER__USERNAME_NOT_VALID", "Username $username is not valid")
        if (store.userByName(username) != null) throw ApiError(400, "USER__USERNAME_EXISTED", "Username $username is taken")
        val password = call.required("password")
        if (password.length < 6) throw ApiError(400, "USER__PASSWORD_TOO_SHORT", "Password must have at least 6 characters")
        val user = store.newUser(parent, username, password, call)
        ok(store.publicUser(user), "USER__CREATED_SUCCESSFULLY")
    }

    r.put("/api/users/move") { call ->
        val target = store.user(call.firstInt("parentId", "userReceive", "targetId", "userTo", "toUserId"))
            ?: throw ApiError(400, "USER__TARGET_NOT_FOUND", "Pick the account to move under")
        val ids = call.idList("userIds", "userId", "ids", "userMove")
        if (ids.isEmpty()) throw ApiError(400, "USER__SOURCE_NOT_FOUND", "Pick the account to move")
        val mine = store.treeIds(call.myId)
        if (target.int("id") !in mine) throw ApiError(403, "USER__PERMISSION_DENIED", "Not your account")
        if (target.str("userType") != "DISTRIBUTOR")
            throw ApiError(400, "USER__NOT_CREATED_USER_WITH_PARENT_ID_IS_END_USER", "An end-user account cannot have sub-accounts")
        for (id in ids) {
            val user = store.user(id)?.takeIf { id in mine && id != call.myId } ?: throw ApiError(404, "USER__NOT_FOUND", "No account $id")
            // An account cannot go under itself or its own sub-accounts.
            if (target.int("id") in store.treeIds(id)) throw ApiError(400, "USER__MOVE_INTO_ITSELF", "Cannot move an account under itself")
            user.addProperty("parentId", target.int("id"))
        }
        ok(null, "USER__MOVED_SUCCESSFULLY")
    }

    r.put("/api/users/reset-password") { call ->
        val user = store.user(call.firstInt("userId", "id"))?.takeIf { it.int("id") in store.treeIds(call.myId) && it.int("id") != call.myId }
            ?: throw ApiError(404, "USER__NOT_FOUND", "No such sub-account")
        val password = call.param("password")?.takeIf { it.isNotEmpty() } ?: store.value("defaultPassword")?.asString ?: "123456"
        user.addProperty("password", password)
        user.addProperty("defaultPassword", true)
        ok(null, "USER__RESET_PASSWORD_SUCCESSFULLY")
    }

    r.put("/api/users/change-password") { call ->
        // Only the signed-in account itself; a wrong id or old password is "not found" (404).
        if (call.intParam("userId")?.let { it != call.myId } == true) throw ApiError(404, "USER__NOT_FOUND", "Account not found")
        call.param("oldPassword")?.let { if (it != call.me.str("password")) throw ApiError(404, "USER__NOT_FOUND", "Account not found with that password") }
        val password = call.required("password")
        if (password.length < 6) throw ApiError(400, "USER__PASSWORD_TOO_SHORT", "Password must have at least 6 characters")
        call.me.addProperty("password", password)
        call.me.addProperty("defaultPassword", false)
        ok(store.publicUser(call.me), "USER__CHANGE_PASSWORD_SUCCESSFULLY")
    }

    r.put("/api/users/profile") { call ->
        val body = call.bodyObject()
        body.str("email")?.trim()?.let { if (it.isNotEmpty() && !it.matches(Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$"))) throw ApiError(400, "USER__EMAIL_NOT_VALID", "E-mail $it is not valid") }
        body.str("phone")?.trim()?.let { if (it.isNotEmpty() && !it.matches(Regex("^\\+?[0-9]{9,12}$"))) throw ApiError(400, "USER__PHONE_NOT_VALID", "Phone $it is not valid") }
        body.str("name")?.let { if (it.isBlank()) throw ApiError(400, "USER__NAME_EMPTY", "Name is required") }
        copyFields(body, call.me, PROFILE_FIELDS)
        ok(store.publicUser(call.me), "USER__UPDATED_SUCCESSFULLY")
    }

    r.put("/api/users/profile/avatar") { call ->
        val file = call.files["avatar"] ?: call.files.values.firstOrNull()
        if (file != null) {
            if (file.size > MAX_AVATAR_BYTES) throw ApiError(411, "USER__AVATAR_TOO_LARGE", "The picture is larger than 5 MB")
            call.me.add("avatar", jsonOf("url" to store.saveFile(call, "avatar-${call.myId}.jpg", file)))
        } else if (!call.param("avatarRemove").isNullOrEmpty()) {
            call.me.remove("avatar")
        } else throw ApiError(400, "USER__AVATAR_EMPTY", "No picture sent")
        ok(store.publicUser(call.me), "USER__UPDATED_SUCCESSFULLY")
    }

    // E-mail links: a code is mailed, the link (or unlink) happens when the code comes back.
    r.get("/api/users/links") { call ->
        val userId = store.scope(call).first()
        val type = call.intParam("type")
        ok(store.list("userLinks").filter { it.int("userId") == userId && (type == null || it.int("type") == type) }.toJsonArray())
    }

    r.post("/api/users/links/send-code") { call ->
        val key = call.required("key").trim()
        if (!key.matches(Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$"))) throw ApiError(400, "USER__EMAIL_NOT_VALID", "E-mail $key is not valid")
        if (store.list("userLinks").any { it.str("key").equals(key, true) })
            throw ApiError(400, "USER_LINK__EXISTED", "$key is already linked to an account")
        mailCode("${call.myId}:$key", key)
        ok(null, "USER_LINK__CODE_SENT")
    }

    r.post("/api/users/links") { call ->
        val key = call.required("key").trim()
        val code = call.required("code").trim()
        if (mailedCodes["${call.myId}:$key"] != code) throw ApiError(400, "USER_LINK__CODE_NOT_VALID", "Wrong confirmation code")
        mailedCodes.remove("${call.myId}:$key")
        val link = jsonOf("id" to store.nextId("userLinks"), "userId" to call.myId, "key" to key, "type" to (call.intParam("type") ?: 1),
            "status" to 1, "createdAt" to nowSeconds())
        store.list("userLinks") += link
        if (call.me.str("email").isNullOrEmpty()) call.me.addProperty("email", key)
        ok(link, "USER_LINK__CREATED_SUCCESSFULLY")
    }

    r.post("/api/users/links/{link_id}/send-code") { call ->
        val link = store.ownLink(call, call.path("link_id"))
        mailCode("unlink:${link.int("id")}", link.str("key"))
        ok(null, "USER_LINK__CODE_SENT")
    }

    r.delete("/api/users/links/{link_id}") { call ->
        val link = store.ownLink(call, call.path("link_id"))
        val slot = "unlink:${link.int("id")}"
        if (mailedCodes[slot] != call.param("code")?.trim()) throw ApiError(400, "USER_LINK__CODE_NOT_VALID", "Wrong confirmation code")
        mailedCodes.remove(slot)
        store.list("userLinks").remove(link)
        ok(null, "USER_LINK__DELETED_SUCCESSFULLY")
    }

    r.get("/api/users/settings/{user_id}") { call ->
        val userId = call.path("user_id").toIntOrNull()?.takeIf { it in store.treeIds(call.myId) }
            ?: throw ApiError(404, "USER__NOT_FOUND", "No account ${call.path("user_id")}")
        ok(store.userSetting(userId))
    }

    r.put("/api/users/settings/notification") { call ->
        val userId = (call.intParam("userId") ?: call.myId).takeIf { it in store.treeIds(call.myId) }
            ?: throw ApiError(404, "USER__NOT_FOUND", "No such account")
        val setting = store.userSetting(userId)
        call.param("notification")?.let { raw ->
            val parsed = runCatching { JsonParser.parseString(raw) }.getOrNull()
            if (parsed == null || !parsed.isJsonObject) throw ApiError(400, "USER_SETTING__NOT_VALID", "notification is not a JSON object")
            setting.add("notification", parsed)
        }
        call.param("remindSendGov")?.let { setting.addProperty("remindSendGov", it.toIntOrNull() ?: if (it == "true") 1 else 0) }
        ok(setting, "USER_SETTING__UPDATED_SUCCESSFULLY")
    }

    r.get("/api/users/distributor") { call ->
        val userId = call.intParam("userId")?.takeIf { it in store.treeIds(call.myId) } ?: call.myId
        // The nearest distributor above the account (the account itself when it is one).
        var user = store.user(userId)
        while (user != null && user.str("userType") != "DISTRIBUTOR") user = store.user(user.int("parentId"))
        user ?: throw ApiError(404, "USER__DISTRIBUTOR_NOT_FOUND", "The account has no supplier")
        val contact = user.obj("contact") ?: JsonObject()
        // The contact numbers stand at the top level and, under the names the contact screen reads, in config.
        val config = jsonOf("address" to user.str("address"), "email" to (contact.str("email") ?: user.str("email")),
            "hotline" to contact.str("hotlineNumber"), "phoneTechnical" to contact.str("technicalNumber"),
            "phoneCustomerCare" to contact.str("customerCareNumber"), "zaloLink" to contact.str("zaloLink"), "website" to contact.str("website"))
        ok(jsonOf("id" to user.int("id"), "name" to user.str("name"), "email" to user.str("email"), "phone" to user.str("phone"),
            "address" to user.str("address"), "config" to config).apply { contact.entrySet().forEach { (k, v) -> add(k, v) } })
    }

    r.get("/api/notices/active") { call ->
        val lang = call.param("lang")?.takeIf { it.isNotBlank() }
        val now = nowSeconds()
        val notices = store.list("notices").filter { n ->
            (n.long("activeFrom") ?: 0) <= now && now <= (n.long("activeTo") ?: Long.MAX_VALUE) && (lang == null || n.str("lang") == null || n.str("lang") == lang)
        }
        ok(notices.toJsonArray())
    }

    // Every notice (the notice screen), newest first, a page at a time; one notice by its key (or id).
    r.get("/api/notices") { call ->
        val notices = store.list("notices").sortedByDescending { it.long("activeFrom") ?: 0 }
        okFields {
            add("data", notices.page(call.intParam("pageNo"), call.intParam("pageSize")).toJsonArray())
            add("pagination", pagination(call, notices.size))
        }
    }

    r.get("/api/notices/{notice_key}") { call ->
        val key = call.path("notice_key")
        val notice = store.list("notices").firstOrNull { it.str("key") == key || it.int("id")?.toString() == key }
            ?: throw ApiError(404, "NOTICE__NOT_FOUND", "No notice $key")
        ok(notice)
    }

    // Support tickets
    r.get("/api/tickets") { call ->
        val tickets = store.list("tickets").filter { it.int("userId") == call.myId }.sortedByDescending { it.long("createdTS") ?: 0 }
        okFields {
            add("data", tickets.page(call.intParam("pageNo"), call.intParam("pageSize")).map { store.ticketView(it) }.toJsonArray())
            add("pagination", pagination(call, tickets.size))
        }
    }

    r.get("/api/tickets/{ticket_id}") { call -> ok(store.ticketView(store.ownTicket(call, call.path("ticket_id")))) }

    r.get("/api/tickets/{ticket_id}/comments") { call ->
        val ticket = store.ownTicket(call, call.path("ticket_id"))
        val comments = store.list("ticketComments").filter { it.int("ticketId") == ticket.int("id") }.sortedBy { it.long("createdTS") ?: 0 }
        okFields {
            add("data", comments.page(call.intParam("pageNo"), call.intParam("pageSize")).map { store.commentView(call, it) }.toJsonArray())
            add("pagination", pagination(call, comments.size))
        }
    }

    r.post("/api/tickets/comments") { call ->
        val ticket = store.ownTicket(call, call.required("ticketId"))
        val content = call.required("content").trim()
        val comment = jsonOf("id" to store.nextId("ticketComments"), "ticketId" to ticket.int("id"), "userId" to call.myId,
            "content" to content, "createdTS" to nowSeconds())
        store.list("ticketComments") += comment
        ticket.addProperty("updatedTS", nowSeconds())
        ok(store.commentView(call, comment), "TICKET__COMMENT_CREATED_SUCCESSFULLY")
    }

    r.post("/api/tickets") { call ->
        val title = (call.param("title") ?: call.param("name") ?: call.required("title")).trim()
        val ticket = jsonOf("id" to store.nextId("tickets"), "key" to "TK-%05d".format(store.nextId("tickets")), "userId" to call.myId,
            "title" to title, "content" to call.param("content").orEmpty(), "type" to (call.intParam("type") ?: 1),
            "deviceId" to call.intParam("deviceId"), "status" to 1, "createdTS" to nowSeconds(), "updatedTS" to nowSeconds())
        store.list("tickets") += ticket
        val reply = ok(store.ticketView(ticket), "TICKET__CREATED_SUCCESSFULLY")
        Reply(201, (reply.body as JsonObject).apply { addProperty("status", 201) })
    }

    // Reminders
    r.post("/api/reminders") { call ->
        val reminder = jsonOf("id" to store.nextId("reminders"), "createdTS" to nowSeconds())
        store.fillReminder(call, reminder)
        store.list("reminders") += reminder
        ok(store.reminderView(reminder), "REMINDER__CREATED_SUCCESSFULLY")
    }

    r.put("/api/reminders/{reminder_id}") { call ->
        val reminder = store.find("reminders", call.path("reminder_id"))?.takeIf { it.int("userId") in store.treeIds(call.myId) }
            ?: throw ApiError(404, "REMINDER__NOT_FOUND", "No reminder ${call.path("reminder_id")}")
        store.fillReminder(call, reminder)
        ok(store.reminderView(reminder), "REMINDER__UPDATED_SUCCESSFULLY")
    }
}

private const val MAX_AVATAR_BYTES = 5 * 1024 * 1024

private val PROFILE_FIELDS = setOf(
    "name", "phone", "email", "address", "timezone", "unitDistance", "unitVolume", "unitTemperature",
    "dateFormat", "timeFormat", "weekFirstDay"
)

/** The first of the named parameters that is a number. */
fun Call.firstInt(vararg names: String): Int? = names.firstNotNullOfOrNull { intParam(it) }

/** Ids from the first named parameter present: "1,2", "[1,2]" or one id. */
fun Call.idList(vararg names: String): List<Int> =
    names.firstNotNullOfOrNull { param(it)?.takeIf { v -> v.isNotBlank() } }
        ?.trim('[', ']', ' ')?.split(',', ';', '\n')?.mapNotNull { it.trim().trim('"').toIntOrNull() } ?: emptyList()

/** Texts from the first named parameter present: a JSON list (of texts, or of objects with an imei) or a comma/line separated list. */
fun Call.textList(vararg names: String): List<String> {
    val raw = names.firstNotNullOfOrNull { param(it)?.takeIf { v -> v.isNotBlank() } } ?: return emptyList()
    val parsed = runCatching { JsonParser.parseString(raw) }.getOrNull()
    val items = if (parsed != null && parsed.isJsonArray) parsed.asJsonArray.map { (if (it.isJsonObject) it.asJsonObject.get("imei") else it).asString }
        else raw.split(',', ';', '\n', ' ')
    return items.map { it.trim() }.filter { it.isNotEmpty() }.distinct()
}

private fun pagination(call: Call, total: Int): JsonObject {
    val size = call.intParam("pageSize")?.takeIf { it > 0 } ?: total.coerceAtLeast(1)
    return jsonOf("pageIndex" to (call.intParam("pageNo") ?: 1), "pageSize" to size,
        "totalPages" to (total + size - 1) / size, "totalRecords" to total)
}

private fun Store.newUser(parent: JsonObject, username: String, password: String, call: Call): JsonObject {
    val user = jsonOf(
        "id" to nextId("users"), "parentId" to parent.int("id"), "username" to username, "password" to password,
        "name" to (call.param("name")?.takeIf { it.isNotBlank() } ?: username), "phone" to call.param("phone").orEmpty(),
        "email" to call.param("email").orEmpty(), "address" to call.param("address").orEmpty(),
        "userType" to (call.param("userType")?.takeIf { it in setOf("DISTRIBUTOR", "END_USER") } ?: "END_USER"),
        "roleId" to call.intParam("roleId"), "distributorId" to (parent.int("distributorId") ?: parent.int("id")),
        "timezone" to parent.str("timezone"), "unitDistance" to "km", "unitVolume" to "l", "unitTemperature" to "C",
        "dateFormat" to parent.str("dateFormat"), "timeFormat" to parent.str("timeFormat"), "weekFirstDay" to parent.str("weekFirstDay"),
        "permission" to "ROLE.Device.Action.Notification", "point" to 0, "card" to 0, "createdAtTs" to nowSeconds()
    )
    user.addProperty("key", "KH-%03d".format(user.int("id")))
    users += user
    return user
}

private fun Store.ownLink(call: Call, id: String): JsonObject =
    find("userLinks", id)?.takeIf { it.int("userId") == call.myId } ?: throw ApiError(404, "USER_LINK__NOT_FOUND", "No link $id")

/** The account's settings, made from the seed defaults the first time they are asked for. */
private fun Store.userSetting(userId: Int): JsonObject =
    list("userSettings").firstOrNull { it.int("userId") == userId } ?: (value("defaultUserSetting")?.asJsonObject?.deepCopy() ?: JsonObject()).also {
        it.addProperty("userId", userId)
        list("userSettings") += it
    }

private fun Store.ownTicket(call: Call, id: String): JsonObject =
    find("tickets", id)?.takeIf { it.int("userId") == call.myId } ?: throw ApiError(404, "TICKET__NOT_FOUND", "No ticket $id")

private fun Store.ticketView(t: JsonObject): JsonObject = t.deepCopy().apply {
    addProperty("userName", user(t.int("userId"))?.str("username"))
    addProperty("totalComment", list("ticketComments").count { it.int("ticketId") == t.int("id") })
}

private fun Store.commentView(call: Call, c: JsonObject): JsonObject = c.deepCopy().apply {
    val author = user(c.int("userId"))
    addProperty("userName", author?.str("name") ?: c.str("staffName"))
    author?.get("avatar")?.takeIf { it.isJsonObject }?.let { add("avatar", it.deepCopy()) }
    addProperty("isMe", c.int("userId") == call.myId)
}

private fun Store.fillReminder(call: Call, reminder: JsonObject) {
    call.param("name")?.let { if (it.isBlank()) throw ApiError(400, "REMINDER__NAME_EMPTY", "Name is required"); reminder.addProperty("name", it.trim()) }
    if (reminder.str("name") == null) throw ApiError(400, "REMINDER__NAME_EMPTY", "Name is required")
    val device = call.param("deviceId")?.takeIf { it.isNotBlank() && it != "0" && it != "null" }?.let { visibleDevice(call, it) }
    device?.let { reminder.addProperty("deviceId", it.int("id")); reminder.addProperty("deviceName", it.str("name")) }
    val owner = call.intParam("userId")?.takeIf { it in treeIds(call.myId) } ?: device?.int("userId") ?: reminder.int("userId") ?: call.myId
    reminder.addProperty("userId", owner)
    reminder.addProperty("userName", user(owner)?.str("username"))
    call.intParam("typeId")?.let { reminder.addProperty("typeId", it) }
    call.intParam("status")?.let { reminder.addProperty("status", it) }
    val from = parseTime(call.param("activeFrom"))
    val to = parseTime(call.param("activeTo"))
    if (from != null && to != null && to < from) throw ApiError(400, "REMINDER__TIME_NOT_VALID", "activeTo is before activeFrom")
    from?.let { reminder.addProperty("activeFrom", it) }
    to?.let { reminder.addProperty("activeTo", it) }
    call.param("description")?.let { reminder.addProperty("description", it) }
    // Both come as JSON texts and are kept as the objects they describe.
    call.param("pushSetting")?.let { reminder.add("pushSetting", jsonObjectParam("pushSetting", it)) }
    call.param("parameter")?.let { reminder.add("parameter", jsonObjectParam("parameter", it)) }
    reminder.addProperty("updatedTS", nowSeconds())
}

private fun Store.reminderView(r: JsonObject): JsonObject = r.deepCopy()

private fun jsonObjectParam(name: String, raw: String): JsonObject =
    runCatching { JsonParser.parseString(raw) }.getOrNull()?.takeIf { it.isJsonObject }?.asJsonObject
        ?: throw ApiError(400, "REMINDER__NOT_VALID", "$name is not a JSON object")

/**
 * Routes of the account's documents, the reminder list and delete, and the user-name change with
 * a code mailed to the linked e-mail.
 */
fun accountPaperRoutes(r: Routes, store: Store) {
    r.get("/api/reminders") { call ->
        val tree = store.treeIds(store.scope(call).first())
        ok(store.list("reminders").filter { it.int("userId") in tree }
            .sortedByDescending { it.long("createdTS") ?: 0L }.map { store.reminderView(it) }.toJsonArray())
    }

    r.delete("/api/reminders/{reminder_id}") { call ->
        val reminder = store.find("reminders", call.path("reminder_id"))?.takeIf { it.int("userId") in store.treeIds(call.myId) }
            ?: throw ApiError(404, "REMINDER__NOT_FOUND", "No reminder ${call.path("reminder_id")}")
        store.list("reminders").remove(reminder)
        ok(null, "REMINDER__DELETED_SUCCESSFULLY")
    }

    // Documents: papers of a vehicle (or its driver) with issue and expiry dates
    r.get("/api/documents") { call ->
        val tree = store.treeIds(store.scope(call).first())
        ok(store.list("documents").filter { it.int("userId") in tree }
            .sortedBy { it.int("id") ?: 0 }.map { store.documentView(it) }.toJsonArray())
    }

    r.post("/api/documents") { call ->
        val document = jsonOf("id" to store.nextId("documents"), "createdTS" to nowSeconds())
        store.fillDocument(call, document)
        store.list("documents") += document
        ok(store.documentView(document), "DOCUMENT__CREATED_SUCCESSFULLY")
    }

    r.put("/api/documents/{document_id}") { call ->
        val document = store.ownDocument(call, call.path("document_id"))
        store.fillDocument(call, document)
        ok(store.documentView(document), "DOCUMENT__UPDATED_SUCCESSFULLY")
    }

    r.delete("/api/documents/{document_id}") { call ->
        val document = store.ownDocument(call, call.path("document_id"))
        store.list("documents").remove(document)
        ok(null, "DOCUMENT__DELETED_SUCCESSFULLY")
    }

    // User name: the code goes to the account's linked e-mail, the change happens when it comes back
    r.post("/api/users/change-username/send-code") { call ->
        val username = store.checkNewUsername(call)
        val email = store.list("userLinks").firstOrNull { it.int("userId") == call.myId && it.int("type") == 1 }?.str("key")
            ?: throw ApiError(404, "USER_LINK__NOT_FOUND", "No e-mail is linked to this account")
        renameCodes["${call.myId}:$username"] = sendRenameCode(email)
        ok(null, "USER__CHANGE_USERNAME_CODE_SENT")
    }

    r.put("/api/users/change-username") { call ->
        val username = store.checkNewUsername(call)
        val slot = "${call.myId}:$username"
        if (renameCodes[slot] == null || renameCodes[slot] != call.param("code")?.trim())
            throw ApiError(400, "USER_LINK__CODE_NOT_VALID", "Wrong confirmation code")
        renameCodes.remove(slot)
        call.me.addProperty("username", username)
        ok(store.publicUser(call.me), "USER__UPDATED_SUCCESSFULLY")
    }
}

/** Codes mailed to confirm a user-name change, by "<userId>:<new name>". */
private val renameCodes = HashMap<String, String>()

private fun sendRenameCode(to: String): String {
    val code = (100000 + java.security.SecureRandom().nextInt(900000)).toString()
    println("User name change code for $to: $code")
    return code
}

/** The code last mailed for a user-name change (tests cannot read the mail). */
fun Store.renameCode(userId: Int, username: String): String? = renameCodes["$userId:${username.trim().lowercase()}"]

private fun Store.checkNewUsername(call: Call): String {
    if (call.intParam("userId")?.let { it != call.myId } == true) throw ApiError(404, "USER__NOT_FOUND", "Account not found")
    val username = call.required("username").trim().lowercase()
    if (!username.matches(Regex("^[a-z0-9._@-]{4,50}$"))) throw ApiError(400, "USER__USERNAME_NOT_VALID", "Username $username is not valid")
    val holder = userByName(username)
    if (holder != null && holder.int("id") != call.myId) throw ApiError(400, "USER__USERNAME_EXISTED", "Username $username is taken")
    return username
}

private fun Store.ownDocument(call: Call, id: String): JsonObject =
    find("documents", id)?.takeIf { it.int("userId") in treeIds(call.myId) }
        ?: throw ApiError(404, "DOCUMENT__NOT_FOUND", "No document $id")

private fun Store.fillDocument(call: Call, document: JsonObject) {
    call.param("name")?.let { if (it.isBlank()) throw ApiError(400, "DOCUMENT__NAME_EMPTY", "Name is required"); document.addProperty("name", it.trim()) }
    if (document.str("name") == null) throw ApiError(400, "DOCUMENT__NAME_EMPTY", "Name is required")
    val device = call.param("deviceId")?.takeIf { it.isNotBlank() && it != "0" && it != "null" }?.let { visibleDevice(call, it) }
    device?.let { document.addProperty("deviceId", it.int("id")) }
    val owner = call.intParam("userId")?.takeIf { it in treeIds(call.myId) } ?: device?.int("userId") ?: document.int("userId") ?: call.myId
    document.addProperty("userId", owner)
    call.intParam("typeId")?.let { document.addProperty("typeId", it) }
    for (field in listOf("documentNo", "issuedBy", "description")) call.param(field)?.let { document.addProperty(field, it) }
    call.intParam("daysNotifyBefore")?.let { document.addProperty("daysNotifyBefore", it.coerceAtLeast(0)) }
    val start = parseTime(call.param("startDate")?.takeIf { it != "null" })
    val end = parseTime(call.param("endDate")?.takeIf { it != "null" })
    if (start != null && end != null && end <= start) throw ApiError(400, "DOCUMENT__TIME_NOT_VALID", "endDate is not after startDate")
    start?.let { document.addProperty("startDate", it); document.remove("issueDate") }
    end?.let { document.addProperty("endDate", it); document.remove("expireDate") }
    call.param("pushSetting")?.let { raw ->
        val parsed = runCatching { JsonParser.parseString(raw) }.getOrNull()?.takeIf { it.isJsonObject }
            ?: throw ApiError(400, "DOCUMENT__NOT_VALID", "pushSetting is not a JSON object")
        document.add("pushSetting", parsed)
    }
    document.addProperty("updatedTS", nowSeconds())
}

/** A document as the app reads it: dates in epoch seconds (seed papers keep theirs as text) and its vehicle's name and plate. */
private fun Store.documentView(d: JsonObject): JsonObject = d.deepCopy().apply {
    if (get("startDate") == null) d.str("issueDate")?.let { addProperty("startDate", parseTime(it)) }
    if (get("endDate") == null) d.str("expireDate")?.let { addProperty("endDate", parseTime("$it 23:59:59")) }
    remove("issueDate"); remove("expireDate")
    find("devices", d.int("deviceId"))?.let { device ->
        addProperty("deviceName", device.str("name"))
        addProperty("numberPlate", device.str("numberPlate"))
    }
    if (get("createdTS") == null) d.long("createdAt")?.let { addProperty("createdTS", it) }
}
