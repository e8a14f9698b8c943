/*
 * Supplies ChatModelSerializer24Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer24 {

    public final KSerializer serializer() {
        return ChatModelSerializer24Impl.INSTANCE;
    }
}
