/*
 * Renders the mixer's master-volume row and hands its sound list to SoundList, both driven by one
 * MixerUiState; neither function keeps state, so changes leave only through the callbacks.
 */
package app.mixer2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme.Accent
import ui.theme.LabelColor
import ui.theme.TrackInactive

/**
 * Callable only inside AnimatedVisibility content; lays a "Master" label beside a slider under a 4
 * dp gap.
 */
@Composable
fun AnimatedVisibilityScope.MixerPanel(
    state: MixerUiState,
    onVolumeChange: (Float) -> Unit,
) {
    Column {
        Spacer(Modifier.height(4.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "Master",
                color = LabelColor,
                style = MaterialTheme.typography.labelSmall,
            )
            // Controlled slider: the thumb moves only when the caller writes the value from
            // onVolumeChange back into state.masterVolume; on the default 0f..1f range, 0.5f sits
            // midway.
            Slider(
                value = state.masterVolume,
                onValueChange = onVolumeChange,
                modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                colors = SliderDefaults.colors(
                    thumbColor = Accent,
                    activeTrackColor = Accent,
                    inactiveTrackColor = TrackInactive,
                ),
            )
        }
    }
}

/**
 * Callable only within a lazy list item; forwards the state's sounds and channels and the click
 * callback to SoundList.
 */
@Composable
fun LazyItemScope.MixerSoundList(
    state: MixerUiState,
    onSoundClick: (String) -> Unit,
) {
    SoundList(state.sounds, state.channels, onSoundClick)
}
