/*
 * Supplies ChatModelSerializer1Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer1 {
    public final KSerializer serializer() {
        return ChatModelSerializer1Impl.INSTANCE;
    }
}
