/*
 * Picks both the icon and its content description from the single isPlaying flag, so the two
 * always agree.
 */
package controls

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.mixer2.MixerUiState

/** Pause while the mix plays, play otherwise. */
@Composable
fun PlayPauseIcon(mixState: MixerUiState) {
    // Screen readers and text-based test finders see the content description.
    Icon(
        imageVector = if (mixState.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
        contentDescription = if (mixState.isPlaying) "Pause" else "Play",
    )
}
