package app.model.schema

import kotlinx.serialization.KSerializer

/** Reason given when reporting a user, serialized by name. No caller in the tree names a reason yet. */
enum class UserReportReason {
    ;

    companion object {
        @Suppress("UNCHECKED_CAST")
        private val cachedSerializer = lazy(LazyThreadSafetyMode.PUBLICATION, SerializersProvider(7) as () -> KSerializer<UserReportReason>)

        fun serializer(): KSerializer<UserReportReason> = cachedSerializer.value
    }
}
