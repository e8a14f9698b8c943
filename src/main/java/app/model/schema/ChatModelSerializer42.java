/*
 * Supplies ChatModelSerializer42Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer42 {

    public final KSerializer serializer() {
        return ChatModelSerializer42Impl.INSTANCE;
    }
}
