package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer37 {

    /**
     * Hands out ChatModelSerializer37Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer37Impl.INSTANCE;
    }
}
