/*
 * Collects the mixer engine's state in the calling coroutine. On each emission, it copies the
 * channels, playback, volumes, fade and timer fields into the screen state and keeps the other
 * fields as they are.
 */
package app.mixer2

import kotlinx.coroutines.flow.update

/**
 * Observe le moteur de mixage et projette son état dans l'UI.
 */
internal suspend fun MixerViewModel.observeMixer() {
    mixerEngine.state
        .collect { m ->
            _state.update {
                // The screen's channel list is whatever activeChannels() returns and replaces the
                // old list each time.
                val activeChannels = m.activeChannels()
                it.copy(
                    channels = activeChannels,
                    isPlaying = m.isPlaying,
                    masterVolume = m.masterVolume,
                    fadeMultiplier = m.fadeMultiplier,
                    timerRemainingMs = m.timerRemainingMs,
                    timerTotalMs = m.timerTotalMs,
                )
            }
        }
}
