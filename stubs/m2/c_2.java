// Stands in for R8's copy of compose-ui's ViewCompatShims.getContentCaptureSession; hands on to View.getContentCaptureSession (API 29).
package m2;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class c_2 {
    public static ContentCaptureSession c(View view) {
        return view.getContentCaptureSession();
    }
}
