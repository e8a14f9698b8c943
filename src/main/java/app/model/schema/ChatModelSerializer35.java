/*
 * Supplies ChatModelSerializer35Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer35 {

    public final KSerializer serializer() {
        return ChatModelSerializer35Impl.INSTANCE;
    }
}
