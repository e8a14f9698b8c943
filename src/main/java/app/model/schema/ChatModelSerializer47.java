/*
 * Supplies ChatModelSerializer47Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer47 {
    public final KSerializer serializer() {
        return ChatModelSerializer47Impl.INSTANCE;
    }
}
