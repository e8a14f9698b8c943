package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer3 {

    /**
     * Hands out ChatModelSerializer3Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer3Impl.INSTANCE;
    }
}
