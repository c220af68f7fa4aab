/*
 * Builds the mixer header from a MixerUiState: a title and status line, then back, add and
 * play/pause buttons, and below them an animated row of the active sounds. The composable keeps no
 * state of its own. Every value shown is read from mixState, and every user action goes back up
 * through the lambda parameters. The title depends on how many enabled channels match a known
 * sound. The status line depends on the sleep timer and the fade multiplier.
 */
package app.mixer2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import controls.PlayPauseIcon
import java.util.concurrent.TimeUnit
import ui.theme.Accent
import ui.theme.AccentSoft
import ui.theme.Muted

@Composable
internal fun MixerScreenContent(
    mixState: MixerUiState,
    onBack: () -> Unit,
    onAddAction: () -> Unit,
    onPlayClick: () -> Unit,
    onSoundToggle: (String) -> Unit,
) {
    Column(
        modifier = Modifier.padding(
            horizontal = 18.dp,
            vertical = 14.dp,
        ),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives this text column the row's spare width, so the three trailing
            // buttons keep their own size.
            Column(modifier = Modifier.weight(1f)) {
                // Names of the sounds whose channels are switched on
                val activeNames = mixState.channels
                    .filter { it.enabled }
                    .mapNotNull { channel -> mixState.sounds.firstOrNull { it.id == channel.soundId }?.name }
                // Example: one matched name shows that name alone, and three show "3 sounds
                // mixing". An enabled channel whose soundId matches no sound is dropped by
                // mapNotNull, so it is not counted.
                val titleText = when {
                    activeNames.isEmpty() -> "Tap play to start Deep Rain"
                    activeNames.size == 1 -> activeNames.first()
                    else -> "${activeNames.size} sounds mixing"
                }
                Text(
                    titleText,
                    style = MaterialTheme.typography.titleMedium,
                )
                // Remaining sleep timer as h:mm:ss or m:ss
                val timeText = mixState.timerRemainingMs?.let { remainingMs ->
                    val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(if (remainingMs < 0L) 0L else remainingMs)
                    // Example: 3,725,000 ms is 3725 s, or 1 hour, 2 minutes and 5 seconds, shown
                    // as 1:02:05. 65,000 ms has zero hours and shows 1:05. A negative remainder
                    // was clamped to zero above, so it shows 0:00.
                    val hours = totalSeconds / 3600
                    val minutes = totalSeconds % 3600 / 60
                    val seconds = totalSeconds % 60
                    // The hours field appears only when it is non-zero, and in the short form the
                    // minutes are not zero-padded.
                    if (hours > 0L) {
                        String.format("%d:%02d:%02d", hours, minutes, seconds)
                    } else {
                        String.format("%d:%02d", minutes, seconds)
                    }
                }
                // The fading branch must come first: with a timer running and the fade multiplier
                // below 1, the plain "Sleeps in" branch would otherwise match.
                val detailText = when {
                    timeText != null && mixState.fadeMultiplier < 1f -> "Fading out \u00b7 ".plus(timeText)
                    timeText != null -> "Sleeps in ".plus(timeText)
                    else -> "Loops locally \u00b7 lock-screen ready"
                }
                // The colour depends only on the fade multiplier. A fade below 1 therefore tints
                // this line even when no timer is running and the loop text is shown.
                Text(
                    detailText,
                    color = if (mixState.fadeMultiplier < 1f) AccentSoft else Muted,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            IconButton(onClick = onBack, content = MixerIcons.backButton)
            IconButton(onClick = onAddAction, content = MixerIcons.addButton)
            FilledIconButton(
                onClick = onPlayClick,
                modifier = Modifier.size(56.dp),
                colors = IconButtonDefaults.filledIconButtonColors(
                    containerColor = Accent,
                    contentColor = contentColorFor(Accent),
                ),
            ) {
                PlayPauseIcon(mixState)
            }
        }
        // The row stays shown while playback runs even with no channel enabled. It also stays
        // shown when channels are enabled but playback is paused.
        val hasSelection = mixState.channels.any { it.enabled } || mixState.isPlaying
        AnimatedVisibility(visible = hasSelection) {
            ActiveSoundsRow(
                mixState = mixState,
                onSoundToggle = onSoundToggle,
            )
        }
    }
}
