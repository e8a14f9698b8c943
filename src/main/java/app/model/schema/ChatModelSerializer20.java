/*
 * Supplies ChatModelSerializer20Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer20 {
    public final KSerializer serializer() {
        return ChatModelSerializer20Impl.INSTANCE;
    }
}
