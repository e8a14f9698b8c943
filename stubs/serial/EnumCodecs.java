package serial;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** The renamer's name for kotlinx-serialization's createSimpleEnumSerializer; hands on to it. */
public final class EnumCodecs {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static KSerializer create(String serialName, Enum[] values) {
        return EnumsKt.createSimpleEnumSerializer(serialName, values);
    }
}
