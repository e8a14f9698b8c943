package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer41 {

    /**
     * Hands out ChatModelSerializer41Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer41Impl.INSTANCE;
    }
}
