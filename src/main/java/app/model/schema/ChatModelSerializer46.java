/*
 * Supplies ChatModelSerializer46Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer46 {

    public final KSerializer serializer() {
        return ChatModelSerializer46Impl.INSTANCE;
    }
}
