/*
 * Supplies ChatModelSerializer14Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer14 {

    public final KSerializer serializer() {
        return ChatModelSerializer14Impl.INSTANCE;
    }
}
