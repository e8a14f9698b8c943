package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer9 {

    /**
     * Hands out ChatModelSerializer9Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer9Impl.INSTANCE;
    }
}
