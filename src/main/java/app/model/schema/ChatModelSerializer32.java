/*
 * Supplies ChatModelSerializer32Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer32 {
    public final KSerializer serializer() {
        return ChatModelSerializer32Impl.INSTANCE;
    }
}
