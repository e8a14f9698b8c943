package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer39 {

    /**
     * Hands out ChatModelSerializer39Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer39Impl.INSTANCE;
    }
}
