package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer4 {

    /**
     * Hands out ChatModelSerializer4Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer4Impl.INSTANCE;
    }
}
