/*
 * Supplies ChatModelSerializer36Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer36 {

    public final KSerializer serializer() {
        return ChatModelSerializer36Impl.INSTANCE;
    }
}
