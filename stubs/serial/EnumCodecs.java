package serial;

import kotlinx.serialization.KSerializer;

/** The renamer's name for kotlinx-serialization's createSimpleEnumSerializer (R8's xb.e0_2.d). */
public final class EnumCodecs {
    @SuppressWarnings("rawtypes")
    public static KSerializer create(String serialName, Enum[] values) {
        return xb.e0_2.d(serialName, values);
    }
}
