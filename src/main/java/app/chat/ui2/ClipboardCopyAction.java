/*
 * Copies a fixed string to the clipboard as plain text each time it is invoked as a Kotlin
 * Function0. On Android releases below API 31 it then shows a short toast with the
 * invite_link_copied string resource. The clipboard, text and context are set once in the
 * constructor, and every invoke repeats the copy and returns Unit.
 */
package app.chat.ui2;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.compose.ui.platform.AndroidClipboardManager;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import app.chat.R;
import app.lambda.PathUtils;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClipboardCopyAction implements Function0 {
    public final int branch;
    public final ClipboardManager clipboard;
    public final String text;
    public final Context context;

    public ClipboardCopyAction(ClipboardManager clipboard, String text, Context context, int branch) {
        this.branch = branch;
        this.clipboard = clipboard;
        this.text = text;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same steps, so the branch value never changes what is copied or
        // shown.
        switch (this.branch) {
            case 0: {
                // clipboard must be an AndroidClipboardManager at run time. The cast throws
                // ClassCastException for any other ClipboardManager.
                AnnotatedString clipboardData = new AnnotatedString(this.text, Collections.emptyList());
                ((AndroidClipboardManager) this.clipboard).setText(clipboardData);
                // Confirm the copy on releases before API 31
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    PathUtils.showMessage(this.context, R.string.invite_link_copied, this.context, Toast.LENGTH_SHORT);
                }
                return Unit.INSTANCE;
            }
            default: {
                // The empty list gives the AnnotatedString no style ranges, so only the plain
                // characters of text reach the clipboard.
                AnnotatedString clipboardData = new AnnotatedString(this.text, Collections.emptyList());
                ((AndroidClipboardManager) this.clipboard).setText(clipboardData);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    // context is passed to showMessage as both the first and the third argument.
                    PathUtils.showMessage(this.context, R.string.invite_link_copied, this.context, Toast.LENGTH_SHORT);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
