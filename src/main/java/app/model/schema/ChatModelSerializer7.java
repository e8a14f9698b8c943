/*
 * Supplies ChatModelSerializer7Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer7 {

    public final KSerializer serializer() {
        return ChatModelSerializer7Impl.INSTANCE;
    }
}
