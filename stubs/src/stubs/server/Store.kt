/*
 * The stub server's in-memory state: the seed file's collections (users, devices, notifications,
 * fences...) as mutable JSON objects, the sign-in sessions, and helpers for the user tree, paging
 * and ids. Seed timestamps are moved forward by (now - seedTime) on load, so the data looks recent.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File
import java.security.SecureRandom

class Store(seedFile: File) {
    private val seed: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject
    private val collections = HashMap<String, MutableList<JsonObject>>()
    private val sessions = HashMap<String, Int>()
    private val random = SecureRandom()

    /** Seconds added to every seed timestamp. */
    val shiftSeconds: Long = seed.get("seedTime")?.asLong?.let { System.currentTimeMillis() / 1000 - it } ?: 0L

    init {
        for ((name, value) in seed.entrySet()) {
            if (value.isJsonArray) collections[name] = value.asJsonArray.map { it.asJsonObject.also(::shiftTimes) }.toMutableList()
        }
    }

    /** A seed collection by name (empty and kept if the seed has none). */
    fun list(name: String): MutableList<JsonObject> = collections.getOrPut(name) { mutableListOf() }

    /** A non-array seed value (settings, lookup tables). */
    fun value(name: String): JsonElement? = seed.get(name)

    fun find(name: String, id: Any?): JsonObject? = list(name).firstOrNull { it.get("id")?.asString == id?.toString() }

    fun nextId(name: String): Int = (list(name).mapNotNull { it.get("id")?.asString?.toIntOrNull() }.maxOrNull() ?: 0) + 1

    /** Uploaded files by name, served under /files/. */
    val files = HashMap<String, ByteArray>()

    /** Keeps an upload and answers the URL it is served at. */
    fun saveFile(call: Call, name: String, bytes: ByteArray): String {
        val stored = "${System.currentTimeMillis()}-$name"
        files[stored] = bytes
        return "http://${call.host}/files/$stored"
    }

    // Users and sessions

    val users get() = list("users")

    fun user(id: Any?): JsonObject? = find("users", id)

    fun userByName(name: String): JsonObject? = users.firstOrNull { it.str("username").equals(name.trim(), ignoreCase = true) }

    fun newToken(user: JsonObject): String {
        val bytes = ByteArray(24).also(random::nextBytes)
        val token = bytes.joinToString("") { "%02x".format(it) }
        sessions[token] = user.int("id")!!
        return token
    }

    fun dropToken(token: String?) {
        sessions.remove(token)
    }

    fun userByToken(token: String?): JsonObject? = token?.trim()?.let { sessions[it] }?.let(::user)

    /** The user's direct sub-accounts. */
    fun children(userId: Int): List<JsonObject> = users.filter { it.int("parentId") == userId }

    /** The user's id and the ids of every account under it. */
    fun treeIds(userId: Int): Set<Int> {
        val ids = linkedSetOf(userId)
        var frontier = listOf(userId)
        while (frontier.isNotEmpty()) {
            frontier = users.filter { it.int("parentId") in frontier }.mapNotNull { it.int("id") }.filter(ids::add)
        }
        return ids
    }

    /**
     * The user ids a call covers: the asked userId (default the caller), with its sub-accounts when
     * subAccount is set. Asking for an account outside the caller's tree is refused.
     */
    fun scope(call: Call, subAccount: Boolean = call.boolParam("subAccount") ?: false): Set<Int> {
        val asked = call.intParam("userId") ?: call.myId
        if (asked !in treeIds(call.myId)) throw ApiError(403, "USER__PERMISSION_DENIED", "User $asked is not in your account tree")
        return if (subAccount) treeIds(asked) else setOf(asked)
    }

    /** The profile as the app reads it: the seed user without its secrets. */
    fun publicUser(user: JsonObject): JsonObject = user.deepCopy().apply {
        SECRET_FIELDS.forEach { remove(it) }
    }

    private fun shiftTimes(o: JsonObject) {
        if (shiftSeconds == 0L) return
        for ((k, v) in o.entrySet().toList()) {
            when {
                v.isJsonObject -> shiftTimes(v.asJsonObject)
                v.isJsonArray -> v.asJsonArray.forEach { if (it.isJsonObject) shiftTimes(it.asJsonObject) }
                isTimeField(k) && v.isJsonPrimitive && v.asJsonPrimitive.isNumber -> {
                    val t = v.asLong
                    if (t > 1_000_000_000_000L) o.addProperty(k, t + shiftSeconds * 1000)
                    else if (t > 1_000_000_000L) o.addProperty(k, t + shiftSeconds)
                }
                // Dates written as text ("2026-03-01", "2024-03-02 08:00:00") move by whole days.
                k in DATE_FIELDS && v.isJsonPrimitive && v.asJsonPrimitive.isString -> {
                    val text = v.asString
                    val pattern = if (text.length > 10) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd"
                    val f = java.text.SimpleDateFormat(pattern, java.util.Locale.ROOT).apply { timeZone = APP_ZONE }
                    runCatching { f.parse(text)!! }.getOrNull()?.let { d ->
                        o.addProperty(k, f.format(java.util.Date(d.time + shiftSeconds / 86_400 * 86_400_000)))
                    }
                }
            }
        }
    }

    companion object {
        /** Seed fields holding a date as text. */
        val DATE_FIELDS = setOf("expiredAt", "serviceExpire", "activeDate", "createdAt", "updatedAt", "serviceExpireOld", "serviceExpireNew", "remindDate", "expireDate", "issueDate")

        val SECRET_FIELDS = listOf("password", "parentId", "twoFactor", "defaultPassword", "locked", "deviceToken")

        /** Seed fields holding epoch seconds or milliseconds: "timestamp", "createdAtTs", "startTime", "memoryTime", "lastSentAt", "statusSince"... */
        private val TIME_FIELD = Regex("(?i)(time|timestamp|ts|utc|gps|at|from|to|since)$")

        fun isTimeField(key: String) = TIME_FIELD.containsMatchIn(key) && key != "gps"
    }
}

// JSON helpers

fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
fun JsonObject.int(key: String): Int? = str(key)?.toDoubleOrNull()?.toInt()
fun JsonObject.long(key: String): Long? = str(key)?.toDoubleOrNull()?.toLong()
fun JsonObject.double(key: String): Double? = str(key)?.toDoubleOrNull()
fun JsonObject.obj(key: String): JsonObject? = get(key) as? JsonObject
fun JsonObject.arr(key: String): JsonArray? = get(key) as? JsonArray
fun JsonObject.bool(key: String): Boolean? = str(key)?.lowercase()?.let { it == "true" || it == "1" }

fun Iterable<JsonElement>.toJsonArray(): JsonArray = JsonArray().also { a -> forEach(a::add) }

fun jsonOf(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    for ((k, v) in pairs) add(k, v.toJson())
}

fun Any?.toJson(): JsonElement = when (this) {
    null -> com.google.gson.JsonNull.INSTANCE
    is JsonElement -> this
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is String -> JsonPrimitive(this)
    is Iterable<*> -> JsonArray().also { a -> forEach { a.add(it.toJson()) } }
    else -> StubServer.gson.toJsonTree(this)
}

/** Case- and accent-blind containment, for the app's search boxes. */
fun String?.matches(search: String?): Boolean {
    if (search.isNullOrBlank()) return true
    return fold(this ?: "").contains(fold(search.trim()))
}

private fun fold(s: String): String =
    java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "").replace('đ', 'd').replace('Đ', 'D').lowercase()

/** One page of items: pageNo from 1, pageNo <= 0 (the app's -1) gives all of them. */
fun <T> List<T>.page(pageNo: Int?, pageSize: Int?): List<T> {
    val no = pageNo ?: -1
    val size = pageSize ?: 10
    if (no <= 0 || size <= 0) return this
    return drop((no - 1) * size).take(size)
}
