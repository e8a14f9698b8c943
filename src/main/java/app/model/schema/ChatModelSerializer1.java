package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer1 {
    /**
     * Hands out ChatModelSerializer1Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer1Impl.INSTANCE;
    }
}
