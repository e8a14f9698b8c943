package app.model.schema;

import kotlinx.serialization.KSerializer;

/**
 * Companion of PermissionDescription; its Impl supplies the descriptor that constructor reports.
 */
public final class ChatModelSerializer21 {
    /**
     * Hands out ChatModelSerializer21Impl.INSTANCE rather than building a serializer per call.
     */
    public final KSerializer serializer() {
        return ChatModelSerializer21Impl.INSTANCE;
    }
}
