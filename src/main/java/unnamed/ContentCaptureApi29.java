package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

/** API 29's content-capture call on a view. */
public final class ContentCaptureApi29 {
    private ContentCaptureApi29() {
    }

    public static ContentCaptureSession getSession(View view) {
        return view.getContentCaptureSession();
    }
}
