package app.mixer

import android.content.Context
import android.os.SystemClock
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import com.evdatec.frequencysleep.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import sound.SoundCatalog

/**
 * The mixing engine: one looping player per enabled channel, each at channel volume x master
 * volume x fade multiplier, and the sleep timer that fades the mix out.
 */
class SoundMixer(private val context: Context, private val catalog: SoundCatalog) {
    val state = MutableStateFlow(MixerState())
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    var fadeJob: Job? = null
    internal val players = mutableMapOf<String, ExoPlayer>()

    /** Ids of the channels that sound while playing, empty while stopped or paused. */
    val playing: Flow<List<String>> = state
        .map { if (it.isPlaying) it.activeChannels().map { c -> c.soundId } else emptyList() }
        .distinctUntilChanged()

    fun setChannelEnabled(soundId: String, enabled: Boolean) {
        val volume = catalog.findById(soundId)?.defaultVolume ?: return
        state.update { s ->
            val channel = s.channels.find { it.soundId == soundId }
            s.copy(
                channels = if (channel == null) s.channels + MixChannel(soundId, volume, enabled)
                else s.channels.map { if (it.soundId == soundId) it.copy(enabled = enabled) else it },
            )
        }
        syncPlayers()
    }

    fun setChannelVolume(soundId: String, volume: Float) {
        state.update { s -> s.copy(channels = s.channels.map { if (it.soundId == soundId) it.copy(volume = volume) else it }) }
        applyVolumes()
    }

    fun play() {
        state.update { it.copy(isPlaying = true) }
        syncPlayers()
    }

    fun startPlayback() = play()

    fun pauseAll(userInitiated: Boolean) {
        players.values.forEach { it.pause() }
        state.update { it.copy(isPlaying = false) }
    }

    fun stop() {
        players.values.forEach { it.release() }
        players.clear()
        state.update { it.copy(isPlaying = false) }
    }

    fun applyVolumes() {
        val s = state.value
        for (channel in s.channels) {
            players[channel.soundId]?.volume = channel.volume * s.masterVolume * s.fadeMultiplier
        }
    }

    /** Restored channels replace the list; the caller checks that none is running. */
    fun restoreChannels(channels: List<MixChannel>, masterVolume: Float) {
        state.update { it.copy(channels = channels, masterVolume = masterVolume) }
        syncPlayers()
    }

    /** Stored volumes apply to switched-off channels; running channels are never replaced. */
    fun restoreVolumes(volumes: Map<String, Float>) {
        state.update { s -> s.copy(channels = s.channels.map { if (it.enabled) it else it.copy(volume = volumes[it.soundId] ?: it.volume) }) }
    }

    fun applyMix(channels: List<MixChannel>) {
        state.update { it.copy(channels = channels) }
        syncPlayers()
    }

    /** Names of the enabled sounds, as the notification shows them. */
    fun describeActive(): String =
        state.value.activeChannels().mapNotNull { catalog.findById(it.soundId)?.name }
            .ifEmpty { listOf(context.getString(R.string.app_name)) }.joinToString(" + ")

    /**
     * Counts the timer down once a second; over the last 2 minutes the fade multiplier falls with
     * the remaining time, and at zero playback stops and the timer is marked finished.
     */
    suspend fun fadeOutCoroutine(durationMs: Long) {
        val endsAt = SystemClock.elapsedRealtime() + durationMs
        while (true) {
            val remaining = (endsAt - SystemClock.elapsedRealtime()).coerceAtLeast(0L)
            if (remaining == 0L) break
            state.update { it.copy(timerRemainingMs = remaining, fadeMultiplier = fadeFor(remaining)) }
            applyVolumes()
            delay(minOf(1_000L, remaining))
        }
        stop()
        state.update { it.copy(fadeMultiplier = 1f, timerRemainingMs = null, timerTotalMs = null, timerFinished = true) }
        fadeJob = null
    }

    /** Players follow the state: enabled channels loop while playing, the others are released. */
    private fun syncPlayers() {
        val s = state.value
        val enabled = s.activeChannels().map { it.soundId }.toSet()
        (players.keys - enabled).forEach { players.remove(it)?.release() }
        if (s.isPlaying) {
            for (id in enabled) {
                val player = players.getOrPut(id) { createPlayer(id) }
                if (!player.playWhenReady) player.play()
            }
        }
        applyVolumes()
    }

    private fun createPlayer(soundId: String): ExoPlayer = ExoPlayer.Builder(context).build().apply {
        setMediaItem(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(catalog.findById(soundId)!!.rawResId)))
        repeatMode = Player.REPEAT_MODE_ONE
        prepare()
    }

    companion object {
        const val FADE_MS = 120_000L

        fun fadeFor(remainingMs: Long): Float = (remainingMs.toFloat() / FADE_MS).coerceIn(0f, 1f)
    }
}
