/*
 * Supplies ChatModelSerializer43Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer43 {
    public final KSerializer serializer() {
        return ChatModelSerializer43Impl.INSTANCE;
    }
}
