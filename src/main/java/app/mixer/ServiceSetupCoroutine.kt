package app.mixer

import com.evdatec.frequencysleep.playback.PlaybackService

/** Keeps the session's keep-alive item in step with the engine: its title and play/pause. */
suspend fun ServiceSetupCoroutine(service: PlaybackService) {
    service.mixerEngine.state.collect { state ->
        val player = service.player ?: return@collect
        val title = service.mixerEngine.describeActive()
        if (player.mediaMetadata.title?.toString() != title) {
            player.replaceMediaItem(0, service.buildMediaItem(title))
        }
        player.playWhenReady = state.isPlaying
    }
}
