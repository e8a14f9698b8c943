/*
 * Supplies ChatModelSerializer39Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer39 {

    public final KSerializer serializer() {
        return ChatModelSerializer39Impl.INSTANCE;
    }
}
