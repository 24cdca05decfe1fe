/*
 * Test rule: runs the tracking-platform stand-in (stubs/) on a free local port for one test and
 * points the app's base-URL setting (system property app.api.base_url) at it. Phone and server share
 * a zone east of UTC (as the app's users are) where it is at least midday, so "today" holds the
 * seed's recent hours whenever the tests run, and its date is the UTC date the date pickers work in.
 * Tests read and change the stand-in's state through store { }, on the server's own thread. When
 * the test ends, the screens it started (launch) are ended before the stand-in stops.
 */
package vn.pelrevex.android

import org.junit.rules.ExternalResource
import stubs.server.Store
import stubs.server.StubServer
import java.util.TimeZone

class StubServerRule : ExternalResource() {
    lateinit var server: StubServer
    private val deviceZone = TimeZone.getDefault()

    override fun before() {
        TimeZone.setDefault(afterMiddayZone)
        server = StubServer(port = 0).start()
        System.setProperty("app.api.base_url", server.baseUrl)
    }

    /** Reads or changes the stand-in's state on the server's own thread (see StubServer.withStore). */
    fun <T> store(block: Store.() -> T): T = server.withStore(block)

    override fun after() {
        try {
            endScreens()
        } finally {
            server.stop()
        }
        System.clearProperty("app.api.base_url")
        TimeZone.setDefault(deviceZone)
    }

    companion object {
        /** Chosen once a run, so every test and cached formatter of the run sees the same zone. */
        private val afterMiddayZone: TimeZone by lazy {
            val offset = maxOf(0, 720 - (System.currentTimeMillis() / 60_000 % 1440).toInt())
            TimeZone.getTimeZone("GMT+%02d:%02d".format(offset / 60, offset % 60))
        }
    }
}
