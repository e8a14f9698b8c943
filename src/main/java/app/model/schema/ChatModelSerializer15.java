/*
 * Supplies ChatModelSerializer15Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer15 {

    public final KSerializer serializer() {
        return ChatModelSerializer15Impl.INSTANCE;
    }
}
