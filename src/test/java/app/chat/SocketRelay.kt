/*
 * Reroutes the app's fixed hostnames to a local TLS stub server inside the JVM. The server's
 * certificate becomes the JVM trust store through system properties, and a replacement default
 * ProxySelector sends connections for the listed hosts through a SOCKS5 relay on a loopback
 * socket. Each accepted relay connection does a no-auth handshake, ignores the requested address
 * and pipes bytes both ways to the stub server's port. close restores the previous selector,
 * clears the properties and stops the accept loop.
 */
package app.chat

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import stubserver.StubServer

/**
 * Points the app's fixed websocket [hosts] at a TLS stand-in server: the JVM trusts the server's certificate
 * and reaches [hosts] through a SOCKS relay to it. [close] undoes both.
 */
class SocketRelay(private val server: StubServer, private vararg val hosts: String) : AutoCloseable {

    private val relay = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    /**
     * Kept so that close can restore whatever selector was installed before.
     */
    private val defaultSelector = ProxySelector.getDefault()

    /** The connections made to [hosts] so far. */
    val connections = AtomicInteger()

    init {
        val trustStore = File.createTempFile("stub-server", ".p12").apply { deleteOnExit() }
        server.writeTrustStore(trustStore, "changeit".toCharArray())
        System.setProperty("javax.net.ssl.trustStore", trustStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        thread(isDaemon = true) {
            while (!relay.isClosed) {
                // accept throws once close shuts the socket, and that ends the loop.
                val client = try { relay.accept() } catch (e: IOException) { break }
                thread(isDaemon = true) { tunnel(client) }
            }
        }
        ProxySelector.setDefault(object : ProxySelector() {
            // Any other host connects directly, so only the listed hosts reach the relay.
            override fun select(uri: URI): List<Proxy> =
                if (uri.host in hosts) listOf(Proxy(Proxy.Type.SOCKS, relay.localSocketAddress)) else listOf(Proxy.NO_PROXY)

            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
        })
    }

    /** SOCKS5 without authentication: whatever host is asked for, the stand-in server answers. */
    private fun tunnel(client: Socket) {
        val input = client.getInputStream()
        val output = client.getOutputStream()
        // In the greeting, the second byte is the number of offered methods; those methods are
        // read and discarded, and the reply selects no authentication.
        input.readNBytes(2).let { input.readNBytes(it[1].toInt()) }
        output.write(byteArrayOf(5, 0))
        val request = input.readNBytes(4)
        // The request's fourth byte is the address type. The address that follows is read only to
        // skip it: four bytes, a length-prefixed name, or sixteen bytes.
        when (request[3].toInt()) {
            1 -> input.readNBytes(4)
            3 -> input.readNBytes(input.read())
            4 -> input.readNBytes(16)
        }
        input.readNBytes(2)
        // Every tunnel goes to the stub server, whatever host or port was asked for.
        val upstream = Socket("127.0.0.1", server.port())
        connections.incrementAndGet()
        output.write(byteArrayOf(5, 0, 0, 1, 0, 0, 0, 0, 0, 0))
        // One direction runs on a new thread and the other on this one; whichever ends first
        // closes both sockets, which ends the other.
        thread(isDaemon = true) { pipe(upstream.getInputStream(), output, client, upstream) }
        pipe(input, upstream.getOutputStream(), client, upstream)
    }

    private fun pipe(from: InputStream, to: OutputStream, vararg sockets: Socket) {
        try { from.copyTo(to) } catch (e: IOException) { } finally { sockets.forEach { it.close() } }
    }

    override fun close() {
        ProxySelector.setDefault(defaultSelector)
        listOf("", "Password", "Type").forEach { System.clearProperty("javax.net.ssl.trustStore$it") }
        relay.close()
    }
}
