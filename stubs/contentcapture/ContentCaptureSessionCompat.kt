// Stand-in for androidx.core's ContentCaptureSessionCompat built from a platform session and its view: returns the real one.
package contentcapture

import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.annotation.RequiresApi

@RequiresApi(29)
fun ContentCaptureSessionCompat(session: ContentCaptureSession, view: View) =
    androidx.core.view.contentcapture.ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view)
