package app.chat.ui;

import android.content.Context;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The conversation list screen's body; holds the context, navController and the conversations (direct messages and groups, newest first) it was made with. */
public final class ConversationListContent implements Function3<PaddingValues, Composer, Integer, Unit> {
    private final Context context;
    private final NavHostController navController;
    private final List<?> conversations;

    public ConversationListContent(Context context, NavHostController navController, List<?> conversations) {
        this.context = context;
        this.navController = navController;
        this.conversations = conversations;
    }

    @Override
    public Unit invoke(PaddingValues padding, Composer composer, Integer changed) {
        ConversationLists.ConversationList(padding, navController, conversations, composer, 0);
        return Unit.INSTANCE;
    }
}
