package app.chat

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue

/** A loopback server answering the channel screen's calls from [pages]/[channels]; it keeps the paths it was asked. */
class ChannelServer {
    val pages = mutableMapOf<String, String>()
    val channels = mutableMapOf<String, String>()
    val requests = ConcurrentLinkedQueue<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.toString()
            requests += path
            val id = path.removePrefix("/channels/").substringBefore('/').substringBefore('?')
            val body = when {
                path.contains("/messages") -> pages[id]
                path.contains("/ack/") || path.startsWith("/payloads/") -> "{}"
                else -> channels[id]
            }
            exchange.sendResponseHeaders(if (body == null) 500 else 200, body?.length?.toLong() ?: -1)
            body?.let { b -> exchange.responseBody.use { it.write(b.toByteArray()) } }
            exchange.close()
        }
        start()
    }
    val url = "http://127.0.0.1:${server.address.port}"

    fun stop() = server.stop(0)
}
