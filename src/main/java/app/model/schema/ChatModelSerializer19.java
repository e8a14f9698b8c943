package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer19 {

    /**
     * Hands out ChatModelSerializer19Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer19Impl.INSTANCE;
    }
}
