/*
 * Supplies ChatModelSerializer34Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer34 {

    public final KSerializer serializer() {
        return ChatModelSerializer34Impl.INSTANCE;
    }
}
