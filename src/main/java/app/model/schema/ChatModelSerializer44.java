package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer44 {

    /**
     * Hands out ChatModelSerializer44Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer44Impl.INSTANCE;
    }
}
