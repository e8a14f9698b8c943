/*
 * Supplies ChatModelSerializer18Impl.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class ChatModelSerializer18 {

    public final KSerializer serializer() {
        return ChatModelSerializer18Impl.INSTANCE;
    }
}
