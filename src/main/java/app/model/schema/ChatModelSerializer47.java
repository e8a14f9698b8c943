package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer47 {
    /**
     * Hands out ChatModelSerializer47Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer47Impl.INSTANCE;
    }
}
