package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer7 {

    /**
     * Hands out ChatModelSerializer7Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer7Impl.INSTANCE;
    }
}
