/*
 * Supplies ChatModelSerializer23Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer23 {

    public final KSerializer serializer() {
        return ChatModelSerializer23Impl.INSTANCE;
    }
}
