package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer10 {
    /**
     * Hands out ChatModelSerializer10Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer10Impl.INSTANCE;
    }
}
