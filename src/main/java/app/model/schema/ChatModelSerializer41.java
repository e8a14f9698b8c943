/*
 * Supplies ChatModelSerializer41Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer41 {

    public final KSerializer serializer() {
        return ChatModelSerializer41Impl.INSTANCE;
    }
}
