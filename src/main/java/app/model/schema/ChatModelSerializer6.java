package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer6 {

    /**
     * Hands out ChatModelSerializer6Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer6Impl.INSTANCE;
    }
}
