/*
 * Supplies SpecialEmbedSettingsSerializer.INSTANCE as the KSerializer that serializer() returns.
 */
package app.model.schema;

import kotlinx.serialization.KSerializer;

public final class SpecialEmbedSettingsCompanion {
    public final KSerializer serializer() {
        return SpecialEmbedSettingsSerializer.INSTANCE;
    }
}
