/*
 * Supplies ChatModelSerializer19Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer19 {

    public final KSerializer serializer() {
        return ChatModelSerializer19Impl.INSTANCE;
    }
}
