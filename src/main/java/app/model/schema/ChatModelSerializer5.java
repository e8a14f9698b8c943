/*
 * Supplies ChatModelSerializer5Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer5 {

    public final KSerializer serializer() {
        return ChatModelSerializer5Impl.INSTANCE;
    }
}
