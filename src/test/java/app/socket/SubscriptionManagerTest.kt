/*
 * Checks that the app's socket connects when the app starts and opens again after its activity is
 * stopped and started, against a TLS stub server. Setup points JSSE at the stub's trust store. It
 * then installs a ProxySelector that sends socket.example through a local SOCKS5 relay, which
 * forwards every tunnel to the stub's port and counts it. Lazy application loading means App is
 * created only after this setup. tearDown restores the proxy selector and the system properties
 * and closes the relay and the server.
 */
package app.socket

import android.app.Activity
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
// App is created once the socket host points at the stand-in server.
@LazyApplication(LazyApplication.LazyLoad.ON)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SubscriptionManagerTest {

    private lateinit var server: StubServer
    private lateinit var relay: ServerSocket
    /**
     * One increment per SOCKS tunnel, so it counts the TCP connections the socket made.
     */
    private val tunnels = AtomicInteger()
    private val defaultProxySelector = ProxySelector.getDefault()

    /** The socket host the app names is reached through a SOCKS relay to the stand-in server. */
    @Before
    fun pointSocketHostAtStandInServer() {
        server = StubServer.startTls(0, "socket.example")
        val trustStore = File.createTempFile("stub-server", ".p12").apply { deleteOnExit() }
        // The same password goes into the trustStorePassword property below; the two must match
        // for the PKCS12 store to open.
        server.writeTrustStore(trustStore, "changeit".toCharArray())
        System.setProperty("javax.net.ssl.trustStore", trustStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        // Free loopback port with a backlog of 50. The accept loop ends when tearDown closes this
        // socket and accept throws.
        relay = ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            while (!relay.isClosed) {
                val client = try { relay.accept() } catch (e: IOException) { break }
                thread(isDaemon = true) { tunnel(client) }
            }
        }
        ProxySelector.setDefault(object : ProxySelector() {
            // Only socket.example goes through the relay, and every other URI connects directly.
            override fun select(uri: URI): List<Proxy> =
                if (uri.host == "socket.example") listOf(Proxy(Proxy.Type.SOCKS, relay.localSocketAddress)) else listOf(Proxy.NO_PROXY)

            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
        })
    }

    /** SOCKS5 without authentication: whatever host is asked for, the stand-in server answers. */
    private fun tunnel(client: Socket) {
        val input = client.getInputStream()
        val output = client.getOutputStream()
        // Greeting: a version byte, then a method count in byte 1 that says how many method bytes
        // follow to skip.
        input.readNBytes(2).let { input.readNBytes(it[1].toInt()) }
        // Version 5, method 0: no authentication.
        output.write(byteArrayOf(5, 0))
        val request = input.readNBytes(4)
        // Byte 3 is the address type. Type 1 is four bytes, 3 is a length byte followed by the
        // name, and 4 is sixteen bytes.
        when (request[3].toInt()) {
            1 -> input.readNBytes(4)
            3 -> input.readNBytes(input.read())
            4 -> input.readNBytes(16)
        }
        // The port is read and ignored, and the tunnel always goes to the stub.
        input.readNBytes(2)
        val upstream = Socket("127.0.0.1", server.port())
        tunnels.incrementAndGet()
        // Success reply, address type 1, with a bound address and port of zeros.
        output.write(byteArrayOf(5, 0, 0, 1, 0, 0, 0, 0, 0, 0))
        // One direction is copied on its own thread and the other on this one, and whichever ends
        // first closes both sockets.
        thread(isDaemon = true) { pipe(upstream.getInputStream(), output, client, upstream) }
        pipe(input, upstream.getOutputStream(), client, upstream)
    }

    private fun pipe(from: InputStream, to: OutputStream, vararg sockets: Socket) {
        try { from.copyTo(to) } catch (e: IOException) { } finally { sockets.forEach { it.close() } }
    }

    @After
    fun tearDown() {
        stopKoin()
        ProxySelector.setDefault(defaultProxySelector)
        listOf("", "Password", "Type").forEach { System.clearProperty("javax.net.ssl.trustStore$it") }
        relay.close()
        server.stop()
    }

    /**
     * Counts matching log lines, so each open adds one and the total grows across reconnects.
     */
    private fun opened() = ShadowLog.getLogsForTag("AppSocket").count { "OnConnectionOpened" in it.msg }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @Test
    fun socketConnectsToTheServerAndIsOpenedAgainAfterTheAppReturns() {
        // App observes the socket from its start.
        RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(Activity::class.java).setup()

        // The first open should come through exactly one tunnel.
        waitFor { opened() == 1 }
        assertEquals(1, opened())
        assertEquals(1, tunnels.get())

        screen.pause().stop()
        // The shorter text matches any message starting with OnConnectionClos.
        waitFor { ShadowLog.getLogsForTag("AppSocket").any { "OnConnectionClos" in it.msg } }
        screen.start().resume()
        waitFor { opened() == 2 }

        assertEquals(2, opened())
        // A second tunnel means the reopen made a new connection through the relay.
        assertEquals(2, tunnels.get())
    }
}
