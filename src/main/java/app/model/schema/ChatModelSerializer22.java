package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer22 {

    /**
     * Hands out ChatModelSerializer22Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer22Impl.INSTANCE;
    }
}
