// Stand-in for the platform View.getContentCaptureSession (API 29).
package contentcapture

import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.annotation.RequiresApi

object ContentCaptureViewCompat {
    @RequiresApi(29)
    fun getContentCaptureSession(view: View): ContentCaptureSession? = view.contentCaptureSession
}
