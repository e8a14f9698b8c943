package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer5 {

    /**
     * Hands out ChatModelSerializer5Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer5Impl.INSTANCE;
    }
}
