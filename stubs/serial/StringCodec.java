package serial;

import kotlinx.serialization.KSerializer;

/** The renamer's holder of kotlinx-serialization's String serializer (R8's xb.s0_2). */
public final class StringCodec {
    public static final KSerializer<String> INSTANCE = xb.s0_2.a;
}
