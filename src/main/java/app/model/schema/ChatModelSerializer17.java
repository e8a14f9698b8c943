/*
 * Supplies ChatModelSerializer17Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer17 {

    public final KSerializer serializer() {
        return ChatModelSerializer17Impl.INSTANCE;
    }
}
