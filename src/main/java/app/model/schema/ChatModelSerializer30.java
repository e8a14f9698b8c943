package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer30 {

    /**
     * Hands out ChatModelSerializer30Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer30Impl.INSTANCE;
    }
}
