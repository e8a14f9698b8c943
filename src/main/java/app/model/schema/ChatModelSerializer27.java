package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer27 {

    /**
     * Hands out ChatModelSerializer27Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer27Impl.INSTANCE;
    }
}
