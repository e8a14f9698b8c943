/*
 * A Function2 with two jobs. Kinds 0 and 1 turn the bytes loaded out of a total into an overall
 * fraction and write it to a view model's progress state. Kind 2 draws a label whose color depends
 * on whether its two ints are equal. For kind 2, the two invoke arguments are the Composer and the
 * changed flags rather than byte counts.
 */
package app.ui;

import app.chat.ChannelScreenViewModel;
import app.lambda.PathUtils;
import app.lambda.TextComponent;

import app.lambda.ColorScheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ProgressUpdateLambda implements Function2 {
    /**
     * label holds the view model for kinds 0 and 1, and the text for kind 2. duration and position
     * act as a part count and a zero-based part index in the progress math.
     */
    public final Object label;
    public final int duration;
    public final int position;
    public final int kind;

    public ProgressUpdateLambda(androidx.lifecycle.ViewModel screen, int duration, int position, int kind) {
        this.kind = kind;
        this.label = screen;
        this.duration = duration;
        this.position = position;
    }

    public ProgressUpdateLambda(int duration, String label, int position) {
        this.kind = 2;
        this.duration = duration;
        this.position = position;
        this.label = label;
    }

    @Override
    public Object invoke(Object loaded, Object total) {
        switch (this.kind) {
            case 0: {
                Object viewModel = this.label;
                // Example: with 3 parts, position 1, and 50 of 100 loaded, n = 0.5 and progress =
                // 0.5/3 + 1/3 = 0.5. Float division never throws, so a zero total yields Infinity
                // or NaN.
                float n = (float) (Long) loaded / ((Long) total).longValue();
                float max = (float) this.duration;
                float progress = (n / max) + ((float) this.position / max);
                ((SessionViewModel2) viewModel).uploadProgress.setFloatValue(progress);
                return Unit.INSTANCE;
            }
            case 1: {
                Object viewModel = this.label;
                float n = (float) (Long) loaded / ((Long) total).longValue();
                float max = (float) this.duration;
                float progress = n / max + (float) this.position / max;
                ((ChannelScreenViewModel) viewModel).progress.setValue(progress);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) loaded;
                int flags = ((Integer) total).intValue();
                // Skips under the same two conditions used elsewhere, bit 0 and flags & 3 == 2,
                // but passes them in the opposite argument order.
                if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    long color;
                    // Equal values pick the primary color and unequal ones onSurface; for example,
                    // duration 3 with position 3 gives primary. Each branch uses its own key and
                    // closes with endReplaceGroup.
                    if (this.duration == this.position) {
                        color = ((ColorScheme) PathUtils.colorScheme(composer, 909530624)).getPrimary_0d7_KjU();
                        composer.endReplaceGroup();
                    } else {
                        color = ((ColorScheme) PathUtils.colorScheme(composer, 909632862)).getOnSurface_0d7_KjU();
                        composer.endReplaceGroup();
                    }
                    TextComponent.text((String) this.label, null, color, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241658);
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
