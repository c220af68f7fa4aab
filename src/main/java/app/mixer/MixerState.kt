package app.mixer

/** Snapshot of the engine: channels, transport, master volume and the sleep timer. */
data class MixerState(
    val channels: List<MixChannel> = emptyList(),
    val isPlaying: Boolean = false,
    val masterVolume: Float = 0.85f,
    val fadeMultiplier: Float = 1f,
    val timerRemainingMs: Long? = null,
    val timerTotalMs: Long? = null,
    val timerFinished: Boolean = false,
) {
    fun activeChannels(): List<MixChannel> = channels.filter { it.enabled }
}
