// Stand-in for androidx.core's ContentCaptureSessionCompat built from a platform session and its view.
package contentcapture

import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.annotation.RequiresApi

@RequiresApi(29)
class ContentCaptureSessionCompat(session: ContentCaptureSession, view: View) {
    val compat = androidx.core.view.contentcapture.ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view)
}
