package app.chat.ui2;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidClipboardManager;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import app.lambda.PathUtils;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Copies text to the clipboard. Both branches do exactly the same thing.
 */
public final class ClipboardCopyAction implements Function0 {
    public final int branch;
    public final ClipboardManager state;
    public final String text;
    public final Context context;

    public ClipboardCopyAction(ClipboardManager state, String text, Context context, int branch) {
        this.branch = branch;
        this.state = state;
        this.text = text;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: {
                // state must be an AndroidClipboard at run time. The cast throws
                // ClassCastException for any other Clipboard.
                AnnotatedString clipboardData = new AnnotatedString(this.text, Collections.emptyList());
                ((AndroidClipboardManager) this.state).setText(clipboardData);
                // Confirm the copy on releases before API 31
                if (Build.VERSION.SDK_INT < 31) {
                    PathUtils.showMessage(this.context, 2131951805, this.context, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                AnnotatedString clipboardData = new AnnotatedString(this.text, Collections.emptyList());
                ((AndroidClipboardManager) this.state).setText(clipboardData);
                // Same version check as branch 0. From API 31 on, this code shows no notice.
                if (Build.VERSION.SDK_INT < 31) {
                    PathUtils.showMessage(this.context, 2131951805, this.context, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
