package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer13 {


    /**
     * Hands out ChatModelSerializer13Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer13Impl.INSTANCE;
    }
}
