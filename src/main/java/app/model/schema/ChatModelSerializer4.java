/*
 * Supplies ChatModelSerializer4Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer4 {

    public final KSerializer serializer() {
        return ChatModelSerializer4Impl.INSTANCE;
    }
}
