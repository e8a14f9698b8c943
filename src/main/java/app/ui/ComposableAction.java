package app.ui;

import app.chat.ui2.ReportScreenContent;
import androidx.compose.material3.TopAppBarColors;
import app.lambda.ButtonComposables;
import app.lambda.ContextActionLambda;
import app.lambda.TextComponent;
import app.lambda.TopBars;
import app.chat.model.User;
import app.chat.store.Member;
import app.model.schema.ReportContext;
import app.profile.TopBarBackButton;
import app.ui.content.ComposableSingletons5;
import app.ui.media.MediaComposablesKt;
import app.ui2.ScreenLambda;

import composables.ComposableLambdaFactory;

import androidx.compose.ui.Modifier;

import androidx.navigation.NavController;

import picker.ContextUtils;

import androidx.compose.runtime.Composer;
import runtime.ComposeScopeImpl;
import runtime.ComposerCompanion;
import androidx.compose.runtime.MutableState;
import runtime.RuntimeUtils;

import search.SearchScreens;
import search.SearchViewModel;

import kotlinx.coroutines.CoroutineScope;

import textstyle.TextAppearance;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 serving several composables. kind picks the branch in invoke and fixes which type
 * each untyped slot holds. A constructor and its branch must agree, or the casts fail.
 */
public final class ComposableAction implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    /**
     * kind 3. The picker callback goes in fourth and onSelect in third. Case 3 hands them back in
     * the order second, first, fourth, third.
     */
    public ComposableAction(String serverId, List commandsList, Function1 showPicker, Function0 onSelect, int unused) {
        this.kind = 3;
        this.second = serverId;
        this.first = commandsList;
        this.fourth = showPicker;
        this.third = onSelect;
    }

    /**
     * kind 0: id, attachment list, picker callback, view model, read back in that order by case 0.
     */
    public ComposableAction(String serverId, List availableAttachments, Function0 showPicker, SessionViewModel2 viewModel, int unused) {
        this.kind = 0;
        this.second = serverId;
        this.first = availableAttachments;
        this.third = showPicker;
        this.fourth = viewModel;
    }

    /**
     * kind 5. Scope, input and navigator decide when the remembered button action is rebuilt.
     */
    public ComposableAction(CoroutineScope scope, String input, NavController navController, MutableState uiState) {
        this.kind = 5;
        this.first = scope;
        this.second = input;
        this.third = navController;
        this.fourth = uiState;
    }

    /**
     * kind 1: navigator, filter, input, view model, forwarded as is to the search screen.
     */
    public ComposableAction(NavController navController, String filter, String input, SearchViewModel viewModel, int unused) {
        this.kind = 1;
        this.first = navController;
        this.second = filter;
        this.third = input;
        this.fourth = viewModel;
    }

    /**
     * kind comes from the caller. This serves 2, 6 and any other value, which falls to the default
     * branch. Note the argument order is first, third, second, fourth.
     */
    public ComposableAction(Object first, Object third, String second, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * kind 4. The callbacks are stored reversed (gallery in third, YouTube in first). Case 4 reads
     * third, second, first, so the buttons get gallery, camera, YouTube.
     */
    public ComposableAction(Function0 onPickGallery, Function0 onPickCamera, Function0 onPickYouTube, Modifier modifier, int unused) {
        this.kind = 4;
        this.third = onPickGallery;
        this.second = onPickCamera;
        this.first = onPickYouTube;
        this.fourth = modifier;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                String str = (String) this.second;
                List list = (List) this.first;
                Function0 function0 = (Function0) this.third;
                SessionViewModel2 sessionViewModel2 = (SessionViewModel2) this.fourth;
                int v = RuntimeUtils.flags(1);
                DialogsKt.showAttachmentPicker(str, list, function0, sessionViewModel2, composer, v);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                SearchScreens.screen((NavController) this.first, (String) this.second, (String) this.third, (SearchViewModel) this.fourth, composer2, RuntimeUtils.flags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                ComposeScopeImpl composer3 = new ComposeScopeImpl((Composer) obj);
                int intValue3 = ((Number) obj2).intValue();
                // The body runs only when shouldRun agrees. Bit 0 of the flags is passed, and
                // flags & 3 == 2 passes false. Otherwise skip() is called.
                if (!composer3.shouldRun(intValue3 & 1, (intValue3 & 3) != 2)) {
                    composer3.skip();
                } else {
                    // Display name falls back from the member entry to the user's names, then to the given text.
                    String str2 = ((Member) this.first) != null ? ((Member) this.first).nickname : null;
                    if (str2 == null) {
                        User actionState = (User) this.third;
                        // Tried in order: displayName, username, id. A null ActionState skips all
                        // three and leaves the name null.
                        if (actionState == null || (str2 = actionState.displayName) == null) {
                            if (actionState == null || (str2 = actionState.username) == null) {
                                if (actionState == null) {
                                    str2 = null;
                                } else {
                                    str2 = actionState.id;
                                }
                            }
                        }
                    }
                    if (str2 == null) {
                        str2 = (String) this.second;
                    }
                    // Style is the current local text style with the font from fourth copied in.
                    TextComponent.text(str2, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, TextAppearance.copy((TextStyle) composer3.read(TextComponent.localTextStyle), (FontFamily) this.fourth, 0L, null, 33554430), composer3, 0, 24960, 110590);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                ContextUtils.showPicker((String) this.second, (List) this.first, (Function1) this.fourth, (Function0) this.third, composer4, RuntimeUtils.flags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                MediaComposablesKt.SourcePickerButtons((Function0) this.third, (Function0) this.second, (Function0) this.first, (Modifier) this.fourth, composer5, RuntimeUtils.flags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                ComposeScopeImpl composer6 = new ComposeScopeImpl((Composer) obj);
                int intValue6 = ((Number) obj2).intValue();
                if (!composer6.shouldRun(intValue6 & 1, (intValue6 & 3) != 2)) {
                    composer6.skip();
                } else {
                    // Uses | not ||, so every changed call runs on every pass. uiState (fourth) is
                    // not compared, so a new state object alone does not rebuild the action.
                    boolean changed = composer6.changedInstance(this.first) | composer6.changed(this.second) | composer6.changedInstance(this.third);
                    Object function02 = composer6.remembered();
                    if (changed || function02 == ComposerCompanion.EMPTY) {
                        // Argument order for kind 11 is scope, state, input, navigator.
                        ContextActionLambda action = new ContextActionLambda(11, (CoroutineScope) this.first, (MutableState) this.fourth, (String) this.second, (NavController) this.third);
                        composer6.remember(action);
                        function02 = action;
                    }
                    ButtonComposables.button((Function0) function02, null, false, null, null, null, null, null, ComposableSingletons5.content, composer6, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ComposeScopeImpl composer7 = new ComposeScopeImpl((Composer) obj);
                int intValue7 = ((Number) obj2).intValue();
                if (!composer7.shouldRun(intValue7 & 1, (intValue7 & 3) != 2)) {
                    composer7.skip();
                } else {
                    // Kind 6 slots: bar colours in first, title text in second, report context in
                    // third, navigator in fourth.
                    TopBars.topBar(ComposableLambdaFactory.create(-1319648159, new ScreenLambda(17, (ReportContext) this.third, (String) this.second), composer7), null, ComposableLambdaFactory.create(437978979, new TopBarBackButton((NavController) this.fourth, 3), composer7), null, 0.0f, 0.0f, null, null, (TopAppBarColors) this.first, composer7, 390);
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposeScopeImpl composer8 = new ComposeScopeImpl((Composer) obj);
                int intValue8 = ((Number) obj2).intValue();
                if (!composer8.shouldRun(intValue8 & 1, (intValue8 & 3) != 2)) {
                    composer8.skip();
                } else {
                    // Compares first, third and second. fourth is left out, as in case 5.
                    boolean changed = composer8.changedInstance(this.first) | composer8.changedInstance(this.third) | composer8.changed(this.second);
                    Object function03 = composer8.remembered();
                    if (changed || function03 == ComposerCompanion.EMPTY) {
                        // Kind 14 takes scope, callback, input, state, in that order.
                        ContextActionLambda action = new ContextActionLambda(14, (CoroutineScope) this.first, (Function1) this.third, (String) this.second, (MutableState) this.fourth);
                        composer8.remember(action);
                        function03 = action;
                    }
                    ButtonComposables.button((Function0) function03, null, false, null, null, null, null, null, ReportScreenContent.buttonContent, composer8, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
