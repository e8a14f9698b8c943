package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer23 {

    /**
     * Hands out ChatModelSerializer23Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer23Impl.INSTANCE;
    }
}
