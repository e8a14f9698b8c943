/*
 * Supplies ChatModelSerializer30Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer30 {

    public final KSerializer serializer() {
        return ChatModelSerializer30Impl.INSTANCE;
    }
}
