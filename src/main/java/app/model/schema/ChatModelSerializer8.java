/*
 * Supplies ChatModelSerializer8Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer8 {

    public final KSerializer serializer() {
        return ChatModelSerializer8Impl.INSTANCE;
    }
}
