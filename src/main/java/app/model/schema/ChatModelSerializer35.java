package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer35 {

    /**
     * Hands out ChatModelSerializer35Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer35Impl.INSTANCE;
    }
}
