/*
 * Supplies ChatModelSerializer29Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer29 {

    public final KSerializer serializer() {
        return ChatModelSerializer29Impl.INSTANCE;
    }
}
