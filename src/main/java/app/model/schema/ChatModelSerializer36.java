package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer36 {

    /**
     * Hands out ChatModelSerializer36Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer36Impl.INSTANCE;
    }
}
