/*
 * Supplies ChatModelSerializer16Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer16 {

    public final KSerializer serializer() {
        return ChatModelSerializer16Impl.INSTANCE;
    }
}
