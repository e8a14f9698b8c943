/*
 * Supplies ChatModelSerializer3Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer3 {

    public final KSerializer serializer() {
        return ChatModelSerializer3Impl.INSTANCE;
    }
}
