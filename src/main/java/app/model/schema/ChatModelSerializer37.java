/*
 * Supplies ChatModelSerializer37Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer37 {

    public final KSerializer serializer() {
        return ChatModelSerializer37Impl.INSTANCE;
    }
}
