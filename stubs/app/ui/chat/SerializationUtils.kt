// The renamer's holders for MultiLambda's ktor and serialization calls: SerializationUtils.buildDescriptor =
// kotlinx-serialization's buildSerialDescriptor, ResponseHelpers.responseHeaders = a response's headers.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui.chat

import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object SerializationUtils {
    fun buildDescriptor(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        buildSerialDescriptor(serialName, kind, *typeParameters)
}

object ResponseHelpers {
    fun responseHeaders(response: HttpResponse): Headers = response.headers
}
