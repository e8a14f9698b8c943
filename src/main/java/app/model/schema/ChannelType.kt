/*
 * Lists the channel kinds and builds their serializer lazily, once, from SerializerProvider(9).
 */
package app.model.schema

import app.ui.SerializerProvider
import kotlinx.serialization.KSerializer

/** Kind of a channel, serialized by name ("chat.stoat.core.model.schemas.ChannelType"). */
enum class ChannelType {
    TextChannel, Group, DirectMessage;

    companion object {
        /**
         * With PUBLICATION, concurrent first calls may each run the provider, but only one result
         * is stored and shared afterwards.
         */
        @Suppress("UNCHECKED_CAST")
        private val cachedSerializer = lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider(9) as () -> KSerializer<ChannelType>)

        fun serializer(): KSerializer<ChannelType> = cachedSerializer.value
    }
}
