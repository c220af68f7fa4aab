package app.mixer

import androidx.media3.common.Player
import com.evdatec.frequencysleep.playback.PlaybackService

/** Play and pause from the session's controllers (notification, lock screen) drive the engine. */
class PlayerListener(private val service: PlaybackService) : Player.Listener {
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        val engine = service.mixerEngine
        if (playWhenReady == engine.state.value.isPlaying) return
        if (playWhenReady) engine.play() else engine.pauseAll(userInitiated = true)
    }
}
