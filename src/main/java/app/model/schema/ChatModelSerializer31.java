package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer31 {

    /**
     * Hands out ChatModelSerializer31Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer31Impl.INSTANCE;
    }
}
