/*
 * Supplies ChatModelSerializer25Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer25 {

    public final KSerializer serializer() {
        return ChatModelSerializer25Impl.INSTANCE;
    }
}
