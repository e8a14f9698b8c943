package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer20 {
    /**
     * Hands out ChatModelSerializer20Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer20Impl.INSTANCE;
    }
}
