package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer46 {

    /**
     * Hands out ChatModelSerializer46Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer46Impl.INSTANCE;
    }
}
