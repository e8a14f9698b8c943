/*
 * Supplies ChatModelSerializer44Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer44 {

    public final KSerializer serializer() {
        return ChatModelSerializer44Impl.INSTANCE;
    }
}
