/*
 * Stand-in for the tracking platform's HTTP API, which cannot be had here. It serves the paths that
 * the app's Retrofit services declare, with the JSON shapes the app's response models read, from
 * state kept in memory and seeded from stubs/seed.json: sign-in checks the password and issues a
 * token, every other call checks the Authorization header, lists page and filter, saves are kept.
 * Run it with `mvn -B -q exec:java -Dexec.mainClass=stubs.server.StubServerKt -Dexec.args=8080`, or
 * start it in-process with StubServer(port).start().
 */
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executors

class StubServer(port: Int = 0, seedFile: File = File("stubs/seed.json")) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val store = Store(seedFile)
    private val thread = Executors.newSingleThreadExecutor { Thread(it, "stub-server").apply { isDaemon = true } }
    private val routes = mutableListOf<Route>()

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    init {
        val r = Routes(routes)
        authRoutes(r, store)
        trackingRoutes(r, store)
        settingRoutes(r, store)
        notificationRoutes(r, store)
        accountRoutes(r, store)
        accountPaperRoutes(r, store)
        deviceRoutes(r, store)
        businessRoutes(r, store)
        reportRoutes(r, store)
        cameraRoutes(r, store)
        cameraLiveRoutes(r, store)
        server.createContext("/") { exchange -> handle(exchange) }
        // One thread: calls are served one after another, and code outside them reaches the state only
        // through withStore, which runs on that thread too; so the state needs no locks.
        server.executor = thread
    }

    /**
     * Runs block on the server's thread between calls: the only way other threads read or change the
     * state. Its answer leaves that thread, so it holds values or copies, not the state's own objects.
     */
    fun <T> withStore(block: Store.() -> T): T = thread.submit(Callable { store.block() }).get()

    fun start(): StubServer {
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
        (server.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            dispatch(exchange)
        } catch (e: ApiError) {
            Reply(e.status, envelope(e.status, e.message ?: "", e.messageCode))
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, envelope(500, e.toString(), "SYSTEM__INTERNAL_ERROR"))
        }
        val bytes = reply.raw ?: gson.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
        if (log) println("${exchange.requestMethod} ${exchange.requestURI} -> ${reply.status}")
    }

    private fun dispatch(exchange: HttpExchange): Reply {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.rawPath.trimEnd('/').ifEmpty { "/" }
        val segments = path.trim('/').split('/')
        val matches = routes.mapNotNull { route -> route.match(segments)?.let { route to it } }
        if (matches.isEmpty()) throw ApiError(404, "SYSTEM__NOT_FOUND", "No route for $method $path")
        // A literal segment wins over a {param} one ("devices/search" before "devices/{id}").
        val (route, params) = matches.filter { it.first.method == method }.minByOrNull { it.second.size }
            ?: throw ApiError(405, "SYSTEM__METHOD_NOT_ALLOWED", "$method not allowed on $path")
        val call = Call(exchange, params)
        if (!route.open) {
            val token = exchange.requestHeaders.getFirst("Authorization")
            call.user = store.userByToken(token)
                ?: throw ApiError(401, "AUTH__UNAUTHORIZED", "Missing or unknown access token")
        }
        return route.handler(call)
    }

    companion object {
        // Nulls are left out: the app's Moshi models reject an explicit null for a non-null field.
        val gson = GsonBuilder().create()
        var log = false
    }
}

/** Starts the server on the port given as the first argument (8080 by default) until killed. */
fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: 8080
    val seed = args.getOrNull(1)?.let { File(it) } ?: File("stubs/seed.json")
    StubServer.log = true
    val server = StubServer(port, seed).start()
    println("Stub tracking server on ${server.baseUrl} (seed ${seed.path})")
    Thread.currentThread().join()
}

/** A failed call: the HTTP status and the envelope's messageCode and message. */
class ApiError(val status: Int, val messageCode: String, message: String) : Exception(message)

/** A reply: a JSON body, or raw bytes of the given type (served files). */
class Reply(val status: Int, val body: JsonElement, val raw: ByteArray? = null, val contentType: String = "application/json; charset=utf-8")

/** The shared reply envelope (BaseAPIResponse): status, datetime, timestamp, message, messageCode. */
fun envelope(status: Int, message: String, messageCode: String): JsonObject = JsonObject().apply {
    val now = System.currentTimeMillis()
    addProperty("status", status)
    addProperty("datetime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).apply { timeZone = APP_ZONE }.format(Date(now)))
    addProperty("timestamp", now / 1000)
    addProperty("message", message)
    addProperty("messageCode", messageCode)
}

/** A 200 reply carrying `result` (and any further top-level fields). */
fun ok(result: JsonElement?, messageCode: String = "SUCCESS", extra: Map<String, JsonElement> = emptyMap()): Reply {
    val body = envelope(200, "OK", messageCode)
    body.add("result", result ?: JsonNull.INSTANCE)
    extra.forEach { (k, v) -> body.add(k, v) }
    return Reply(200, body)
}

/** A 200 reply whose body is the envelope plus the given fields, for models that carry no `result`. */
fun okFields(messageCode: String = "SUCCESS", fields: JsonObject.() -> Unit): Reply =
    Reply(200, envelope(200, "OK", messageCode).apply(fields))

class Route(val method: String, pattern: String, val open: Boolean, val handler: (Call) -> Reply) {
    private val parts = pattern.trim('/').split('/')

    /** The path parameters when the segments fit the pattern (`{name}` matches one segment), else null. */
    fun match(segments: List<String>): Map<String, String>? {
        if (segments.size != parts.size) return null
        val params = HashMap<String, String>()
        for (i in parts.indices) {
            val p = parts[i]
            if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = decode(segments[i])
            else if (p != segments[i]) return null
        }
        return params
    }
}

/** Registers routes; `open` ones need no token. */
class Routes(private val list: MutableList<Route>) {
    fun get(path: String, open: Boolean = false, h: (Call) -> Reply) = add("GET", path, open, h)
    fun post(path: String, open: Boolean = false, h: (Call) -> Reply) = add("POST", path, open, h)
    fun put(path: String, open: Boolean = false, h: (Call) -> Reply) = add("PUT", path, open, h)
    fun delete(path: String, open: Boolean = false, h: (Call) -> Reply) = add("DELETE", path, open, h)
    private fun add(method: String, path: String, open: Boolean, h: (Call) -> Reply) {
        list += Route(method, path, open, h)
    }
}

private fun decode(s: String) = URLDecoder.decode(s.replace("+", "%2B"), Charsets.UTF_8)

/**
 * One request: path parameters, query, and the body read as JSON, a urlencoded form or a
 * multipart form. `param` looks in the query, then the form fields, then the JSON body's top level.
 */
class Call(exchange: HttpExchange, private val pathParams: Map<String, String>) {
    var user: JsonObject? = null
    /** The address the caller reached this server by, for the URLs of served files. */
    val host: String = exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:${exchange.localAddress.port}"
    val token: String? = exchange.requestHeaders.getFirst("Authorization")?.trim()
    val query: Map<String, String> = parseQuery(exchange.requestURI.rawQuery)
    val contentType: String = exchange.requestHeaders.getFirst("Content-Type") ?: ""
    val body: ByteArray = exchange.requestBody.readBytes()
    val form: Map<String, String> by lazy { parseForm() }
    val files: Map<String, ByteArray> by lazy { multipart().filter { it.filename != null }.associate { it.name to it.data } }
    val json: JsonElement? by lazy {
        if (body.isEmpty() || contentType.startsWith("multipart/") || contentType.contains("urlencoded")) null
        else runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)) }.getOrNull()
    }

    val me: JsonObject get() = user!!
    val myId: Int get() = me.int("id")!!

    fun path(name: String): String = pathParams.getValue(name)

    fun param(name: String): String? {
        query[name]?.let { return it }
        form[name]?.let { return it }
        val o = json as? JsonObject ?: return null
        val v = o.get(name) ?: return null
        return when {
            v.isJsonNull -> null
            v.isJsonPrimitive -> v.asString
            else -> v.toString()
        }
    }

    fun intParam(name: String): Int? = param(name)?.trim()?.toDoubleOrNull()?.toInt()
    fun longParam(name: String): Long? = param(name)?.trim()?.toDoubleOrNull()?.toLong()
    fun boolParam(name: String): Boolean? = param(name)?.trim()?.lowercase()?.let { it == "true" || it == "1" }

    fun required(name: String): String =
        param(name)?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "VALIDATION__MISSING_FIELD", "Missing field $name")

    /** The JSON body as an object (a form body is turned into one, each field a string). */
    fun bodyObject(): JsonObject = (json as? JsonObject)
        ?: JsonObject().also { o -> form.forEach { (k, v) -> o.addProperty(k, v) } }

    private fun parseForm(): Map<String, String> = when {
        contentType.startsWith("multipart/") ->
            multipart().filter { it.filename == null }.associate { it.name to String(it.data, Charsets.UTF_8) }
        contentType.contains("application/x-www-form-urlencoded") -> parseQuery(String(body, Charsets.UTF_8))
        else -> emptyMap()
    }

    class Part(val name: String, val filename: String?, val data: ByteArray)

    private val parts: List<Part> by lazy {
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1)
            ?: return@lazy emptyList()
        // ISO-8859-1 keeps one char per byte, so offsets map back to the raw bytes.
        val text = String(body, Charsets.ISO_8859_1)
        val delimiter = "--$boundary"
        text.split(delimiter).drop(1).mapNotNull { chunk ->
            if (chunk.startsWith("--")) return@mapNotNull null
            val headerEnd = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val headers = chunk.substring(0, headerEnd)
            var content = chunk.substring(headerEnd + 4)
            if (content.endsWith("\r\n")) content = content.dropLast(2)
            val disposition = headers.lines().firstOrNull { it.lowercase().startsWith("content-disposition") }
                ?: return@mapNotNull null
            val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
            val filename = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            Part(name, filename, content.toByteArray(Charsets.ISO_8859_1))
        }
    }

    private fun multipart(): List<Part> = parts

    companion object {
        fun parseQuery(raw: String?): Map<String, String> {
            if (raw.isNullOrEmpty()) return emptyMap()
            return raw.split('&').filter { it.isNotEmpty() }.associate {
                val i = it.indexOf('=')
                if (i < 0) URLDecoder.decode(it, Charsets.UTF_8) to ""
                else URLDecoder.decode(it.substring(0, i), Charsets.UTF_8) to URLDecoder.decode(it.substring(i + 1), Charsets.UTF_8)
            }
        }
    }
}
