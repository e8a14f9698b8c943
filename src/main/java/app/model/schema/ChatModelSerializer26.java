package app.model.schema;

import rb.b_2;

public final class ChatModelSerializer26 {

    /**
     * Hands out ChatModelSerializer26Impl.INSTANCE rather than building a serializer per call.
     */
    public final b_2 serializer() {
        return ChatModelSerializer26Impl.INSTANCE;
    }
}
