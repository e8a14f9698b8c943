/*
 * Supplies ChatModelSerializer6Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer6 {

    public final KSerializer serializer() {
        return ChatModelSerializer6Impl.INSTANCE;
    }
}
