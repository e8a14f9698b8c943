package app.model.schema;

import kotlinx.serialization.KSerializer;

/**
 * Companion of PermissionDescription; its serializer supplies the descriptor that constructor reports.
 */
public final class ChatModelSerializer21 {
    /**
     * Hands out PermissionDescriptionSerializer.INSTANCE rather than building a serializer per call.
     */
    public final KSerializer serializer() {
        return PermissionDescriptionSerializer.INSTANCE;
    }
}
