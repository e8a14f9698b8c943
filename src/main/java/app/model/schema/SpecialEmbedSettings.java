/*
 * Holds two embed toggles, one for YouTube and one for Apple Music, with value equality, hashing
 * and a text form. Defaults are YouTube on and Apple Music off, both in the no-argument
 * constructor and in the seenFields constructor used when a field is absent. Companion exposes
 * SpecialEmbedSettingsSerializer.
 */
package app.model.schema;

@kotlinx.serialization.Serializable
public final class SpecialEmbedSettings {
    public static final SpecialEmbedSettingsCompanion Companion = new SpecialEmbedSettingsCompanion();
    public final boolean embedAppleMusic;
    public final boolean embedYouTube;

    /**
     * Passes (true, false) in the (embedYouTube, embedAppleMusic) order of the two-argument
     * constructor.
     */
    public SpecialEmbedSettings() {
        this(true, false);
    }

    /**
     * Bit 0 of seenFields guards embedYouTube and bit 1 guards embedAppleMusic. For example,
     * seenFields 2 with arguments (false, true) gives embedYouTube true, because bit 0 is clear,
     * and embedAppleMusic true.
     */
    public SpecialEmbedSettings(int seenFields, boolean embedYouTube, boolean embedAppleMusic) {
        this.embedYouTube = (seenFields & 1) == 0 ? true : embedYouTube;
        if ((seenFields & 2) == 0) {
            this.embedAppleMusic = false;
        } else {
            this.embedAppleMusic = embedAppleMusic;
        }
    }

    /**
     * Takes both values as given, with no defaults applied.
     */
    public SpecialEmbedSettings(boolean embedYouTube, boolean embedAppleMusic) {
        this.embedYouTube = embedYouTube;
        this.embedAppleMusic = embedAppleMusic;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpecialEmbedSettings)) {
            return false;
        }
        SpecialEmbedSettings specialEmbedSettings = (SpecialEmbedSettings) obj;
        if (this.embedYouTube != specialEmbedSettings.embedYouTube) {
            return false;
        }
        return this.embedAppleMusic == specialEmbedSettings.embedAppleMusic;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(embedYouTube) + hash(embedAppleMusic), following the order used by
        // equals.
        return Boolean.hashCode(this.embedAppleMusic) + (Boolean.hashCode(this.embedYouTube) * 31);
    }

    @Override
    public final String toString() {
        // The printed prefix is AndroidSpecificSettingsSpecialEmbedSettings, not the class name,
        // which matters for anything matching on this text.
        return "AndroidSpecificSettingsSpecialEmbedSettings(embedYouTube=" + this.embedYouTube + ", embedAppleMusic=" + this.embedAppleMusic + ")";
    }
}
