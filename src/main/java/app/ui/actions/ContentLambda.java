/*
 * Adapts a stored label and modifier into a composable callback of two arguments that the Compose
 * runtime calls with a Composer and change flags. On every call, the kind fixed at construction
 * decides which of two composables draws the pair, and each call returns Unit.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.chat.ui2.PickerComposables;

import com.bumptech.glide.OneLineLabel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content callback. Kind 0 renders through OneLineLabel.Content, and any other value renders through
 * PickerComposables.show.
 */
public final class ContentLambda implements Function2 {
    public final int kind;
    public final String label;
    public final Modifier modifier;

    /**
     * The changed argument is not stored. invoke always derives its flags from
     * RecomposeScopeImplKt.updateChangedFlags(1) instead.
     */
    public ContentLambda(String label, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.label = label;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed;
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The runtime's change argument is only cast and null-checked on the line above. Its value
        // reaches neither composable, so both branches receive the same recomputed flags.
        switch (i) {
            case 0:
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                OneLineLabel.Content(this.label, this.modifier, composer, changed);
                return Unit.INSTANCE;
            default:
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                PickerComposables.show(this.label, this.modifier, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
