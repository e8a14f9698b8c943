package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer18 {

    /**
     * Hands out ChatModelSerializer18Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer18Impl.INSTANCE;
    }
}
