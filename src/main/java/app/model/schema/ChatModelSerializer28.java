package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer28 {

    /**
     * Hands out ChatModelSerializer28Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer28Impl.INSTANCE;
    }
}
