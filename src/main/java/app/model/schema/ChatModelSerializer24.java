package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer24 {

    /**
     * Hands out ChatModelSerializer24Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer24Impl.INSTANCE;
    }
}
