package app.mixer

import android.content.ComponentName
import android.content.Context
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.evdatec.frequencysleep.playback.PlaybackService
import com.google.common.util.concurrent.ListenableFuture

/** Connects the app to PlaybackService through a Media3 controller, once. */
class ControllerHolder(private val context: Context) {
    var controller: ListenableFuture<MediaController>? = null

    fun attach() {
        if (controller == null) {
            val token = SessionToken(context, ComponentName(context, PlaybackService::class.java))
            controller = MediaController.Builder(context, token).buildAsync()
        }
    }
}
