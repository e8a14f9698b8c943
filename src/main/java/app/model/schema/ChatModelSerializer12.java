/*
 * Supplies ChatModelSerializer12Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer12 {

    public final KSerializer serializer() {
        return ChatModelSerializer12Impl.INSTANCE;
    }
}
