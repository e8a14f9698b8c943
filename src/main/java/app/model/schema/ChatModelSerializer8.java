package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer8 {

    /**
     * Hands out ChatModelSerializer8Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer8Impl.INSTANCE;
    }
}
