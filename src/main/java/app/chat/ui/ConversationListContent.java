package app.chat.ui;

import android.content.Context;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The conversation list screen's body; holds the context and navController it was made with. */
public final class ConversationListContent implements Function3<PaddingValues, Composer, Integer, Unit> {
    private final Context context;
    private final NavHostController navController;

    public ConversationListContent(Context context, NavHostController navController) {
        this.context = context;
        this.navController = navController;
    }

    @Override
    public Unit invoke(PaddingValues padding, Composer composer, Integer changed) {
        ConversationLists.ConversationList(padding, navController, composer, 0);
        return Unit.INSTANCE;
    }
}
