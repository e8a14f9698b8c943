/*
 * Supplies ChatModelSerializer9Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer9 {

    public final KSerializer serializer() {
        return ChatModelSerializer9Impl.INSTANCE;
    }
}
