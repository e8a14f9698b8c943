/*
 * Supplies ChatModelSerializer13Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer13 {


    public final KSerializer serializer() {
        return ChatModelSerializer13Impl.INSTANCE;
    }
}
