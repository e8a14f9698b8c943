package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer38 {
    /**
     * Hands out ChatModelSerializer38Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer38Impl.INSTANCE;
    }
}
