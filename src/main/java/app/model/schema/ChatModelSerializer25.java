package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer25 {

    /**
     * Hands out ChatModelSerializer25Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer25Impl.INSTANCE;
    }
}
