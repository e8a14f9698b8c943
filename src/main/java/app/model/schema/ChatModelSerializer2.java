/*
 * Supplies ChatModelSerializer2Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer2 {

    public final KSerializer serializer() {
        return ChatModelSerializer2Impl.INSTANCE;
    }
}
