// R8's name for ktor-io's ByteChannel (both ends of a channel): l() = isClosedForWrite, a(cause) = cancel(cause).
package io.ktor.utils.io

typealias m_2 = ByteChannel

fun ByteChannel.l(): Boolean = isClosedForWrite
fun ByteChannel.a(cause: Throwable) = cancel(cause)
