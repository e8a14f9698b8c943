package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer34 {

    /**
     * Hands out ChatModelSerializer34Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer34Impl.INSTANCE;
    }
}
