package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer14 {

    /**
     * Hands out ChatModelSerializer14Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer14Impl.INSTANCE;
    }
}
