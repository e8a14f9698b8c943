/*
 * Captures the arguments of one of three composable calls so the Compose runtime can re-run that
 * call later as a two-argument callback. Each constructor fixes kind at 0, 1 or 2 and spreads its
 * values over the untyped slots first to fourth plus two ints. invoke reads kind, casts the slots
 * back to the types that constructor stored, and forwards them with recomputed change flags. Each
 * branch's casts therefore depend on the constructor that set kind, because a slot holds a
 * different type in each kind.
 */
package app.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambda;

import app.ui.chat.ColorPickerState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import settings.FontOption;

import appearance.AppearanceConfig;

import app.chat.ui2.BackgroundDrawer;

import layouts.SlotLayout;

public final class RecomposeLambda implements Function2 {
    public final Object first;
    public final int kind;
    /**
     * Declared as Function so one field can hold a ComposableLambda for kinds 0 and 1 and a
     * Function0 for kind 2.
     */
    public final Function fourth;
    public final int other;
    public final int flags;
    public final Object second;
    public final Object third;

    /**
     * Kind 0 holds the arguments for ThemeComposables.appTheme, with the content lambda kept in
     * fourth and passed fourth.
     */
    public RecomposeLambda(ThemeMode first, FontOption second, AppearanceConfig third, ComposableLambda fourth, int other, int flags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.other = other;
        this.flags = flags;
    }

    /**
     * Kind 1: fourth arrives first here and is also the first argument given to SlotLayout.layout,
     * ahead of first, second and third.
     */
    public RecomposeLambda(ComposableLambda fourth, ComposableLambda first, Function2 second, Function2 third, int other, int flags) {
        this.kind = 1;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.other = other;
        this.flags = flags;
    }

    /**
     * Kind 2: other is the second parameter here and keeps that position in the
     * BackgroundDrawer.draw call.
     */
    public RecomposeLambda(ColorPickerState first, int other, Function1 second, Function0 third, Function0 fourth, int flags) {
        this.kind = 2;
        this.first = first;
        this.other = other;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kinds 0 and 1 feed other|1 into updateChangedFlags and pass flags unchanged. Kind 2 reverses
        // the roles: flags|1 becomes the changed value and other is a plain argument to
        // BackgroundDrawer.draw.
        switch (this.kind) {
            case 0:
                ThemeMode themeMode = (ThemeMode) this.first;
                FontOption fontOption = (FontOption) this.second;
                AppearanceConfig config = (AppearanceConfig) this.third;
                Function function = this.fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ThemeComposables.appTheme(themeMode, fontOption, config, (Function2) function, composer, RecomposeScopeImplKt.updateChangedFlags(this.other | 1), this.flags);
                return Unit.INSTANCE;
            case 1:
                Function<?> function2 = this.fourth;
                Object any = this.first;
                Object any2 = this.second;
                Object any3 = this.third;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                SlotLayout.layout((Function2) function2, (Function2) any, (Function2) any2, (Function2) any3, composer2, RecomposeScopeImplKt.updateChangedFlags(this.other | 1), this.flags);
                return Unit.INSTANCE;
            // kind is final and set only by the three constructors, so only kind 2 reaches
            // default.
            default:
                ColorPickerState colorPickerState = (ColorPickerState) this.first;
                Function1 function3 = (Function1) this.second;
                Function0 callback = (Function0) this.third;
                Function0 callback2 = (Function0) this.fourth;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BackgroundDrawer.draw(colorPickerState, this.other, function3, callback, callback2, composer3, changed);
                return Unit.INSTANCE;
        }
    }
}
