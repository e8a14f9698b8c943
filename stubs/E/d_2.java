// Stands in for R8's copy of compose-ui's ViewCompatShims.setImportantForContentCapture(view, YES); hands on to ViewCompat.
package E;

import android.view.View;
import androidx.core.view.ViewCompat;

public final class d_2 {
    public static void i(View view) {
        ViewCompat.setImportantForContentCapture(view, ViewCompat.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
    }
}
