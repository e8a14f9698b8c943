package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer33 {

    /**
     * Hands out ChatModelSerializer33Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer33Impl.INSTANCE;
    }
}
