package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer42 {

    /**
     * Hands out ChatModelSerializer42Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer42Impl.INSTANCE;
    }
}
