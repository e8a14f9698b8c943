package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer32 {
    /**
     * Hands out ChatModelSerializer32Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer32Impl.INSTANCE;
    }
}
