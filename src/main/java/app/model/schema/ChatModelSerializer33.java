/*
 * Supplies ChatModelSerializer33Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer33 {

    public final KSerializer serializer() {
        return ChatModelSerializer33Impl.INSTANCE;
    }
}
