package app.mixer

import androidx.media3.session.MediaSessionService
import com.evdatec.frequencysleep.FrequencySleepApp
import com.evdatec.frequencysleep.playback.PlaybackService

/** Hands the process's SoundMixer to PlaybackService before its onCreate body runs. */
abstract class BasePlaybackService : MediaSessionService() {
    override fun onCreate() {
        super.onCreate()
        (this as PlaybackService).mixerEngine = (application as FrequencySleepApp).mixerEngine
    }
}
