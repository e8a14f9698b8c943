package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer43 {
    /**
     * Hands out ChatModelSerializer43Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer43Impl.INSTANCE;
    }
}
