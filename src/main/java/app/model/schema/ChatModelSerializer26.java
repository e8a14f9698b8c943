/*
 * Supplies ChatModelSerializer26Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer26 {

    public final KSerializer serializer() {
        return ChatModelSerializer26Impl.INSTANCE;
    }
}
