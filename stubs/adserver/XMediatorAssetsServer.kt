/*
 * Stand-in for the SDK's assets host (outside: the CDN that serves the network logos the debugging
 * suite shows). A loopback HTTP server that answers every path with one placeholder PNG, a single
 * solid square; start returns its address, which the SDK's image loader is pointed at.
 */
package adserver

import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

object XMediatorAssetsServer {
    /** The paths asked for, in order. */
    @JvmField
    val requests = CopyOnWriteArrayList<String>()
    private var server: HttpServer? = null

    @JvmStatic
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0).apply {
            val png = placeholder()
            createContext("/") { exchange ->
                requests.add(exchange.requestURI.path)
                exchange.sendResponseHeaders(200, png.size.toLong())
                exchange.responseBody.use { it.write(png) }
            }
            start()
        }.also { server = it }
        return "http://127.0.0.1:${running.address.port}"
    }

    private fun placeholder(): ByteArray {
        val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 16) for (y in 0 until 16) image.setRGB(x, y, 0x1E88E5)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
