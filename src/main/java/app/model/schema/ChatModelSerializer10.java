/*
 * Supplies ChatModelSerializer10Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer10 {
    public final KSerializer serializer() {
        return ChatModelSerializer10Impl.INSTANCE;
    }
}
