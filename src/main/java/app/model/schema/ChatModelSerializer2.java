package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer2 {

    /**
     * Hands out ChatModelSerializer2Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer2Impl.INSTANCE;
    }
}
