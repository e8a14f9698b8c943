package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer17 {

    /**
     * Hands out ChatModelSerializer17Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer17Impl.INSTANCE;
    }
}
