package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer12 {

    /**
     * Hands out ChatModelSerializer12Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer12Impl.INSTANCE;
    }
}
