/*
 * Supplies ChatModelSerializer28Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer28 {

    public final KSerializer serializer() {
        return ChatModelSerializer28Impl.INSTANCE;
    }
}
