package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer40 {

    /**
     * Hands out ChatModelSerializer40Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer40Impl.INSTANCE;
    }
}
