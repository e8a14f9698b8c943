/*
 * Implements a Compose-style function taking (Composer, changed flags). When the composer says to
 * execute, it first handles the header group, then the section group, then remembers four
 * transition lambdas and a route builder. It passes these with navController and start route
 * "default" to i1.c_2.a. Otherwise it calls skipToGroupEnd. The rememberedValue reads happen in a
 * fixed sequence each run, so adding, removing or reordering them shifts which stored slot each
 * read returns.
 */
package app.ui;

import A0.w5_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import app.buttons.ButtonLambda;
import app.components.HeaderComposables;
import app.model.schema.SettingsHeader;
import app.web.bridge.LambdaDispatcher;

import runtime.ComposeScopeImpl;
import theme.ThemeSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for the embeds screen: an optional header, an optional section, then a
 * navigation host whose route builder captures eight of the fields.
 */
public final class EmbedSettingsContent implements Function2 {
    /**
     * Gates the header group. Even when true, the header field may be null and then nothing is
     * drawn.
     */
    public final boolean showHeader;
    public final SettingsHeader header;
    /**
     * Gates the second group, where the A0.c_2 value and two ButtonLambda instances go to w5_2.a.
     */
    public final boolean showSection;
    public final NavHostController navController;
    public final String title;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final Function1 onChange;
    public final ThemeSpec theme;
    /**
     * Both states are compared with composer.changed, so passing a different state object rebuilds
     * the route builder.
     */
    public final MutableState text;
    public final MutableState edited;
    /**
     * Passed to HeaderComposables.header. onCancel is paired with onDismiss in ButtonLambda
     * variant 1 and with onReset in variant 2.
     */
    public final Function0 onSave;
    public final Function0 onCancel;
    public final Function0 onReset;

    /**
     * Stores all fourteen arguments unchanged, without null checks.
     */
    public EmbedSettingsContent(boolean showHeader, SettingsHeader header, boolean showSection, NavHostController
            navController, String title, boolean enabled, Function0 onDismiss, Function1 onChange, ThemeSpec
            theme, MutableState text, MutableState edited, Function0 onSave,
            Function0 onCancel, Function0 onReset) {
        this.showHeader = showHeader;
        this.header = header;
        this.showSection = showSection;
        this.navController = navController;
        this.title = title;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.theme = theme;
        this.text = text;
        this.edited = edited;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onReset = onReset;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // With changed = 2, 2 & 3 equals 2, so shouldCompose is false and shouldExecute alone
        // decides. Values 0, 1 and 3 give true.
        boolean shouldCompose = (changed & 3) != 2;
        // Wraps composer once, and this wrapper is the composer argument handed to every child
        // call below.
        ComposeScopeImpl composerImpl = new ComposeScopeImpl(composer);
        if (composer.shouldExecute(shouldCompose, changed & 1)) {
            if (this.showHeader) {
                // Each branch passes its own key to startReplaceGroup, and every startReplaceGroup in
                // this method is matched by one later endReplaceGroup(); keep that pairing when adding branches.
                composer.startReplaceGroup(-814597293);

                SettingsHeader header = this.header;
                // A null header still passes a key to startReplaceGroup, so the null and non-null cases use
                // separate keys.
                if (header == null) {
                    composer.startReplaceGroup(517321732);
                }
                else {
                    composer.startReplaceGroup(517321733);
                    HeaderComposables.header(header, this.onSave, composerImpl, 0);
                }
                composer.endReplaceGroup();
            }
            else {
                // This empty group for the no-header case uses key 497736925, the same key opened
                // at the no-section branch below.
                composer.startReplaceGroup(497736925);
            }
            // Closes whichever outer group was opened: -814597293 or 497736925.
            composer.endReplaceGroup();

            boolean showSection = this.showSection;
            // Read once here because onDismiss feeds both ButtonLambda variant 1 and the route
            // builder's change check.
            Function0 onDismiss = this.onDismiss;
            // companion is the sentinel compared against rememberedValue() results; a match means
            // nothing is stored yet, so a value is created and handed to updateRememberedValue.
            Object companion = Composer.Companion.getEmpty();
            if (showSection) {
                composer.startReplaceGroup(517534083);
                // The A0.c_2 value built with 28 is created only when no value is stored at this
                // slot yet, and is reused on later runs.
                Object it = composer.rememberedValue();
                if (it == companion) {
                    it = new A0.c_2(28);
                    composer.updateRememberedValue(it);
                }
                Function0 onCancel = this.onCancel;
                w5_2.a((Function0) it, N0.u_2.d
                        (1812351291, new ButtonLambda(onCancel, onDismiss, 1), composerImpl), null,
                        N0.u_2.d(1534780477, new
                                ButtonLambda(onCancel, this.onReset, 2), composerImpl), null, DialogsKt.unsavedTitle, DialogsKt.unsavedText, null,
                        0L,
                        0L, 0L, 0L, 0.0f, null, composerImpl, 1772598, 0x3F94);
            }
            else {
                composer.startReplaceGroup(497736925);
            }
            // Closes either 517534083 or 497736925, keeping one end per start.
            composer.endReplaceGroup();

            // Each block reads rememberedValue() once and creates its LambdaDispatcher only when the
            // result is companion; the index passed is the only difference between the four transitions.
            Object enter = composer.rememberedValue();
            if (enter == companion) {
                enter = new LambdaDispatcher(26);
                composer.updateRememberedValue(enter);
            }
            Function1 enterTransition = (Function1) enter;

            Object exit = composer.rememberedValue();
            if (exit == companion) {
                exit = new LambdaDispatcher(27);
                composer.updateRememberedValue(exit);
            }
            Function1 exitTransition = (Function1) exit;

            Object popEnter = composer.rememberedValue();
            if (popEnter == companion) {
                popEnter = new LambdaDispatcher(28);
                composer.updateRememberedValue(popEnter);
            }

            Function1 popEnterTransition = (Function1) popEnter;

            Object popExit = composer.rememberedValue();
            if (popExit == companion) {
                popExit = new LambdaDispatcher(29);
                composer.updateRememberedValue(popExit);
            }
            Function1 popExitTransition = (Function1) popExit;


            NavHostController navController = this.navController;

            // The route builder is rebuilt only when one of the captured values changed
            boolean navControllerChanged = composer.changedInstance(navController);

            String title = this.title;

            // Uses | rather than || so that every composer.changed call runs each time.
            // Short-circuiting would skip later calls and leave the composer's recorded values out
            // of step.
            boolean changed2 = navControllerChanged | composer.changed(title);

            boolean enabled = this.enabled;

            // onDismiss is compared too, since the route builder captures it.
            boolean changed3 = changed2 | composer.changed(enabled) | composer.changed
                    (onDismiss);

            Function1 onChange = this.onChange;

            boolean changed4 = changed3 | composer.changed(onChange);

            ThemeSpec theme = this.theme;

            boolean changed5 = changed4 | composer.changed(theme);

            MutableState text = this.text;

            boolean changed6 = changed5 | composer.changed(text);

            MutableState edited = this.edited;

            boolean invalid = changed6 | composer.changed(edited);
            Object builder = composer.rememberedValue();
            // For example, if only title changed, invalid is true, so a new EmbedRouteBuilder
            // replaces the stored one. If nothing changed, the stored builder is reused.
            if (invalid || builder == companion) {
                EmbedRouteBuilder routeBuilder = new EmbedRouteBuilder(navController, title, enabled, onDismiss,
                        onChange, theme, text, edited);
                composer.updateRememberedValue(routeBuilder);
                builder = routeBuilder;
            }
            // Passes navController, start route "default", two nulls, the four transitions and the
            // builder. The two trailing integers are passed as given.
            i1.c_2.a(navController, "default", null, null, enterTransition, exitTransition,
                    popEnterTransition, popExitTransition, (Function1) builder, composerImpl, 115015728,
                    0x21C);

        }
        else {
            // Nothing is read, remembered or compared on this path.
            composer.skipToGroupEnd();
        }
        // Returns Unit on both paths.
        return Unit.INSTANCE;
    }
}
