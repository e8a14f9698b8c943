package app.ui;

import A0.w5_2;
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
 * Composable body for the embed settings screen: an optional header, an optional section, then a
 * navigation host whose route builder captures eight of the fields.
 */
public final class EmbedSettingsContent implements Function2 {
    public final boolean showHeader;
    public final SettingsHeader header;
    public final boolean showSection;
    public final NavHostController settings;
    public final String title;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final Function1 onChange;
    public final ThemeSpec colors;
    public final MutableState state;
    public final MutableState scope;
    public final Function0 onSave;
    public final Function0 onCancel;
    public final Function0 onReset;

    public EmbedSettingsContent(boolean showHeader, SettingsHeader header, boolean showSection, NavHostController
            settings, String title, boolean enabled, Function0 onDismiss, Function1 onChange, ThemeSpec
            colors, MutableState state, MutableState scope, Function0 onSave,
            Function0 onCancel, Function0 onReset) {
        this.showHeader = showHeader;
        this.header = header;
        this.showSection = showSection;
        this.settings = settings;
        this.title = title;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.colors = colors;
        this.state = state;
        this.scope = scope;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onReset = onReset;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = (Integer) changedArg;
        // shouldCompose is false only when the low two bits equal 2; for example changed=6 gives
        // 6&3=2, so false, while changed=1 gives true.
        boolean shouldCompose = (changed & 3) != 2;
        ComposeScopeImpl composerImpl = new ComposeScopeImpl(composer);
        if (composerImpl.P(changed & 1, shouldCompose)) {
            if (this.showHeader) {
                // Each branch passes its own key to Y, and every Y in this method is matched by
                // one later p(false); keep that pairing when adding branches.
                composerImpl.Y(-814597293);

                SettingsHeader header = this.header;
                // A null header still passes a key to Y, so the null and non-null cases use
                // separate keys.
                if (header == null) {
                    composerImpl.Y(517321732);
                }
                else {
                    composerImpl.Y(517321733);
                    HeaderComposables.header(header, this.onSave, composerImpl, 0);
                }
                composerImpl.p(false);
            }
            else {
                composerImpl.Y(497736925);
            }
            composerImpl.p(false);

            boolean showSection = this.showSection;
            Function0 onDismiss = this.onDismiss;
            // companion is the sentinel compared against M() results; a match means nothing is
            // stored yet, so a value is created and handed to j0.
            Object companion = F0.l_2.a;
            if (showSection) {
                composerImpl.Y(517534083);
                Object it = composerImpl.M();
                if (it == companion) {
                    it = new A0.c_2(28);
                    composerImpl.j0(it);
                }
                Function0 onCancel = this.onCancel;
                w5_2.a((Function0) it, N0.u_2.d
                        (1812351291, new ButtonLambda(onCancel, onDismiss, 1), composerImpl), null,
                        N0.u_2.d(1534780477, new
                                ButtonLambda(onCancel, this.onReset, 2), composerImpl), null, DialogsKt.cachedLambda14, DialogsKt.cachedLambda15, null,
                        0L,
                        0L, 0L, 0L, 0.0f, null, composerImpl, 1772598, 0x3F94);
            }
            else {
                composerImpl.Y(497736925);
            }
            composerImpl.p(false);

            // Each block reads M() once and creates its LambdaDispatcher only when the result is
            // companion; the index passed is the only difference between the four transitions.
            Object obj4 = composerImpl.M();
            if (obj4 == companion) {
                obj4 = new LambdaDispatcher(26);
                composerImpl.j0(obj4);
            }
            Function1 enterTransition = (Function1) obj4;

            Object obj5 = composerImpl.M();
            if (obj5 == companion) {
                obj5 = new LambdaDispatcher(27);
                composerImpl.j0(obj5);
            }
            Function1 exitTransition = (Function1) obj5;

            Object obj6 = composerImpl.M();
            if (obj6 == companion) {
                obj6 = new LambdaDispatcher(28);
                composerImpl.j0(obj6);
            }

            Function1 popEnterTransition = (Function1) obj6;

            Object obj7 = composerImpl.M();
            if (obj7 == companion) {
                obj7 = new LambdaDispatcher(29);
                composerImpl.j0(obj7);
            }
            Function1 popExitTransition = (Function1) obj7;


            NavHostController settings = this.settings;

            // The route builder is rebuilt only when one of the captured values changed
            boolean changedSettings = composerImpl.i(settings);

            String title = this.title;

            boolean changed2 = changedSettings | composerImpl.g(title);

            boolean enabled = this.enabled;

            boolean changed3 = changed2 | composerImpl.h(enabled) | composerImpl.g
                    (onDismiss);

            Function1 onChange = this.onChange;

            boolean changed4 = changed3 | composerImpl.g(onChange);

            ThemeSpec colors = this.colors;

            boolean changed5 = changed4 | composerImpl.g(colors);

            MutableState state = this.state;

            boolean changed6 = changed5 | composerImpl.g(state);

            MutableState scope = this.scope;

            boolean invalid = changed6 | composerImpl.g(scope);
            Object builder = composerImpl.M();
            // Besides any changed input, an empty slot on the first pass also forces a new
            // EmbedRouteBuilder.
            if (invalid || builder == companion) {
                EmbedRouteBuilder routeBuilder = new EmbedRouteBuilder(settings, title, enabled, onDismiss,
                        onChange, colors, state, scope);
                composerImpl.j0(routeBuilder);
                builder = routeBuilder;
            }
            // builder is either the new EmbedRouteBuilder or the earlier stored value cast to
            // Function1, so whatever was stored must implement Function1.
            i1.c_2.a(settings, "default", null, null, enterTransition, exitTransition,
                    popEnterTransition, popExitTransition, (Function1) builder, composerImpl, 115015728,
                    0x21C);

        }
        else {
            composerImpl.S();
        }
        return Unit.INSTANCE;
    }
}
