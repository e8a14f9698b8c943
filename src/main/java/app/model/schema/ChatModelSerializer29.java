package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer29 {

    /**
     * Hands out ChatModelSerializer29Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer29Impl.INSTANCE;
    }
}
