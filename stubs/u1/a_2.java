// Stands in for R8's copy of compose-ui's ContentCaptureSessionCompat(session, view); hands on to core's ContentCaptureSessionCompat.
package u1;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;
import androidx.core.view.contentcapture.ContentCaptureSessionCompat;

public final class a_2 {
    public final ContentCaptureSessionCompat compat;

    public a_2(ContentCaptureSession session, View view) {
        compat = ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view);
    }
}
