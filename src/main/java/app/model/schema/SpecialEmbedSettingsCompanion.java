package app.model.schema;

import rb.b_2;

public final class SpecialEmbedSettingsCompanion {
    /**
     * Hands out SpecialEmbedSettingsSerializer.INSTANCE rather than building a serializer per
     * call.
     */
    public final b_2 serializer() {
        return SpecialEmbedSettingsSerializer.INSTANCE;
    }
}
