package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer15 {

    /**
     * Hands out ChatModelSerializer15Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer15Impl.INSTANCE;
    }
}
