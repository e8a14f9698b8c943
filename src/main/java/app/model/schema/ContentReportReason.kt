/*
 * Lists the report reasons and builds their serializer lazily, once, from SerializerProvider(12).
 */
package app.model.schema

import app.ui.SerializerProvider
import kotlinx.serialization.KSerializer

/** Reason given when reporting a message, serialized by name. */
enum class ContentReportReason {
    NoneSpecified, Illegal, Harassment, Spam;

    companion object {
        /**
         * Under PUBLICATION, racing first reads may each build a serializer; the first one stored
         * is returned from then on.
         */
        @Suppress("UNCHECKED_CAST")
        private val cachedSerializer = lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider(12) as () -> KSerializer<ContentReportReason>)

        fun serializer(): KSerializer<ContentReportReason> = cachedSerializer.value
    }
}
