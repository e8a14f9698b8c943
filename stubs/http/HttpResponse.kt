// The renamer's name for ktor-client's HttpResponse; content() = its raw body channel.
@file:OptIn(io.ktor.utils.io.InternalAPI::class)

package http

import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel

typealias HttpResponse = HttpResponse

fun HttpResponse.content(): ByteReadChannel = rawContent
