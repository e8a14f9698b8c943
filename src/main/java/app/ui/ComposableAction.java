/*
 * A single Function2 class that stands in for several composable bodies. The kind field, fixed by
 * whichever constructor is used, picks the body in invoke, and four untyped slots carry that
 * body's arguments. invoke receives the Composer and the changed-flags number. Kinds 0, 1, 3 and 4
 * forward to another composable with a fresh changed mask. Kinds 2, 5, 6 and higher first ask
 * whether they may skip and otherwise build UI directly. Each slot must hold the type its kind
 * casts it to, or invoke throws ClassCastException.
 */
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
import app.ui.content.SendButtonContent;
import app.ui.media.MediaComposablesKt;
import app.ui2.ScreenLambda;

import composables.ComposableLambdaFactory;

import androidx.compose.ui.Modifier;

import androidx.navigation.NavController;

import picker.CommandPicker;

import androidx.compose.runtime.Composer;
import runtime.ComposeScopeImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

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

public final class ComposableAction implements Function2 {
    /**
     * Slot names do not follow meaning; each constructor decides what goes where, and invoke must
     * read the slots in that same layout.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    /**
     * Kind 3: the list goes into first, the Function1 into fourth and the Function0 into third.
     * invoke hands them to CommandPicker.showPicker as second, first, fourth, third. The trailing
     * int is ignored.
     */
    public ComposableAction(String serverId, List commandsList, Function1 showPicker, Function0 onSelect, int unused) {
        this.kind = 3;
        this.second = serverId;
        this.first = commandsList;
        this.fourth = showPicker;
        this.third = onSelect;
    }

    /**
     * Kind 0 uses the same layout as kind 3, with the Function0 in third and the view model in
     * fourth; the trailing int is ignored.
     */
    public ComposableAction(String serverId, List availableAttachments, Function0 showPicker, SessionViewModel2 viewModel, int unused) {
        this.kind = 0;
        this.second = serverId;
        this.first = availableAttachments;
        this.third = showPicker;
        this.fourth = viewModel;
    }

    /**
     * Kind 5: the scope, input, navigation controller and UI state fill the slots in order. The
     * missing trailing int is what sets this overload apart.
     */
    public ComposableAction(CoroutineScope scope, String input, NavController navController, MutableState uiState) {
        this.kind = 5;
        this.first = scope;
        this.second = input;
        this.third = navController;
        this.fourth = uiState;
    }

    /**
     * Kind 1: the slots fill in parameter order, and invoke passes them to SearchScreens.screen in
     * that same order.
     */
    public ComposableAction(NavController navController, String filter, String input, SearchViewModel viewModel, int unused) {
        this.kind = 1;
        this.first = navController;
        this.second = filter;
        this.third = input;
        this.fourth = viewModel;
    }

    /**
     * The only constructor that takes kind from the caller, so kinds 2, 6 and anything above can
     * be built only here. The argument order is first, third, second, fourth.
     */
    public ComposableAction(Object first, Object third, String second, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * Kind 4 stores gallery in third, camera in second and YouTube in first. invoke reads third,
     * second, first, which restores the gallery, camera, YouTube order for SourcePickerButtons.
     */
    public ComposableAction(Function0 onPickGallery, Function0 onPickCamera, Function0 onPickYouTube, Modifier modifier, int unused) {
        this.kind = 4;
        this.third = onPickGallery;
        this.second = onPickCamera;
        this.first = onPickYouTube;
        this.fourth = modifier;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                String serverId = (String) this.second;
                List list = (List) this.first;
                Function0 showPicker = (Function0) this.third;
                SessionViewModel2 viewModel = (SessionViewModel2) this.fourth;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                DialogsKt.showAttachmentPicker(serverId, list, showPicker, viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                SearchScreens.screen((NavController) this.first, (String) this.second, (String) this.third, (SearchViewModel) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                ComposeScopeImpl composer = new ComposeScopeImpl((Composer) composerArg);
                int flags = ((Number) changedArg).intValue();
                // The body runs only when shouldExecute agrees. Bit 0 of the flags is passed, and
                // flags & 3 == 2 passes false. Otherwise skipToGroupEnd() is called.
                if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // Display name falls back from the member entry to the user's names, then to the given text.
                    String name = ((Member) this.first) != null ? ((Member) this.first).nickname : null;
                    if (name == null) {
                        User user = (User) this.third;
                        // Tried in order: displayName, username, id. A null user skips all
                        // three and leaves the name null.
                        if (user == null || (name = user.displayName) == null) {
                            if (user == null || (name = user.username) == null) {
                                if (user == null) {
                                    name = null;
                                } else {
                                    name = user.id;
                                }
                            }
                        }
                    }
                    // When every earlier source gave null, the text in second is used, and it may
                    // itself be null.
                    if (name == null) {
                        name = (String) this.second;
                    }
                    // The style is the LocalTextStyle consumed from the composer, passed through
                    // TextAppearance.copy with the FontFamily from fourth. The other text
                    // arguments are constants.
                    TextComponent.text(name, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, TextAppearance.copy((TextStyle) composer.consume(TextComponent.localTextStyle), (FontFamily) this.fourth, 0L, null, 33554430), composer, 0, 24960, 110590);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                CommandPicker.showPicker((String) this.second, (List) this.first, (Function1) this.fourth, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                MediaComposablesKt.SourcePickerButtons((Function0) this.third, (Function0) this.second, (Function0) this.first, (Modifier) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                ComposeScopeImpl composer = new ComposeScopeImpl((Composer) composerArg);
                int flags = ((Number) changedArg).intValue();
                if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // Uses the non-short-circuit | so every changed check runs on each pass. The
                    // composer tracks these checks in call order, and skipping one would misalign
                    // them. The state in fourth is not one of the checked inputs.
                    boolean changed = composer.changedInstance(this.first) | composer.changed(this.second) | composer.changedInstance(this.third);
                    Object onClick = composer.rememberedValue();
                    // The click lambda is built on first composition, when the slot holds the
                    // Empty sentinel, or when a checked input changed. It is then stored, so later
                    // recompositions reuse the same instance.
                    if (changed || onClick == Composer.Companion.getEmpty()) {
                        ContextActionLambda action = new ContextActionLambda(11, (CoroutineScope) this.first, (MutableState) this.fourth, (String) this.second, (NavController) this.third);
                        composer.updateRememberedValue(action);
                        onClick = action;
                    }
                    ButtonComposables.button((Function0) onClick, null, false, null, null, null, null, null, SendButtonContent.content, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ComposeScopeImpl composer = new ComposeScopeImpl((Composer) composerArg);
                int flags = ((Number) changedArg).intValue();
                if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // The title and the back button are wrapped as composable lambdas with fixed
                    // keys. The title gets the ReportContext from third and the string from
                    // second, the back button gets the navigation controller from fourth, and the
                    // bar colors come from first.
                    TopBars.topBar(ComposableLambdaFactory.create(-1319648159, new ScreenLambda(17, (ReportContext) this.third, (String) this.second), composer), null, ComposableLambdaFactory.create(437978979, new TopBarBackButton((NavController) this.fourth, 3), composer), null, 0.0f, 0.0f, null, null, (TopAppBarColors) this.first, composer, 390);
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposeScopeImpl composer = new ComposeScopeImpl((Composer) composerArg);
                int flags = ((Number) changedArg).intValue();
                if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // Same remember pattern as kind 5, but it checks first, third and second in
                    // that order, and the stored lambda uses ContextActionLambda code 14 with a
                    // Function1 in place of the navigation controller.
                    boolean changed = composer.changedInstance(this.first) | composer.changedInstance(this.third) | composer.changed(this.second);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == Composer.Companion.getEmpty()) {
                        ContextActionLambda action = new ContextActionLambda(14, (CoroutineScope) this.first, (Function1) this.third, (String) this.second, (MutableState) this.fourth);
                        composer.updateRememberedValue(action);
                        onClick = action;
                    }
                    ButtonComposables.button((Function0) onClick, null, false, null, null, null, null, null, ReportScreenContent.buttonContent, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
