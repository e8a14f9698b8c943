package app

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/** A chat server on this machine: answers "METHOD /path" from [answers] (else 404) and keeps each request. */
class Loopback(private val answers: Map<String, Pair<Int, String>>) : AutoCloseable {
    val requests = mutableListOf<Pair<String, String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val key = exchange.requestMethod + " " + exchange.requestURI.path
            synchronized(requests) { requests += key to exchange.requestBody.readBytes().decodeToString() }
            val (code, body) = answers[key] ?: (404 to "")
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    val url = "http://127.0.0.1:${server.address.port}"

    override fun close() = server.stop(0)
}
