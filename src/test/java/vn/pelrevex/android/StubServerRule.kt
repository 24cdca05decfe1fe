/*
 * Test rule: runs the tracking-platform stand-in (stubs/) on a free local port for one test and
 * points the app's base-URL setting (system property app.api.base_url) at it.
 */
package vn.pelrevex.android

import org.junit.rules.ExternalResource
import stubs.server.StubServer

class StubServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer(port = 0).start()
        System.setProperty("app.api.base_url", server.baseUrl)
    }

    override fun after() {
        server.stop()
        System.clearProperty("app.api.base_url")
    }
}
