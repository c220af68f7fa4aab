package app.mixer2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The mixer screen: actions, the now-playing row, the master volume and the sound grid. */
@Composable
fun MixerScreen(
    state: MixerUiState,
    padding: PaddingValues,
    onToggleSound: (String) -> Unit,
    onChannelVolume: (String, Float) -> Unit,
    onMasterVolume: (Float) -> Unit,
    onPlayPause: () -> Unit,
    onStop: () -> Unit,
    onOpenTimer: () -> Unit,
    onOpenMixes: () -> Unit,
    onOpenSaveMix: () -> Unit,
    onUnlock: () -> Unit,
) {
    Column(Modifier.padding(padding)) {
        Row(Modifier.padding(horizontal = 8.dp)) {
            Spacer(Modifier.weight(1f))
            TopBarActions(onLeadingAction = onOpenMixes, onTrailingAction = onOpenSaveMix)
        }
        MixerScreenContent(state, onBack = onStop, onAddAction = onOpenTimer, onPlayClick = onPlayPause, onSoundToggle = onToggleSound)
        AnimatedVisibility(visible = true, modifier = Modifier.padding(horizontal = 18.dp)) {
            MixerPanel(state, onMasterVolume)
        }
        BoxWithConstraints(Modifier.weight(1f)) {
            AdaptiveLayout(
                PaddingValues(0.dp),
                state,
                onTimerReset = onOpenTimer,
                onCodeClick = onUnlock,
                onItemClick = { onToggleSound(it.id) },
                onItemAction = { sound, action -> if (action is MixAction.Volume) onChannelVolume(sound.id, action.value) },
            ).invoke(this, currentComposer, 0)
        }
    }
}
