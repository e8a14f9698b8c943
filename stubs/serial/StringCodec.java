/*
 * Static holder of the built-in String serializer.
 */
package serial;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** The renamer's holder of kotlinx-serialization's String serializer. */
public final class StringCodec {
    public static final KSerializer<String> INSTANCE = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
}
