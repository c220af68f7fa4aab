/*
 * Hosts the media playback service. onCreate builds a muted, endlessly repeating ExoPlayer item
 * titled from the mixer's active description. It wraps that player for the session and the
 * notification, then starts a setup coroutine on the main dispatcher. Controllers receive the
 * media session, and onDestroy cancels the scope before releasing the session and the player.
 */
package com.evdatec.frequencysleep.playback

import android.content.Intent
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession
import app.mixer.BasePlaybackService
import app.mixer.PlayerListener
import app.mixer.RestrictedPlayer
import app.mixer.ServiceSetupCoroutine
import app.mixer.SoundMixer
import com.evdatec.frequencysleep.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Media3 playback service: an [ExoPlayer] loops a keep-alive item at zero volume and is exposed,
 * wrapped in a [RestrictedPlayer], through a [MediaSession].
 */
@UnstableApi
class PlaybackService : BasePlaybackService() {

    var player: ExoPlayer? = null
    lateinit var notificationPlayer: RestrictedPlayer
    var mediaSession: MediaSession? = null

    /** The tone engine whose state drives this service. */
    lateinit var mixerEngine: SoundMixer

    var started = false
    /**
     * SupervisorJob keeps one failed child from cancelling the others, and Main.immediate runs
     * launched work at once when already on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onCreate() {
        super.onCreate()
        val exo = ExoPlayer.Builder(this)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .build(),
                /* handleAudioFocus = */ false,
            )
            .setWakeMode(C.WAKE_MODE_LOCAL)
            .build()
            .apply {
                repeatMode = Player.REPEAT_MODE_ONE
                // Volume 0 combined with REPEAT_MODE_ONE keeps the player looping the keep-alive
                // item with no audible output.
                volume = 0f
                // mixerEngine is lateinit and is read here, so it must be assigned before onCreate
                // runs or UninitializedPropertyAccessException is thrown.
                setMediaItem(buildMediaItem(mixerEngine.describeActive()))
                prepare()
            }
        player = exo
        // The listener is attached to the wrapper rather than to the raw ExoPlayer, and the same
        // wrapper backs the session below.
        val wrapped = RestrictedPlayer(exo).apply { addListener(PlayerListener(this@PlaybackService)) }
        notificationPlayer = wrapped

        setMediaNotificationProvider(
            DefaultMediaNotificationProvider.Builder(this)
                .setChannelId(CHANNEL_ID)
                .setChannelName(R.string.notification_channel_name)
                .setNotificationId(NOTIFICATION_ID)
                .build()
                .apply { setSmallIcon(R.drawable.ic_notification) }
        )
        mediaSession = MediaSession.Builder(this, wrapped).setId("frequency_sleep_session").build()

        scope.launch { ServiceSetupCoroutine(this@PlaybackService) }
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Removing the task stops the service only while the mixer reports that it is not playing.
        // During playback the service keeps running.
        if (!mixerEngine.state.value.isPlaying) {
            stopSelf()
        }
    }

    override fun onDestroy() {
        // The scope is cancelled first so that the setup coroutine stops before the session and
        // player it may use are released.
        scope.cancel()
        mediaSession?.release()
        mediaSession = null
        player?.release()
        super.onDestroy()
    }

    /**
     * Builds the looping keep-alive item; [title] is shown as its title.
     */
    fun buildMediaItem(title: String) =
        androidx.media3.common.MediaItem.Builder()
            .setMediaId("frequency_mix")
            .setUri("android.resource://$packageName/${R.raw.silent_keepalive}")
            .setMediaMetadata(
                androidx.media3.common.MediaMetadata.Builder()
                    .setTitle(title)
                    .setArtist(getString(R.string.app_name))
                    .setIsPlayable(true)
                    .build()
            )
            .build()

    internal companion object {
        const val CHANNEL_ID = "frequency_sleep_playback"
        const val NOTIFICATION_ID = 0xF5E1
    }

}
