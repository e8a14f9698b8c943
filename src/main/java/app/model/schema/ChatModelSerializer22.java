/*
 * Supplies ChatModelSerializer22Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer22 {

    public final KSerializer serializer() {
        return ChatModelSerializer22Impl.INSTANCE;
    }
}
