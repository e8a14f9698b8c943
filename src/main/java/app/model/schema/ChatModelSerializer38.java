/*
 * Supplies ChatModelSerializer38Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer38 {
    public final KSerializer serializer() {
        return ChatModelSerializer38Impl.INSTANCE;
    }
}
