/*
 * Supplies ChatModelSerializer45Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer45 {

    public final KSerializer serializer() {
        return ChatModelSerializer45Impl.INSTANCE;
    }
}
