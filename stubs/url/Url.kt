// The renamer's names for ktor-http's URLProtocol (SECURE_WEB_SOCKET = WSS) and URLBuilder.takeFrom.
package url

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.takeFrom

typealias Scheme = URLProtocol

val URLProtocol.Companion.SECURE_WEB_SOCKET: URLProtocol get() = WSS

object UrlParsing {
    fun takeFrom(builder: URLBuilder, url: String): URLBuilder = builder.takeFrom(url)
}
