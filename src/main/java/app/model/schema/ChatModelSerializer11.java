package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer11 {

    /**
     * Hands out ChatModelSerializer11Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer11Impl.INSTANCE;
    }
}
