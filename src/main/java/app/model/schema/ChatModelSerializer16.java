package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer16 {

    /**
     * Hands out ChatModelSerializer16Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer16Impl.INSTANCE;
    }
}
