// Stand-in for androidx.core's ViewCompat.setImportantForContentCapture.
package contentcapture

import android.view.View
import androidx.core.view.ViewCompat

object ContentCaptureCompat {
    fun setImportantForContentCapture(view: View, mode: Int) = ViewCompat.setImportantForContentCapture(view, mode)
}
