/*
 * Supplies ChatModelSerializer40Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer40 {

    public final KSerializer serializer() {
        return ChatModelSerializer40Impl.INSTANCE;
    }
}
