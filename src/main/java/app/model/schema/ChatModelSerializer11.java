/*
 * Supplies ChatModelSerializer11Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer11 {

    public final KSerializer serializer() {
        return ChatModelSerializer11Impl.INSTANCE;
    }
}
