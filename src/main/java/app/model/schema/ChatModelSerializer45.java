package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer45 {

    /**
     * Hands out ChatModelSerializer45Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer45Impl.INSTANCE;
    }
}
