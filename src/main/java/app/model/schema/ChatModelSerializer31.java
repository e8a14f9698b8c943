/*
 * Supplies ChatModelSerializer31Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer31 {

    public final KSerializer serializer() {
        return ChatModelSerializer31Impl.INSTANCE;
    }
}
