/*
 * Supplies ChatModelSerializer27Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer27 {

    public final KSerializer serializer() {
        return ChatModelSerializer27Impl.INSTANCE;
    }
}
