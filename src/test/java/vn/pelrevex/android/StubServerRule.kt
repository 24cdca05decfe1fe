/*
 * Test rule: runs the tracking-platform stand-in (stubs/) on a free local port for one test and
 * points the app's base-URL setting (system property app.api.base_url) at it. The phone stands in
 * the server's zone: screens send their day's bounds as local times, which the server reads in its own.
 */
package vn.pelrevex.android

import org.junit.rules.ExternalResource
import stubs.server.APP_ZONE
import stubs.server.StubServer
import java.util.TimeZone

class StubServerRule : ExternalResource() {
    lateinit var server: StubServer
    private val deviceZone = TimeZone.getDefault()

    override fun before() {
        TimeZone.setDefault(APP_ZONE)
        server = StubServer(port = 0).start()
        System.setProperty("app.api.base_url", server.baseUrl)
    }

    override fun after() {
        server.stop()
        System.clearProperty("app.api.base_url")
        TimeZone.setDefault(deviceZone)
    }
}
